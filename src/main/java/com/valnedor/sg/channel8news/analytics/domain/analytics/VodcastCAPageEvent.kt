/*
 * Carries a vodcast page view as both a HomePageEvent and a PageEvent.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

class VodcastCAPageEvent(
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?
) : HomePageEvent, PageEvent
