/*
 * List item for a video masthead that holds a list of bundles; it dispatches itself to a holder's
 * video-masthead bind and is rebuilt when the font variant changes.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.MastBundle
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class MastheadVideoItem(
    val bundles: List<MastBundle>,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : LandingItem(landingItemAttribute) {

    override val type: Int = R.layout.item_story_video_masthead
    override fun displayIn(viewHolder: LandingVH) =
        viewHolder.displayMastHeadVideoItem(this)

    /**
     * Equality covers only the bundles, so items that differ only in textSize or attributes still
     * count as the same.
     */
    override fun sameAs(other: LandingItem): Boolean {
        return other is MastheadVideoItem
                && this.bundles == other.bundles
    }

    override fun applyFontVariant(fontVariant: FontVariant): MastheadVideoItem {
        // The copy keeps the attribute and textSize and replaces only the bundles with their
        // font-adjusted versions.
        return copy(
            bundles = bundles.map { it.applyFontVariant(fontVariant) }
        )
    }
}
