/*
 * Page event whose parent and section titles both come from the caller; it declares sectionTitle
 * without implementing SectionPageEvent.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

class SubSectionPageEvent(
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?,
    val parentSectionTitle: String,
    val sectionTitle: String,
): PageEvent
