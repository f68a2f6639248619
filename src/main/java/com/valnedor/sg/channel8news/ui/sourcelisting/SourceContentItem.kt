/*
 * Represents one content row in the source listing. It wraps a SourceContent that the view holder
 * renders through displayIn.
 */
package com.valnedor.sg.channel8news.ui.sourcelisting

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.SourceContent
import com.valnedor.sg.channel8news.ui.sourcelisting.adapter.SourceListingVH

data class SourceContentItem(val sourceContentItem: SourceContent) : SourceListingItem() {

    /**
     * This row reuses the search listing item layout as its view type.
     */
    override val type = R.layout.item_search_listing

    override fun displayIn(viewHolder: SourceListingVH) {
        viewHolder.displaySourceContentItem(this)
    }

    /**
     * Two rows count as the same item when their content nid values match.
     */
    override fun sameAs(item: SourceListingItem): Boolean {
        return item is SourceContentItem &&
                item.sourceContentItem.nid == this.sourceContentItem.nid
    }
}
