/*
 * Wraps a list of stories as one horizontal news row on the landing screen, or as nothing when
 * there are no stories. toLandingItems sets the given text size on each story and renders the
 * stories through a BannerNewsStoryListComponent that receives isFirstDynamic. It then nests the
 * resulting items inside a single HorizontalListNews item.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.HorizontalListNews
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.utils.applyFontVariant

class HorizontalNewsListComponent(
    uuid: String,
    label: String?,
    labelDisplay: Boolean,
    val stories: List<Story> = emptyList(),
    networkCode: String?,
    adUnit1: String?,
    adUnit2: String?,
    val isFirstDynamic: Boolean,
    private val viewMoreUrl: String?,
    val screenMode: String,
    textSize: TextSize
) : BaseListComponent<Story>(uuid, label, labelDisplay, stories, networkCode, adUnit1, adUnit2,textSize) {

    /**
     * Produces a new component with the label and each story restyled; textSize and every other
     * field pass through unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant): Component {
        return HorizontalNewsListComponent(
            uuid,
            label.applyFontVariant(fontVariant),
            labelDisplay,
            stories.map { it.applyFontVariant(fontVariant) },
            networkCode,
            adUnit1,
            adUnit2,
            isFirstDynamic,
            viewMoreUrl,
            screenMode,
            textSize
        )
    }

    override fun toLandingItems(
        landingItemAttribute: LandingItemAttribute,
        textSize: TextSize
    ): List<LandingItem> {
        // An empty story list yields no landing items at all, so no row is emitted.
        if (stories.isEmpty()) return emptyList()
        // Sets the size on the shared Story objects in place, and the nested component then reads
        // it.
        stories.forEach { it.textSize = textSize }
        // Both the nested items and the wrapper carry this component's screenMode. An existing
        // childLandingItemAttribute is copied with it; otherwise a new attribute is created
        // holding it.
        return listOf(
            HorizontalListNews(
                uuid,
                labelDisplay,
                label,
                BannerNewsStoryListComponent(
                    uuid,
                    label,
                    labelDisplay,
                    stories,
                    networkCode,
                    adUnit1,
                    adUnit2,
                    isFirstDynamic,
                    textSize
                ).toLandingItems(
                    landingItemAttribute.childLandingItemAttribute?.copy(screenMode = screenMode)
                        ?: LandingItemAttribute(screenMode = screenMode),
                    textSize
                ),
                landingItemAttribute.copy(screenMode = screenMode),
                viewMoreUrl = viewMoreUrl,
                textSize = textSize
            )
        )
    }
}
