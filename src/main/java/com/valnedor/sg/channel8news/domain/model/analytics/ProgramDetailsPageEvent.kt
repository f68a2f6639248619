/*
 * Details page event for a program: it delegates the Program members to the wrapped program and
 * maps the event's id, nid, published time and title onto it.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

import com.valnedor.sg.channel8news.domain.model.Program

class ProgramDetailsPageEvent(
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData?,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?,
    val program: Program
) : DetailsPageEvent, DetailsArticlePageEvent, Program by program {
    /**
     * The event id is the program's uuid, while nid stays the numeric program id.
     */
    override val id: String
        get() = program.uuid
    override val nid: Int
        get() = program.nid
    override val publishedTime: Long
        get() = program.publishedTime
    override val title: String
        get() = program.title
    /**
     * Fixed section name, the same for every program details event.
     */
    override val sectionName = "program"

    // Quoted, comma-joined tag names; the literal "null" when there are no tags
    override val cmsKeywords: String
        get() = if (program.tags.isNotEmpty()) program.tags.joinToString { "'${it.name}'" } else "null"
}
