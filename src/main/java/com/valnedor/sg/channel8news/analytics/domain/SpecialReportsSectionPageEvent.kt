/*
 * Models a page-view event for one section whose title is fixed in the class rather than passed
 * in.
 */
package com.valnedor.sg.channel8news.analytics.domain

class SpecialReportsSectionPageEvent(override val userData: UserData?,
                                     override val analyticsToolsData: AnalyticsToolsData,
                                     override val previousPageName: String?,
                                     override val viewedPercentage: ViewedPercentage?) : SectionPageEvent {

    /**
     * Every instance has the same constant, and no constructor argument can change it.
     */
    override val sectionTitle: String = "specialreports"
}
