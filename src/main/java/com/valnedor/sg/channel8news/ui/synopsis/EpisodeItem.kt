/*
 * Single episode row of the listing: it wraps a synopsis episode with the screen mode and text
 * size, draws through the view holder's episode-item method and is identified by the episode's
 * nid.
 */
package com.valnedor.sg.channel8news.ui.synopsis

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.SynopsisEpisode
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.synopsis.adapter.EpisodeListingVH

data class EpisodeItem(
    val episodeItem : SynopsisEpisode,
    val screenMode : String,
    override var textSize: TextSize
) : EpisodeListingItem(textSize){
    override fun displayIn(viewHolder: EpisodeListingVH) {
        viewHolder.displayEpisodeItem(this,screenMode)
    }

    override val type: Int
        get() = R.layout.item_drama_landing_episode


    override fun applyFontVariant(fontVariant: FontVariant): EpisodeItem {
        // Only the episode is replaced by its font-adjusted copy; screenMode and textSize carry
        // over unchanged.
        return copy(episodeItem = episodeItem.applyFontVariant(fontVariant))
    }

    override fun sameAs(item: EpisodeListingItem): Boolean {
        return item is EpisodeItem && item.episodeItem.nid == episodeItem.nid
    }

}
