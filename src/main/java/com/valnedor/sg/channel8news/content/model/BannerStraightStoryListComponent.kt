/*
 * Builds a story list component that places a header row before one BannerStraightStory item per
 * story. toLandingItems picks the header by viewMode: a grid header, or a label row only when
 * labelDisplay is set, then calls createLandingItem for each story. applyFontVariant makes a new
 * instance with the label and stories restyled and viewMoreUrl, screenMode and viewMode kept.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.BannerStraightStory
import com.valnedor.sg.channel8news.ui.main.home.adapter.GridVibesHeader
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.ui.main.home.adapter.VerticalListEnt
import com.valnedor.sg.channel8news.utils.applyFontVariant
import com.valnedor.sg.channel8news.utils.isGrid

class BannerStraightStoryListComponent(
    uuid: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story> = emptyList(),
    numberItemPerAds: Int = 0,
    networkCode: String?,
    adUnit1: String?,
    adUnit2: String?,
    private val viewMoreUrl: String?,
    val screenMode: String,
    textSize: TextSize,
    val viewMode: String? = "mobile_vertical"
) : StoryWithAdListComponent(uuid, label, labelDisplay, stories, numberItemPerAds, networkCode, adUnit1, adUnit2, textSize) {

    override fun applyFontVariant(fontVariant: FontVariant): Component {
        return BannerStraightStoryListComponent(
                uuid,
                label.applyFontVariant(fontVariant),
                labelDisplay,
                stories.map { story -> story.applyFontVariant(fontVariant) },
                numberItemPerAds,
                networkCode,
                adUnit1,
                adUnit2,
                viewMoreUrl,
                screenMode,
                textSize,
                viewMode
        )
    }

    /**
     * The story's textSize is set before building, which changes the shared Story object;
     * toLandingItems also sets it just before calling this.
     */
    override fun createLandingItem(story: Story, landingItemAttribute: LandingItemAttribute, textSize: TextSize): LandingItem {
        story.textSize = textSize
        return BannerStraightStory(story, landingItemAttribute, textSize = textSize)
    }

    override fun toLandingItems(landingItemAttribute: LandingItemAttribute, textSize: TextSize): List<LandingItem> {
        // An empty story list returns at once, so an empty section gets neither a grid header nor
        // a label row.
        if (stories.isEmpty()) return emptyList()
        val results = mutableListOf<LandingItem>()
        // In grid mode the header is always added, and label and labelDisplay are not checked. Its
        // vertical margins are fixed at x3.
        if (viewMode.isGrid()) {
            results.add(GridVibesHeader(
                    landingItemAttribute.copy(verticalSpacing = R.dimen.common_space_x3,
                            screenMode = screenMode),
                    textSize))
        } else {
            // Outside grid mode the label row is added only when labelDisplay is set; label may be
            // null and is passed as is, with viewMoreUrl and the component's own screenMode.
            if (labelDisplay)
                results.add(
                        VerticalListEnt(
                                label,
                                landingItemAttribute.copy(screenMode = screenMode),
                                viewMoreUrl,
                                labelDisplay = labelDisplay,
                                textSize = textSize
                        )
                )
        }
        // Stories follow the header in their list order; for example three stories outside grid
        // mode with labelDisplay true give four items, or three when it is false. numberItemPerAds
        // is not read here, so the list holds only the header and the stories.
        stories.forEachIndexed { index, story ->
            story.textSize = textSize
            results.add(createLandingItem(story, landingItemAttribute, textSize))
        }
        return results
    }
}
