/*
 * Section page event whose section title is always the fixed value "livebulletin", while the other
 * fields come from the caller.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

class LiveBulletinSectionPageEvent(override val userData: UserData?,
                              override val analyticsToolsData: AnalyticsToolsData?,
                              override val previousPageName: String?,
                              override val viewedPercentage: ViewedPercentage?): SectionPageEvent {

    override val sectionTitle = "livebulletin"
}
