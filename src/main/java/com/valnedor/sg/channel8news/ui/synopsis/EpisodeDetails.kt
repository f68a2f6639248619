/*
 * Header row of the episode listing: it holds one program's details, a follow flag, the screen
 * mode and the text size, and leaves all rendering to the view holder. A font change yields a
 * copied row.
 */
package com.valnedor.sg.channel8news.ui.synopsis

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.SingleProgramDetailObject
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.synopsis.adapter.EpisodeListingVH

data class EpisodeDetails(
    var isFollowing: Boolean = false,
    val episodeDetail: SingleProgramDetailObject,
    val screenMode : String,
    override var textSize: TextSize
) : EpisodeListingItem(textSize) {
    override fun displayIn(viewHolder: EpisodeListingVH) {
        // The view holder gets both this row and its screenMode, and all drawing happens there.
        viewHolder.displayEpisodeContentDetails(this,screenMode)
    }

    override val type: Int
        get() = R.layout.item_header_drama_landing


    override fun applyFontVariant(fontVariant: FontVariant): EpisodeDetails {
        // copy keeps isFollowing, screenMode and textSize, and swaps only the program detail for
        // its font-adjusted version.
        return copy(episodeDetail = episodeDetail.applyFontVariant(fontVariant))
    }

    override fun sameAs(item: EpisodeListingItem): Boolean {
        // Only tid is compared, so rows that differ in follow flag or text size still count as the
        // same row.
        return item is EpisodeDetails && item.episodeDetail.tid == episodeDetail.tid
    }

}
