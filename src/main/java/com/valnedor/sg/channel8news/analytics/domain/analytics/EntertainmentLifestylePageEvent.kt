/*
 * Home-page event whose four PageEvent values come straight from the constructor; it is also a
 * PageEvent through HomePageEvent.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

class EntertainmentLifestylePageEvent(
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?
): HomePageEvent, PageEvent
