/*
 * Same shape as VerticalListEnt but tied to the news layout. A font variant rewrites only the
 * label through copy, display goes to displayVerticalListNews, and two items match only when all
 * constructor properties are equal.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class VerticalListNews(
    val label: String?,
    override val landingItemAttribute: LandingItemAttribute,
    val viewMoreUrl: String?,
    val labelDisplay: Boolean,
    override var textSize: TextSize
): LandingItem(landingItemAttribute) {

    override val type: Int = R.layout.item_story_vertical_list_news

    /**
     * A null label stays null; copy carries every other property over unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant): VerticalListNews {
        return this.copy(
            label = label?.applyFontVariant(fontVariant)
        )
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayVerticalListNews(this)
    }

    override fun sameAs(item: LandingItem): Boolean {
        return item is VerticalListNews && item == this
    }

}
