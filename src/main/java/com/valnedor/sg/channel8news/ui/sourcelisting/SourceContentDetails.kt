/*
 * Represents the header row of the source listing. It holds a SourceObject together with a follow
 * flag. The adapter's view holder draws it through displayIn, and type supplies the header layout
 * id.
 */
package com.valnedor.sg.channel8news.ui.sourcelisting

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.SourceObject
import com.valnedor.sg.channel8news.ui.sourcelisting.adapter.SourceListingVH

/**
 * isFollowing is a var, so it can be changed in place. Because this is a data class, the flag is
 * part of equals and hashCode.
 */
data class SourceContentDetails(
    var isFollowing: Boolean = false,
    val sourceContentDetail: SourceObject,
) : SourceListingItem() {

    override val type = R.layout.item_source_listing_header

    override fun displayIn(viewHolder: SourceListingVH) {
        viewHolder.displaySourceContentDetails(this)
    }

    /**
     * Identity depends only on the source's tid. A header whose follow state changed still counts
     * as the same item.
     */
    override fun sameAs(item: SourceListingItem): Boolean {
        return item is SourceContentDetails &&
                item.sourceContentDetail.tid == this.sourceContentDetail.tid
    }
}
