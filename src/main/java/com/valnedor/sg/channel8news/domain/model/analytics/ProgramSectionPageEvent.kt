/*
 * Section page event for the programs listing, holding the four nullable page fields and a
 * constant title.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

class ProgramSectionPageEvent(
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData?,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?
) : SectionPageEvent {
    /**
     * Fixed title shared by every instance.
     */
    override val sectionTitle: String = "programs"
}
