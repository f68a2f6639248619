package com.valnedor.sg.channel8news.ui.sourcelisting.adapter

import android.view.View
import android.view.ViewGroup
import com.valnedor.sg.channel8news.ui.sourcelisting.SourceContentDetails
import com.valnedor.sg.channel8news.ui.sourcelisting.SourceContentItem
import com.valnedor.sg.channel8news.ui.splash.BaseVH

/**
 * Base view holder for the source listing.
 * [CREATORS] maps each layout id to the factory of its view holder.
 */
abstract class SourceListingVH(view: View) : BaseVH(view) {

    /**
     * Does nothing by default, so each holder overrides just the display call for its own row
     * type.
     */
    open fun displaySourceContentDetails(item: SourceContentDetails) {
        //Empty Body
    }

    open fun displaySourceContentItem(item: SourceContentItem) {
        //Empty Body
    }

    interface OnSourceListingItemClickListener {
        fun onItemClick(data: Any) {
            //Empty Body
        }
    }

    companion object {
        /**
         * Keys are layout ids, so each LAYOUT_ID must be unique. A view type absent from this map
         * has no factory.
         */
        val CREATORS: Map<Int, (ViewGroup, OnSourceListingItemClickListener) -> SourceListingVH> =
            mapOf(
                SourceContentDetailVH.LAYOUT_ID to SourceContentDetailVH::create,
                SourceContentItemVH.LAYOUT_ID to SourceContentItemVH::create
            )
    }
}
