/*
 * Gson model of a paged episode listing that can produce a copy of itself restyled for a given
 * font variant.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class SynopsisListingEpisode(@SerializedName("results") val synopsisEpisodeList: List<SynopsisEpisode>,
                                  @SerializedName("pager") val synopsisEpisodePager: SynopsisEpisodePager?) : FontVariable<SynopsisListingEpisode> {
    /**
     * Returns a copy in which each episode is restyled through its own applyFontVariant, while the
     * pager is carried over unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant): SynopsisListingEpisode = copy(
            synopsisEpisodeList = synopsisEpisodeList.map { it.applyFontVariant(fontVariant) }
    )
}
