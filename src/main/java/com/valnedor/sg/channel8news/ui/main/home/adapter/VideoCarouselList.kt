/*
 * Holds one video carousel section of the landing list and ties it to its layout and to its
 * view-holder method. applyFontVariant returns a converted copy that changes only the label and
 * each video's title. displayIn hands the item to the holder's displayVideoCarouselList.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ShortsVideo
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class VideoCarouselList(
    val componentId: String,
    val labelDisplay: Boolean,
    val label: String?,
    val shortsVideos: List<ShortsVideo>,
    override val landingItemAttribute: LandingItemAttribute,
    val viewMoreUrl: String?,
    override var textSize: TextSize,
) : LandingItem(
    landingItemAttribute = landingItemAttribute,
    id = null,
) {
    override val type: Int = R.layout.item_landing_video_carousel
    override fun applyFontVariant(fontVariant: FontVariant): VideoCarouselList {
        return copy(
            label = label?.applyFontVariant(fontVariant),
            shortsVideos = shortsVideos.map {
                it.copy(
                    title = it.title.applyFontVariant(fontVariant)
                )
            }
        )
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayVideoCarouselList(this)
    }

    /**
     * Two carousels count as the same when their video lists are equal; componentId, label,
     * labelDisplay and viewMoreUrl are not compared.
     */
    override fun sameAs(item: LandingItem): Boolean {
        return item is VideoCarouselList && shortsVideos == item.shortsVideos
    }
}
