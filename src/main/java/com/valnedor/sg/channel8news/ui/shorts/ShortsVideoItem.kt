/*
 * Holds one short video's metadata and passes itself to one of two view holders for display.
 * Because this is a data class, equality covers every constructor property. The mutable textSize
 * is included in that comparison.
 */
package com.valnedor.sg.channel8news.ui.shorts

import com.valnedor.sg.channel8news.content.model.HeroImage
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.videoTopic.adapter.TopicShortsVH

data class ShortsVideoItem(
    val id: String,
    val title: String?,
    val englishName: String? ,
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
    val playerId: String ? =null,
    val videoId:String?,
    val duration: Int,
    val mediaId: String?
) {
    fun bind(viewHolder: TopicShortsVH) {
        viewHolder.displayShortsVideoItem(this)

    }
    /**
     * Unlike the TopicShortsVH overload, this path also passes the starting mute state to the
     * player view holder.
     */
    fun bind(viewHolder: ShortsPlayerVH, initialMuted: Boolean) {
        viewHolder.displayShortsVideoItem(this, initialMuted)
    }
    /**
     * Relies on the generated data-class equals, so a change in any one field makes two items
     * differ, including the var textSize.
     */
    fun areContentsTheSame(item:ShortsVideoItem):Boolean{
        return this == item
    }


}
