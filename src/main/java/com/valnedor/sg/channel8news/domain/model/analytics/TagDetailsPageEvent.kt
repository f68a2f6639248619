/*
 * Details page event for a tag, delegating the Tag members to the wrapped tag and supplying the id
 * fields.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

import com.valnedor.sg.channel8news.domain.model.Tag

class TagDetailsPageEvent(
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData?,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?,
    val tag: Tag
) : DetailsPageEvent, Tag by tag {
    override val id: String
        get() = tag.uuid
    /**
     * nid comes from the tag's tid.
     */
    override val nid: Int
        get() = tag.tid
    override val sectionName = "tag"
    /**
     * Both publishedTime and title are typed Nothing, and reading either one throws
     * NotImplementedError.
     */
    override val publishedTime: Nothing
        get() = throw NotImplementedError()
    override val title: Nothing
        get() = throw NotImplementedError()
}
