/*
 * Base holder for story rows: a row click reports the story currently bound, and does nothing
 * while story is null, as after release.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing

import android.view.View
import com.valnedor.sg.channel8news.content.model.Story

abstract class ListingStoryVH(
    val view: View,
    private val onItemClickListener: ListingVH.OnListingItemClickListener
) : ListingVH(view) {

    var story: Story? = null

    init {
        itemView.setOnClickListener {
            story?.let { onItemClickListener.onItemClick(it) }
        }
    }
}
