/*
 * Models one live-blog row for the livestream details list. The row draws itself through the view
 * holder's displayLiveBlog and reports its layout id as its view type.
 */
package com.valnedor.sg.channel8news.ui.livestream

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.livestream.adapter.LiveStreamDetailsVH
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class LiveBlogItem(
    val mid: String? = null,
    val title: String? = null,
    val description: String? = null,
    val background: String? = null,
    val brightcoveId: String? = null,
    val liveBlog: LiveBlog? = null,
    val nearestTimestamp: Pair<Boolean, Pair<Long?, Long?>>
) : LiveStreamData() {
    override val type: Int
        get() = R.layout.item_livestream_live_blog

    override fun applyFontVariant(fontVariant: FontVariant): LiveStreamData {
        // Only title and description are restyled, and a null text stays null. Copy carries every
        // other field over unchanged.
        return copy(
            title = title?.applyFontVariant(fontVariant),
            description = description?.applyFontVariant(fontVariant)
        )
    }

    override fun displayIn(viewHolder: LiveStreamDetailsVH) {
        viewHolder.displayLiveBlog(this)
    }

    /**
     * Two rows match when both are LiveBlogItem with equal titles, so two rows with null titles
     * also match.
     */
    override fun itemTheSame(item: LiveStreamData) =
        item is LiveBlogItem && item.title == title
}
