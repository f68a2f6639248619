/*
 * Describes a landing-list entry made of one lead story and a list of further stories, shown with
 * the item_top_vibes_feature_story layout. A font change yields a copy with every story restyled,
 * and display is handed to the view holder's feature-story method.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class TopVibesFeatureStory(
    val story: Story,
    val storyList: List<Story>,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : LandingItem(landingItemAttribute) {

    override val type: Int = R.layout.item_top_vibes_feature_story

    override fun applyFontVariant(variant: FontVariant): LandingItem {
        val featureStory = story.applyFontVariant(variant)
        val stroyList = storyList.map {
            it.applyFontVariant(variant)
        }
        return copy(story = featureStory, storyList = stroyList)
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayTopVibesFeatureStory(this)
    }

    override fun sameAs(other: LandingItem): Boolean {
        // Two items match when both are feature stories with the same lead story id; differences
        // in storyList or textSize do not affect the result.
        return other is TopVibesFeatureStory && story.id == other.story.id
    }
}
