/*
 * Details page event for a special report: it delegates the SpecialReport members to the wrapped
 * report and maps id, nid, published time and title onto it. Unlike the program event, its section
 * name is derived and may be null.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

import com.valnedor.sg.channel8news.domain.model.SpecialReport

class SpecialReportDetailsPageEvent(
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData?,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?,
    val specialReport: SpecialReport
) : DetailsPageEvent, DetailsArticlePageEvent, SpecialReport by specialReport {
    /**
     * The event id is the report's uuid, while nid stays its numeric id.
     */
    override val id: String
        get() = specialReport.uuid
    override val nid: Int
        get() = specialReport.nid
    override val publishedTime: Long
        get() = specialReport.publishedTime
    override val title: String
        get() = specialReport.title
    /**
     * Only the first category counts; for example, a first category with englishName "Politics"
     * gives "Politics:specialreport", and no categories gives null.
     */
    override val sectionName: String?
        get() = if (specialReport.categories.isNotEmpty()) {
            "${specialReport.categories[0].englishName}:specialreport"
        } else null

    // Quoted, comma-joined tag names; the literal "null" when there are no tags
    override val cmsKeywords: String
        get() = if (specialReport.tags.isNotEmpty()) specialReport.tags.joinToString { "'${it.name}'" } else "null"
}
