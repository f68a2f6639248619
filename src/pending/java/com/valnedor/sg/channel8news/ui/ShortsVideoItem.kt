/*
 * Holds one short video's display data and passes itself to one of two view holders for rendering.
 * Because it is a data class, equality compares every constructor property, so areContentsTheSame
 * reports a difference when any field differs.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.model.HeroImage
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.videoTopic.adapter.TopicShortsVH

data class ShortsVideoItem(
    val id: String,
    val title: String?,
    val englishName: String?,
    val description: String?,
    val releaseDate: String?,
    val sourceType: String?,
    val nid: String?,
    val image: HeroImage?,
    val relatedLandingPageId: String? = null,
    val heroVideoThumbnailUrl: String? = null,
    var textSize: TextSize = TextSize.MEDIUM,
    val videoUrl: String? = null,
    val shareUrl: String? = null,
    val uuid: String,
    val page: Int = 0,
    val playerId: String? = null,
    val videoId: String?,
    val duration: Int
) {
    fun bind(viewHolder: TopicShortsVH) {
        viewHolder.displayShortsVideoItem(this)
    }
    /**
     * The player holder also receives the mute state to start with.
     */
    fun bind(viewHolder: ShortsPlayerVH, initialMuted: Boolean) {
        viewHolder.displayShortsVideoItem(this, initialMuted)
    }
    fun areContentsTheSame(item: ShortsVideoItem): Boolean {
        return this.equals(item)
    }
}
