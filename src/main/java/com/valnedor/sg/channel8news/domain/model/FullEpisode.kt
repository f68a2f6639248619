/*
 * Concrete episode model whose fields are all constructor properties, serving as both Episode and
 * Content.
 */
package com.valnedor.sg.channel8news.domain.model

class FullEpisode(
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
     * Joined without a separator, so a path of /x gives .../episode/full/x.
     */
    override val webUrl: String
        get() = "https://www.portal.example/vodcasts/episode/full" + path
}
