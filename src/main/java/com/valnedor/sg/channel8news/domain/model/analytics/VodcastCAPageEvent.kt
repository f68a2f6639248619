/*
 * Vodcast page event usable wherever a HomePageEvent or a PageEvent is expected; all of its data
 * is optional.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

class VodcastCAPageEvent(
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData?,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?
) : HomePageEvent, PageEvent
