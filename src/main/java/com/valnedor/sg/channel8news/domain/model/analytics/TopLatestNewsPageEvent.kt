/*
 * Page event for the top latest news page that only carries the four nullable page fields it is
 * given.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

class TopLatestNewsPageEvent(
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData?,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?
) : HomePageEvent, PageEvent
