/*
 * Carries an article's id, plain-text title and category for summary analytics.
 */
package com.valnedor.sg.channel8news.ui.article

internal data class SummaryArticleMetadata(
    val articleId: String,
    val articleTitle: String,
    val articleCategory: String,
)
