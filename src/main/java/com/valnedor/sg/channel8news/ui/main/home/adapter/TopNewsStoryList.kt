/*
 * Holds a landing item made of a plain list of top news stories, which displayIn hands to a
 * holder's displayTopNewsStories.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class TopNewsStoryList(
    val stories: List<Story>,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize,
) : LandingItem(landingItemAttribute) {
    override val type: Int
        get() = R.layout.item_top_news_list

    /**
     * Returns a copy with every story restyled by fontVariant; landingItemAttribute and textSize
     * are carried over unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant): LandingItem {
        val updatedStories =
            stories.map { story -> story.applyFontVariant(fontVariant) }
        return copy(stories = updatedStories)
    }

    /**
     * Matches only another TopNewsStoryList holding an equal stories list; attributes and text
     * size are ignored.
     */
    override fun sameAs(item: LandingItem): Boolean {
        return item is TopNewsStoryList && stories == item.stories
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayTopNewsStories(this)
    }
}
