/*
 * Carries the vodcast section page's tracking data; its section title is fixed rather than passed
 * in.
 */
package com.valnedor.sg.channel8news.analytics.domain

class VodcastSectionPageEvent(
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?
) : SectionPageEvent {
    override val sectionTitle: String = "vodcasts"

}
