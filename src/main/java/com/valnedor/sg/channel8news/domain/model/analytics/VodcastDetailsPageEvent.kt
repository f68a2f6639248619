/*
 * Details page event for one vodcast, delegating Vodcast members and deriving analytics fields
 * from it.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

import com.valnedor.sg.channel8news.domain.model.Vodcast

class VodcastDetailsPageEvent(
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData?,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?,
    val vodcast: Vodcast
) : DetailsPageEvent,
    DetailsArticlePageEvent,
    Vodcast by vodcast {
    override val sectionName: String
        get() = "vodcast"
    /**
     * id uses the vodcast's uuid.
     */
    override val id: String
        get() = vodcast.uuid
    override val title: String
        get() = vodcast.title
    override val publishedTime: Long
        get() = vodcast.publishedTime
    /**
     * Quotes each tag name and joins them with ", ", so tags a and b give 'a', 'b'; no tags give
     * the string "null".
     */
    override val cmsKeywords: String
        get() = if (vodcast.tags.isNotEmpty()) {
            vodcast.tags.joinToString { "'${it.name}'" }
        } else "null"
}
