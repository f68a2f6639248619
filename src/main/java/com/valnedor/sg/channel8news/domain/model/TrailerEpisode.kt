/*
 * Immutable trailer episode whose fields all come straight from the constructor. It implements
 * both Episode and Content, so one instance can stand as an episode and also sit inside a content
 * list.
 */
package com.valnedor.sg.channel8news.domain.model

class TrailerEpisode(override val nid: Int,
                     override val uuid: String,
                     override val title: String,
                     override val bodyContent: List<Content>,
                     override val lastUpdated: Long,
                     override val moderationState: ModerationState,
                     override val publishedTime: Long,
                     override val sequence: Int?,
                     override val number: Int?,
                     override val path: String,
                     override val cover: VideoContent,
                     override val programNid: Int,
                     override val shouldShowWeb: Boolean,
                     override val tags: List<Tag>) : Episode, Content {
    /**
     * Recomputed on each read by joining the trailer base URL with path. No separator is inserted,
     * so a path of "/ep1" gives the base followed directly by "/ep1".
     */
    override val webUrl: String
        get() = "https://www.8world.com/vodcasts/episode/trailer" + path
}
