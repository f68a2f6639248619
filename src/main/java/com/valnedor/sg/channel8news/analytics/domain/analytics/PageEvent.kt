/*
 * Contract shared by all page events; only analyticsToolsData cannot be null.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

interface PageEvent {
    val userData: UserData?
    val analyticsToolsData: AnalyticsToolsData
    val previousPageName: String?
    val viewedPercentage: ViewedPercentage?
}
