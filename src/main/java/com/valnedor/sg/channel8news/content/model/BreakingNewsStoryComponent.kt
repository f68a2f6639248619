/*
 * Wraps a BreakingNews as a Component for the landing list, giving fixed null, false or empty
 * values for the label, ad and uuid members.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.BreakingNewsStory
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute

class BreakingNewsStoryComponent(private val breakingNews: BreakingNews) : Component {

    override val label: String? = null
    override val labelDisplay: Boolean = false
    override val networkCode: String? = null
    override val adUnit2: String? = null
    override val adUnit1: String? = null
    override val uuid: String = ""

    override fun applyFontVariant(fontVariant: FontVariant): Component {
        return BreakingNewsStoryComponent(breakingNews.applyFontVariant(fontVariant))
    }

    /**
     * Always yields exactly one BreakingNewsStory, built with the same textSize that is first
     * written into the wrapped item.
     */
    override fun toLandingItems(landingItemAttribute: LandingItemAttribute, textSize: TextSize): List<LandingItem> {
        // This mutates the held BreakingNews in place rather than copying it.
        breakingNews.textSize = textSize
        return listOf(BreakingNewsStory(breakingNews, landingItemAttribute, textSize))
    }
}
