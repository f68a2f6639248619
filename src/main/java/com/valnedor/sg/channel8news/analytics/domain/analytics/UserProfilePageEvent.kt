/*
 * Home page event for the user profile, with no fields beyond the four inherited PageEvent values.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

class UserProfilePageEvent(
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?
): HomePageEvent{
}
