/*
 * Holds one live-stream entry's text, media and schedule fields as a list item, identified by its
 * mid and drawn through a LiveStreamDetailsVH.
 */
package com.valnedor.sg.channel8news.ui.livestream

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.livestream.adapter.LiveStreamDetailsVH
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class LiveStreamItemDetails(
    val mid: String? = null,
    val name: String? = null,
    val description: String? = null,
    val brightcoveId: String? = null,
    val background: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val recurringDate: String? = null,
    val liveBlog: LiveBlog? = null,
    val nearestTimestamp: Pair<Boolean, Pair<Long?, Long?>>,
    val selected: Boolean = false,
    val pageTitle: String? = null
) : LiveStreamData() {

    /**
     * The layout resource id serves as this item's type value.
     */
    override val type: Int = R.layout.item_livestream_item_details

    override fun itemTheSame(item: LiveStreamData): Boolean {
        // Identity compares only mid, so two entries whose mid is null count as the same item.
        return item is LiveStreamItemDetails && item.mid == mid
    }

    override fun applyFontVariant(fontVariant: FontVariant): LiveStreamData {
        // Returns a restyled copy with every other field, including selected, unchanged; null text
        // stays null.
        return copy(
            name = name?.applyFontVariant(fontVariant),
            description = description?.applyFontVariant(fontVariant),
            pageTitle = pageTitle?.applyFontVariant(fontVariant)
        )
    }

    override fun displayIn(viewHolder: LiveStreamDetailsVH) {
        viewHolder.displayLiveStreamItem(this, selected)
    }
}
