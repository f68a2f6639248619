/*
 * Closed set of listing rows, each giving a layout-resource type, its own drawing step and an
 * identity test against another row.
 */
package com.valnedor.sg.channel8news.ui.synopsis

import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.synopsis.adapter.EpisodeListingVH

sealed class EpisodeListingItem(open var textSize: TextSize = TextSize.MEDIUM) : FontVariable<EpisodeListingItem> {
    abstract val type: Int
    abstract fun displayIn(viewHolder: EpisodeListingVH)
    abstract fun sameAs(item: EpisodeListingItem): Boolean
    /**
     * bind is not open, so row kinds change drawing by overriding displayIn, not this method.
     */
    fun bind(viewHolder: EpisodeListingVH) {
        displayIn(viewHolder)
    }
}
