/*
 * Immutable vodcast record built entirely from its constructor, with a VideoContent cover,
 * VodcastCategory categories, and plain lists for tags and body content.
 */
package com.valnedor.sg.channel8news.domain.model

class BasicVodcast(
    override val nid: Int,
    override val uuid: String,
    override val title: String,
    override val bodyContent: List<Content>,
    override val moderationState: ModerationState,
    override val path: String,
    override val publishedTime: Long,
    override val lastUpdated: Long,
    override val shouldShowWeb: Boolean,
    override val categories: List<VodcastCategory>,
    override val cover: VideoContent,
    override val tags: List<Tag>
) : Vodcast
