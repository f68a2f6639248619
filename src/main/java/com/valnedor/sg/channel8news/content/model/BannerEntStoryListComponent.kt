/*
 * Wraps a list of stories as a component that renders each story as one BannerEntStory item. A
 * font change returns a new component rather than altering this one, and the stories list stays
 * the one also held by the base class as list.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.BannerEntStory
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.utils.applyFontVariant

class BannerEntStoryListComponent(
    uuid: String,
    label: String?,
    labelDisplay: Boolean,
    private val stories: List<Story> = emptyList(),
    networkCode: String?,
    adUnit1: String?,
    adUnit2: String?,
    textSize: TextSize
) : BaseListComponent<Story>(uuid, label, labelDisplay, stories, networkCode, adUnit1, adUnit2, textSize) {

    /**
     * The label and every story are passed through the variant, while the ad and network fields
     * and textSize are copied as they are.
     */
    override fun applyFontVariant(fontVariant: FontVariant): Component {
        return BannerEntStoryListComponent(
                uuid,
                label.applyFontVariant(fontVariant),
                labelDisplay,
                stories.map { story -> story.applyFontVariant(fontVariant) },
                networkCode,
                adUnit1,
                adUnit2,
                textSize
        )
    }

    override fun toLandingItems(landingItemAttribute: LandingItemAttribute, textSize: TextSize): List<LandingItem> {
        // Items keep story order, and each gets an attribute copy whose screenMode is that story's
        // own; the textSize parameter is ignored here.
        return stories.map { story ->
            BannerEntStory(story, landingItemAttribute.copy(screenMode = story.getScreenMode()))
        }
    }
}
