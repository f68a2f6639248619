/*
 * Shows a list of stories as one horizontal row. toLandingItems builds a
 * BannerCAStoryListComponent from the same fields and uses its rows as the inner items. It wraps
 * them in a single CaHorizontalListNews item. The inner rows get the child attribute, or a default
 * one when it is absent, while the wrapper keeps the parent attribute.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.CaHorizontalListNews
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.utils.applyFontVariant

class CaHorizontalNewsListComponent(
    uuid: String,
    label: String?,
    labelDisplay: Boolean,
    private val stories: List<Story> = emptyList(),
    networkCode: String?,
    adUnit1: String?,
    adUnit2: String?,
    textSize: TextSize
) : BaseListComponent<Story>(uuid, label, labelDisplay, stories, networkCode, adUnit1, adUnit2, textSize) {
    override fun toLandingItems(landingItemAttribute: LandingItemAttribute, textSize: TextSize): List<LandingItem> {
        // An empty story list yields no rows at all, not even a labelled empty row.
        return if (stories.isEmpty()) emptyList()
        else listOf(
            CaHorizontalListNews(uuid, labelDisplay, label,
                BannerCAStoryListComponent(
                    uuid, label, labelDisplay, stories, networkCode, adUnit1, adUnit2, textSize
                ).toLandingItems(landingItemAttribute.childLandingItemAttribute ?: LandingItemAttribute(), textSize),
                landingItemAttribute, textSize
            )
        )
    }

    override fun applyFontVariant(fontVariant: FontVariant): Component {
        // The label and each story get the variant. The ad fields and text size pass through
        // unchanged.
        return CaHorizontalNewsListComponent(uuid, label.applyFontVariant(fontVariant),
            labelDisplay, this.stories.map { it.applyFontVariant(fontVariant) },
            networkCode, adUnit1, adUnit2, textSize)
    }
}
