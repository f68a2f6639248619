/*
 * Bookmarks page event implementing HomePageEvent; analyticsToolsData is required, while user
 * data, previous page and viewed percentage may be null.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

class BookmarksPageEvent(
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?,
) : HomePageEvent
