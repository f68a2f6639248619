/*
 * Builds banner-story landing items for a grid of stories, giving vertical spacing to every item
 * except those in the trailing partial row. A font variant yields a new component with each story
 * converted and the same column count.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.BannerStraightStory
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute

class BannerStraightStoryGridListComponent(
        private val stories: List<Story> = emptyList(),
        private val numberColumn: Int = 2
): Component {
    override fun toLandingItems(landingItemAttribute: LandingItemAttribute, textSize: TextSize): List<LandingItem> {
        val landingItems = mutableListOf<LandingItem>()
        // Each item gets its own copy of the attribute with only verticalSpacing changed, so the
        // caller's attribute is left as it was.
        stories.forEachIndexed { i, it ->
            val verticalSpacing =
                    if (numberColumn == 1) {
                        // With one column, every story except the last gets spacing.
                        if (i == stories.size - 1) null else landingItemAttribute.verticalSpacing
                    }
                    else {
                        // Items before the remainder row are spaced. For example, 5 stories in 2
                        // columns gives 5 - 5 % 2 = 4, so indices 0 to 3 are spaced and index 4 is
                        // not. When the count divides evenly, every item is spaced. A numberColumn
                        // of 0 throws ArithmeticException here.
                        if (i < stories.size - stories.size % numberColumn) landingItemAttribute.verticalSpacing else null
                    }
            landingItems.add(BannerStraightStory(it, landingItemAttribute.copy(verticalSpacing = verticalSpacing), textSize = textSize))
        }
        return landingItems
    }

    override val uuid: String
        get() = ""

    override val label: String? = null
    override val labelDisplay: Boolean = false
    override val adUnit1: String? = null
    override val adUnit2: String? = null
    override val networkCode: String? = null

    override fun applyFontVariant(fontVariant: FontVariant): Component =
        BannerStraightStoryGridListComponent(stories.map { it.applyFontVariant(fontVariant) }, numberColumn)
}
