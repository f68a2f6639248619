/*
 * Base holder for synopsis episode rows: each subclass overrides whichever of the two empty
 * display methods fits its content. CREATORS maps each layout id to the factory for its holder, so
 * a caller can build a holder from a layout id, a parent and a click listener.
 */
package com.valnedor.sg.channel8news.ui.synopsis.adapter

import android.view.View
import android.view.ViewGroup
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.ui.synopsis.EpisodeDetails
import com.valnedor.sg.channel8news.ui.synopsis.EpisodeItem

abstract class EpisodeListingVH(view: View) : BaseVH(view) {
    interface OnEpisodeListingItemClickListener {
        /**
         * Empty by default, so implementers override it only if needed.
         */
        fun onItemClick(data: Any) {}
    }

    open fun displayEpisodeItem(
        item: EpisodeItem,
        screenMode: String
    ) {
    }

    open fun displayEpisodeContentDetails(
        item: EpisodeDetails,
        screenMode: String
    ) {
    }

    companion object {
        val CREATORS =
            mapOf(
                EpisodeDetailVH.LAYOUT_ID to { parent: ViewGroup, onClickListener: OnEpisodeListingItemClickListener -> EpisodeDetailVH.create(parent, onClickListener) },
                EpisodeItemVH.LAYOUT_ID to { parent: ViewGroup, onClickListener: OnEpisodeListingItemClickListener -> EpisodeItemVH.create(parent, onClickListener) },
            )
    }
}
