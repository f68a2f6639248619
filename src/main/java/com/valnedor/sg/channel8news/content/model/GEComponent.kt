/*
 * Wraps a single story as a home landing component that also carries label, ad unit and screen
 * mode data. Rendering goes through toLandingItems, which always yields exactly one GeModule
 * tagged with this component's uuid. A font change rebuilds the component around a converted
 * story, so the existing instance is left unchanged.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.GeModule
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.ui.main.home.adapter.TopModuleStory
import com.valnedor.sg.channel8news.ui.main.home.adapter.TopModuleVibesStory

class GEComponent(
    override val uuid: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    private val story: Story,
    override val networkCode: String?,
    override val adUnit1: String?,
    override val adUnit2: String?,
    val textSize: TextSize,
    val screenMode: String
) : Component {

    private fun Story.toLandingItem(
        landingItemAttribute: LandingItemAttribute,
        screenMode: String,
    ): LandingItem {
        return when {
            screenMode == "dark" -> TopModuleVibesStory(
                this@toLandingItem,
                landingItemAttribute
            )

            else -> TopModuleStory(this, landingItemAttribute)
        }
    }

    /**
     * The textSize parameter shadows the constructor property of the same name, so GeModule
     * receives the caller's size rather than the one stored here.
     */
    override fun toLandingItems(
        landingItemAttribute: LandingItemAttribute,
        textSize: TextSize
    ): List<LandingItem> {

        // The label and ad fields are not passed into the module; only the uuid, story, attribute
        // and size are.
        val geModule =
            GeModule(componentId = uuid, story, landingItemAttribute = landingItemAttribute, textSize)
        return listOf(geModule)
    }

    /**
     * Only the wrapped story is converted; text sizing reaches GeModule through toLandingItems.
     */
    override fun applyFontVariant(fontVariant: FontVariant): Component = GEComponent(
        uuid, label, labelDisplay, story.applyFontVariant(fontVariant), networkCode, adUnit1, adUnit2, textSize, screenMode
    )
}
