/*
 * Fields shared by every page event, each of them nullable.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

interface PageEvent {
    val userData: UserData?
    val analyticsToolsData: AnalyticsToolsData?
    val previousPageName: String?
    val viewedPercentage: ViewedPercentage?
}
