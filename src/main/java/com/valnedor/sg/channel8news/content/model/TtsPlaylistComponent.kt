/*
 * Models a page component that holds a list of text-to-speech categories and turns that list into
 * landing-page rows. Applying a font variant returns a copy in which the label and each category
 * have been converted in turn. toLandingItems then wraps the whole category list in a single
 * module item, or returns nothing when there are no categories.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.ui.main.home.adapter.TtsCategoryModuleItem
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class TtsPlaylistComponent(
    override val uuid: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    val source: String,
    val screenMode: String, // light, dark, green
    val categories: List<TtsCategoryItem> = emptyList(),
    override val networkCode: String?,
    override val adUnit1: String?,
    override val adUnit2: String?,
    val textSize: TextSize
) : Component {
    /**
     * Returns a new component instead of changing this one. uuid, source, screenMode and the ad
     * fields carry over unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant): Component {
        return copy(
            label = label?.applyFontVariant(fontVariant),
            categories = categories.map { it.applyFontVariant(fontVariant) }
        )
    }

    /**
     * The module item gets the textSize argument passed in here, not this component's own textSize
     * property.
     */
    override fun toLandingItems(
        landingItemAttribute: LandingItemAttribute,
        textSize: TextSize
    ): List<LandingItem> {
        // All categories go into one item, so three categories still give a list of size one.
        return if(categories.isNotEmpty()) {
            listOf(
                TtsCategoryModuleItem(
                    componentId = uuid,
                    label = label,
                    labelDisplay = labelDisplay,
                    source = source,
                    screenMode = screenMode,
                    categories = categories,
                    landingItemAttribute = landingItemAttribute,
                    textSize = textSize
                )
            )
        } else {
            // An empty category list emits no row, so neither the label nor an empty module
            // reaches the landing list.
            emptyList()
        }
    }
}
