/*
 * Vodcasts section page event with a fixed section title.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

class VodcastSectionPageEvent(
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData?,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?
) : SectionPageEvent {

    /**
     * Plural, unlike the details event's "vodcast".
     */
    override val sectionTitle: String = "vodcasts"
}
