/*
 * Wraps a breaking-news model as a landing list entry: displayIn hands it to the view holder's
 * breaking-news display method, sameAs matches entries by the news item's uuid, and
 * applyFontVariant returns a copy holding the converted model.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.BreakingNews
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class BreakingNewsStory(
    val breakingNews: BreakingNews,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : LandingItem(landingItemAttribute) {
    override fun displayIn(viewHolder: LandingVH) = viewHolder.displayBreakingNewsStory(this)

    override fun sameAs(newItem: LandingItem): Boolean {
        return newItem is BreakingNewsStory && breakingNews.uuid == newItem.breakingNews.uuid
    }

    override val type: Int = R.layout.item_story_breaking_news

    /**
     * Returns a new copy in which only the news model changes; the attribute and textSize carry
     * over as they are.
     */
    override fun applyFontVariant(fontVariant: FontVariant) = copy(breakingNews = breakingNews.applyFontVariant(fontVariant))
}
