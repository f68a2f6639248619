/*
 * Base for list components made of stories: it hands the stories and ad settings up to
 * BaseListComponent and turns each story into one landing item through a subclass hook.
 * numberItemPerAds defaults to 0 and is only stored by this class.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute

abstract class StoryWithAdListComponent(
    uuid: String,
    label: String?,
    labelDisplay: Boolean,
    val stories: List<Story> = listOf(),
    val numberItemPerAds: Int = 0,
    networkCode: String?,
    adUnit1: String?,
    adUnit2: String?,
    textSize: TextSize
) : BaseListComponent<Story>(uuid, label, labelDisplay, stories, networkCode, adUnit1, adUnit2, textSize) {
    /**
     * Keeps story order and adds exactly one item per story, so an empty list gives an empty
     * result and no ad items are added here.
     */
    override fun toLandingItems(landingItemAttribute: LandingItemAttribute, textSize: TextSize): List<LandingItem> {
        val landingItems = mutableListOf<LandingItem>()
        stories.forEach {
            landingItems.add(createLandingItem(it, landingItemAttribute, textSize))
        }
        return landingItems
    }

    /**
     * Subclasses choose the item built for a single story; it runs once per story, in list order.
     */
    abstract fun createLandingItem(story: Story, landingItemAttribute: LandingItemAttribute,
                                   textSize: TextSize): LandingItem
}
