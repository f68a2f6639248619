/*
 * Section page event for special reports, built from the four shared PageEvent values.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

class SpecialReportsSectionPageEvent(
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?
): SectionPageEvent{
    /**
     * This is fixed in the class, so no constructor argument can change the reported section
     * title.
     */
    override val sectionTitle: String = "specialreports"
}
