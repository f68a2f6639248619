/*
 * Carries a vodcast section page view as a SectionPageEvent.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

class VodcastSectionPageEvent(
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?
) : SectionPageEvent {
    /**
     * Every instance reports this same section title; callers cannot pass one.
     */
    override val sectionTitle: String = "vodcasts"
}
