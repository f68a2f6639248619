/*
 * Wraps a list of stories as a component whose landing items are one BannerCAStory per story.
 * applyFontVariant builds a new instance instead of changing this one, so callers must use its
 * return value.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.BannerCAStory
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.utils.applyFontVariant

class BannerCAStoryListComponent (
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
     * Only the label and each story go through the font variant; uuid, labelDisplay, network code,
     * ad units and textSize are carried over unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant): Component {
        return BannerCAStoryListComponent(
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
        // Each story gets its own copy of the attribute with screenMode taken from that story; an
        // empty list gives no items, and the textSize argument is not read.
        return stories.map { story ->
            BannerCAStory(story, landingItemAttribute.copy(screenMode = story.getScreenMode()))
        }
    }
}
