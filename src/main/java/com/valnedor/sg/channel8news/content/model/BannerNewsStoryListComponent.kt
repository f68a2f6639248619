/*
 * Maps a list of stories to banner news items, choosing the top-story form for all of them when
 * isFirstDynamic is set. applyFontVariant returns a new component with the label and stories
 * restyled and isFirstDynamic, ad fields and textSize carried over.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.BannerNewsStory
import com.valnedor.sg.channel8news.ui.main.home.adapter.BannerNewsStoryTop
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.utils.applyFontVariant

class BannerNewsStoryListComponent(
        uuid: String,
        label: String?,
        labelDisplay: Boolean,
        private val stories: List<Story> = emptyList(),
        networkCode: String?,
        adUnit1: String?,
        adUnit2: String?,
        private val isFirstDynamic: Boolean = false,
        textSize: TextSize
) : BaseListComponent<Story>(uuid, label, labelDisplay, stories, networkCode, adUnit1, adUnit2, textSize) {


    override fun applyFontVariant(fontVariant: FontVariant): Component {
        return BannerNewsStoryListComponent(
                uuid,
                label.applyFontVariant(fontVariant),
                labelDisplay,
                stories.map { story -> story.applyFontVariant(fontVariant) },
                networkCode,
                adUnit1,
                adUnit2,
                isFirstDynamic,
                textSize
        )
    }

    override fun toLandingItems(landingItemAttribute: LandingItemAttribute, textSize: TextSize): List<LandingItem> {
        // isFirstDynamic is fixed for the component, so when it is true every story, not only the
        // first, becomes a BannerNewsStoryTop; three stories give three top items.
        return stories.map { story ->
            if (isFirstDynamic) {
                // Only this branch passes textSize on, and both branches give each item an
                // attribute copy with that story's screenMode.
                BannerNewsStoryTop(story, landingItemAttribute.copy(screenMode = story.getScreenMode()), textSize)
            } else {
                BannerNewsStory(story, landingItemAttribute.copy(screenMode = story.getScreenMode()))
            }
        }
    }
}
