/*
 * Carries the optional user, analytics, previous-page and viewed-progress data for a profile page
 * event.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

class UserProfilePageEvent(
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData?,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?
) : HomePageEvent
