/*
 * Section page event for the photo galleries listing; it passes its four nullable page fields
 * straight through.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

class PhotoGalleriesSectionPageEvent(
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData?,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?
) : SectionPageEvent {
    /**
     * Fixed title shared by every instance.
     */
    override val sectionTitle: String = "galleries"
}
