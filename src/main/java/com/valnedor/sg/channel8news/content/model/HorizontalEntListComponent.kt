/*
 * Wraps a list of stories as one horizontal entertainment row on the landing screen.
 * toLandingItems first stamps the given text size onto each story. It then builds a banner story
 * list component from the same stories to produce the row's child items, and wraps those children
 * in a single row item. isFirstDynamic picks the top variant for both the child component and the
 * wrapper. applyFontVariant rebuilds the component with a restyled label and restyled stories.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.HorizontalListEnt
import com.valnedor.sg.channel8news.ui.main.home.adapter.HorizontalListEntTop
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.utils.applyFontVariant

class HorizontalEntListComponent(
    uuid: String,
    label: String?,
    labelDisplay: Boolean,
    private val stories: List<Story> = emptyList(),
    networkCode: String?,
    adUnit1: String?,
    adUnit2: String?,
    private val viewMoreUrl: String?,
    val isFirstDynamic: Boolean = false,
    private val screenMode: String,
    textSize: TextSize
) : BaseListComponent<Story>(uuid, label, labelDisplay, stories, networkCode, adUnit1, adUnit2,textSize) {

    /**
     * Builds a new component rather than mutating this one; textSize, viewMoreUrl and screenMode
     * pass through unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant): Component {
        return HorizontalEntListComponent(
            uuid,
            label.applyFontVariant(fontVariant),
            labelDisplay,
            stories.map { it.applyFontVariant(fontVariant) },
            networkCode,
            adUnit1,
            adUnit2,
            viewMoreUrl,
            isFirstDynamic,
            screenMode,
            textSize
        )
    }

    /**
     * No empty-stories check is made here, so exactly one row item is returned whatever the
     * stories list holds.
     */
    override fun toLandingItems(
        landingItemAttribute: LandingItemAttribute,
        textSize: TextSize
    ): List<LandingItem> {
        // Mutates the shared Story objects in place before they are handed on, so the child
        // component reads the new size.
        stories.forEach { it.textSize = textSize }
        // Children use the caller's childLandingItemAttribute when it is set; otherwise they get a
        // fresh attribute fixed to "dark" rather than this component's screenMode.
        val x =
            if (isFirstDynamic) BannerEntStoryTopListComponent(
                uuid,
                label,
                labelDisplay,
                stories,
                networkCode,
                adUnit1,
                adUnit2,
                textSize
            ).toLandingItems(
                landingItemAttribute.childLandingItemAttribute ?: LandingItemAttribute(screenMode = "dark"),
                textSize
            )
            else BannerEntStoryListComponent(
                uuid,
                label,
                labelDisplay,
                stories,
                networkCode,
                adUnit1,
                adUnit2,
                textSize
            ).toLandingItems(
                landingItemAttribute.childLandingItemAttribute ?: LandingItemAttribute(screenMode = "dark"),
                textSize
            )

        // The wrapper instead gets the parent attribute copied with this component's screenMode,
        // so the row and its children can end up in different modes.
        if (!isFirstDynamic) return listOf(
            HorizontalListEnt(
                uuid,
                labelDisplay,
                label,
                x,
                landingItemAttribute.copy(screenMode = screenMode),
                viewMoreUrl,
                textSize
            )
        )

        return listOf(
            HorizontalListEntTop(
                uuid,
                labelDisplay,
                label,
                x,
                landingItemAttribute.copy(screenMode = screenMode),
                viewMoreUrl = viewMoreUrl,
                textSize = textSize
            )
        )
    }
}
