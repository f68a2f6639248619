/*
 * Section page event for programs; the caller supplies the common fields, and the class fixes the
 * title.
 */
package com.valnedor.sg.channel8news.analytics.domain

class ProgramSectionPageEvent(override val userData: UserData?,
                              override val analyticsToolsData: AnalyticsToolsData,
                              override val previousPageName: String?,
                              override val viewedPercentage: ViewedPercentage?) : SectionPageEvent {
    /**
     * The constant title is shared by every instance and cannot be set per event.
     */
    override val sectionTitle: String = "programs"
}
