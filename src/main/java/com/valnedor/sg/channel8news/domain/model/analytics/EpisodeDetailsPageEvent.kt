/*
 * Page event for viewing an episode; nid, title and publishedTime come from the wrapped episode by
 * delegation.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

import com.valnedor.sg.channel8news.domain.model.Episode

class EpisodeDetailsPageEvent(override val userData: UserData?,
                              override val analyticsToolsData: AnalyticsToolsData?,
                              override val previousPageName: String?,
                              override val viewedPercentage: ViewedPercentage?,
                              val episode: Episode):
        DetailsPageEvent, DetailsArticlePageEvent, Episode by episode {

    /**
     * The event id is the episode's uuid.
     */
    override val id: String?
        get() = episode.uuid

    /**
     * Every episode event reports the same fixed section name.
     */
    override val sectionName: String?
        get() = "episode"

    /**
     * Same rule as articles: quoted tag names joined by ", ", or the string "null" when tags are
     * null or empty.
     */
    override val cmsKeywords: String?
        get() = if (!episode.tags.isNullOrEmpty()) episode.tags?.joinToString{ "'${it.name}'" } else "null"
}
