/*
 * EightWorld page event with the same four HomePageEvent fields as BookmarksPageEvent, differing
 * from it only by type.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

class EightWorldPageEvent(
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?,
) : HomePageEvent
