/*
 * Models a page-view event for the user profile page, typed as a HomePageEvent, with all four
 * values taken from the constructor.
 */
package com.valnedor.sg.channel8news.analytics.domain

class UserProfilePageEvent(override val userData: UserData?,
                           override val analyticsToolsData: AnalyticsToolsData,
                           override val previousPageName: String?,
                           override val viewedPercentage: ViewedPercentage?) : HomePageEvent
