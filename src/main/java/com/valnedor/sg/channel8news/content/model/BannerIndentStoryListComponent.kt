/*
 * Builds a story list on StoryWithAdListComponent whose per-story landing item is a
 * BannerIndentStory. applyFontVariant returns a new BannerIndentStoryListComponent with the label
 * and stories restyled and numberItemPerAds and the ad settings copied unchanged.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.BannerIndentStory
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.utils.applyFontVariant

class BannerIndentStoryListComponent(
    uuid: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story> = emptyList(),
    numberItemPerAds: Int = 0,
    networkCode: String?,
    adUnit1: String?,
    adUnit2: String?,
    textSize: TextSize
) : StoryWithAdListComponent(uuid, label, labelDisplay, stories, numberItemPerAds, networkCode, adUnit1, adUnit2, textSize) {

    /**
     * The return type is narrowed to the concrete class, so callers holding this type keep it
     * without a cast.
     */
    override fun applyFontVariant(fontVariant: FontVariant): BannerIndentStoryListComponent {
        return BannerIndentStoryListComponent(
                uuid,
                label.applyFontVariant(fontVariant),
                labelDisplay,
                stories.map { story -> story.applyFontVariant(fontVariant) },
                numberItemPerAds,
                networkCode,
                adUnit1,
                adUnit2,
                textSize
                )
    }

    override fun createLandingItem(story: Story, landingItemAttribute: LandingItemAttribute, textSize: TextSize): LandingItem {
        // The text size is written into the Story object itself, so the same instance held in this
        // component's stories is changed as a side effect before the item is built.
        story.textSize = textSize
        return BannerIndentStory(story, landingItemAttribute, textSize)
    }
}
