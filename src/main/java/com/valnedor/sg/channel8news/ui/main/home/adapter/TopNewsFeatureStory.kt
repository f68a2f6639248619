/*
 * Landing-page item for the top-news feature layout that carries a lead story, a story list and a
 * text size, and passes itself to displayTopNewsFeatureStory.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class TopNewsFeatureStory(
    val story: Story,

    val storyList: List<Story>,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : LandingItem(landingItemAttribute) {
    override val type: Int = R.layout.item_top_news_feature_story

    override fun applyFontVariant(fontVariant: FontVariant): LandingItem {
        // Returns a copy with only the lead story adjusted; storyList and textSize carry over
        // unchanged.
        return copy(story = story.applyFontVariant(fontVariant))
    }

    override fun sameAs(item: LandingItem): Boolean {
        // Identity rests on the lead story id alone, so a changed storyList still counts as the
        // same item.
        return item is TopNewsFeatureStory && story.id == item.story.id
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayTopNewsFeatureStory(this)
    }
}
