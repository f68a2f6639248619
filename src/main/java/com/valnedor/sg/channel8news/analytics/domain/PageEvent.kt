/*
 * Common fields of every page event; only userData, previousPageName and viewedPercentage may be
 * null.
 */
package com.valnedor.sg.channel8news.analytics.domain

interface PageEvent {
    val userData: UserData?
    val analyticsToolsData: AnalyticsToolsData
    val previousPageName: String?
    val viewedPercentage: ViewedPercentage?
}
