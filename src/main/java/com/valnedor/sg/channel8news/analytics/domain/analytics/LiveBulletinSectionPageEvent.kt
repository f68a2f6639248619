/*
 * Section page event for the live bulletin; callers supply only the four shared PageEvent values.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

class LiveBulletinSectionPageEvent(
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?
): SectionPageEvent{
    /**
     * This is fixed in the class, so every instance reports the same section title.
     */
    override val sectionTitle: String = "livebulletin"
}
