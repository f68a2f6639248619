/*
 * Models a web-only episode that is also usable as a Content entry, with every field supplied by
 * the constructor.
 */
package com.valnedor.sg.channel8news.domain.model

class WebExclusiveEpisode(
        override val nid: Int,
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
        override val tags: List<Tag>
) : Episode, Content {
    /**
     * Built on each read by appending path to a fixed site prefix with no separator, so path is
     * expected to begin with a slash.
     */
    override val webUrl: String
        get() = "https://www.news-portal.example/vodcasts/episode/web_exclusive$path"
}
