/*
 * Home-type page event for the bookmarks page, carrying only the shared PageEvent fields.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

class BookmarksPageEvent(override val userData: UserData?,
                         override val analyticsToolsData: AnalyticsToolsData?,
                         override val previousPageName: String?,
                         override val viewedPercentage: ViewedPercentage?): HomePageEvent
