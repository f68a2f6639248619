/*
 * A landing-list item that carries masthead bundles and hands itself to the view holder's YouTube
 * masthead display, using the embed-masthead layout as its view type.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.MastBundle
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class MastheadYoutube(
    val bundles: List<MastBundle>,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : LandingItem(landingItemAttribute) {

    override val type: Int = R.layout.item_youtube_embed_masthead

    override fun applyFontVariant(fontVariant: FontVariant): MastheadYoutube {
        return copy(bundles = bundles.map { it.applyFontVariant(fontVariant) })
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayMastHeadYoutube(this)
    }

    /**
     * Two items match when both are this type and their bundle lists are equal; the attribute and
     * text size play no part.
     */
    override fun sameAs(item: LandingItem): Boolean =
        item is MastheadYoutube && item.bundles == bundles
}
