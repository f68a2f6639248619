/*
 * Turns a list of stories into one BannerEntTopStory item each. applyFontVariant yields a new
 * component with the label and stories restyled and every other field kept, and toLandingItems
 * maps the stories in order.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.BannerEntTopStory
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.utils.applyFontVariant

class BannerEntStoryTopListComponent  (
        uuid: String,
        label: String?,
        labelDisplay: Boolean,
        private val stories: List<Story> = emptyList(),
        networkCode: String?,
        adUnit1: String?,
        adUnit2: String?,
        textSize: TextSize
) : BaseListComponent<Story>(uuid, label, labelDisplay, stories, networkCode, adUnit1, adUnit2, textSize) {

    override fun applyFontVariant(fontVariant: FontVariant): Component {
        return BannerEntStoryTopListComponent(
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
        // Unlike the other banner lists, the incoming attribute is passed to every item unchanged,
        // so no per-story screenMode is applied; textSize is not read, and an empty list yields an
        // empty result.
        return stories.map {
            story -> BannerEntTopStory(story, landingItemAttribute)
        }
    }
}
