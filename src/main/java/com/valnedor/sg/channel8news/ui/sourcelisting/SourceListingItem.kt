/*
 * Sealed base for source-listing rows: bind just calls displayIn, while sameAs and type drive the
 * adapter's diffing and holder choice.
 */
package com.valnedor.sg.channel8news.ui.sourcelisting

import com.valnedor.sg.channel8news.ui.sourcelisting.adapter.SourceListingVH

sealed class SourceListingItem {
    abstract fun sameAs(item: SourceListingItem): Boolean

    fun bind(viewHolder: SourceListingVH) {
        displayIn(viewHolder)
    }

    abstract fun displayIn(viewHolder: SourceListingVH)

    abstract val type: Int
}
