/*
 * Shows an image masthead in a landing list. Each bind loads the banner image, with a placeholder
 * chosen by the item's screen mode, and keeps the masthead so that a row tap can report it to the
 * listener.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Masthead
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImage

import unnamed.MastheadBinding

class MastheadVH(
    view: View,
    onItemClickListener: LandingVH.OnLandingItemClickListener
) : LandingVH(view) {

    private val binding = MastheadBinding.bind(itemView)
    /**
     * Null until the first bind, so taps before then do nothing.
     */
    private var masthead: Masthead? = null

    init {
        itemView.setOnClickListener {
            masthead?.let { onItemClickListener.onItemClick(it) }
        }
    }

    override fun displayMastHeadItem(item: MastheadItem) {
        this.masthead = item.masthead
        binding.ivBanner.loadScaleTypeImage(item.masthead.imageUrl,
            getPlaceholderImage(item.landingItemAttribute.screenMode))
    }

    companion object {
        val LAYOUT_ID = R.layout.item_story_masthead

        fun create(
            parent: ViewGroup,
            itemClickListener: LandingVH.OnLandingItemClickListener,
        ): LandingVH {
            val view = parent.inflate(LAYOUT_ID, false)
            return MastheadVH(view, itemClickListener)
        }
    }
}
