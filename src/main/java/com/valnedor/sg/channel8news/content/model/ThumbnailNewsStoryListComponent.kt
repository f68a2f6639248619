package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.ui.main.home.adapter.ThumbnailNewsStory
import com.valnedor.sg.channel8news.utils.applyFontVariant

/**
 * A news story list drawn as thumbnail rows; viewMode "grid" gets the grid header on the real-time menu.
 */
class ThumbnailNewsStoryListComponent(
    uuid: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story> = emptyList(),
    numberItemPerAds: Int = 0,
    networkCode: String?,
    adUnit1: String?,
    adUnit2: String?,
    val isFirstDynamic: Boolean,
    val viewMode: String?,
    textSize: TextSize
) : StoryWithAdListComponent(uuid, label, labelDisplay, stories, numberItemPerAds, networkCode, adUnit1, adUnit2, textSize) {

    override fun applyFontVariant(fontVariant: FontVariant): Component {
        return ThumbnailNewsStoryListComponent(
            uuid, label.applyFontVariant(fontVariant), labelDisplay,
            stories.map { story -> story.applyFontVariant(fontVariant) }, numberItemPerAds,
            networkCode, adUnit1, adUnit2, isFirstDynamic, viewMode, textSize
        )
    }

    override fun createLandingItem(story: Story, landingItemAttribute: LandingItemAttribute, textSize: TextSize): LandingItem {
        story.textSize = textSize
        return ThumbnailNewsStory(story, landingItemAttribute)
    }
}
