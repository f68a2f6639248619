/*
 * Groups a list of MastBundle into one landing list entry of the item_story_script_masthead
 * layout, dispatched to the holder's displayMastHeadScriptItem.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.MastBundle
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class MastheadScriptItem(
    val bundles: List<MastBundle>,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : LandingItem(landingItemAttribute, null) {
    override val type = R.layout.item_story_script_masthead

    override fun applyFontVariant(fontVariant: FontVariant): MastheadScriptItem {
        // Maps every bundle through applyFontVariant and keeps their order; an empty list yields a
        // copy with an empty list.
        return copy(bundles = bundles.map { it.applyFontVariant(fontVariant) })
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayMastHeadScriptItem(this)
    }

    override fun sameAs(item: LandingItem): Boolean {
        // Uses list equality: the same size and equal bundles in the same order.
        return item is MastheadScriptItem && bundles == item.bundles
    }

}
