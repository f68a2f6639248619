/*
 * Declares file-private constants: three label strings that pair a Chinese and an English word
 * with "|", a path, a preferences key and three integer analytics type codes.
 */
package com.valnedor.sg.channel8news.analytics.impl

private const val OVERVIEW = "总览|Overview"
private const val LATEST = "最新|Latest"
private const val REALTIME = "即时|Realtime"
private const val FAST_PROGRESS_PATH = "/fast/progress-card"
private const val KEY_LATEST = "key_analytics_latest"
private const val ARTICLE_ANALYTICS = 1
private const val PAGE_ANALYTICS = 2
private const val SHORT_ANALYTICS = 3
