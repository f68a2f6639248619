/*
 * A plain class rather than a data class, so equality is by identity; one object serves as both
 * HomePageEvent and PageEvent.
 */
package com.valnedor.sg.channel8news.analytics.domain

class VodcastCAPageEvent(
        override val userData: UserData?,
        override val analyticsToolsData: AnalyticsToolsData,
        override val previousPageName: String?,
        override val viewedPercentage: ViewedPercentage?
) : HomePageEvent, PageEvent
