/*
 * A landing list item that shows hot topics with their stories, drawn from item_keyword_list and
 * bound through displayKeywordList.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.HotTopic
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class KeywordList(
    val componentId: String,
    val hotTopicList: List<HotTopic>,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize,
    val stories: List<Story>
) : LandingItem(landingItemAttribute) {
    override val type: Int = R.layout.item_keyword_list
    /**
     * Two items count as the same when their hot topic lists are equal, whatever their
     * componentId, stories or textSize.
     */
    override fun sameAs(item: LandingItem): Boolean {
        return item is KeywordList && hotTopicList == item.hotTopicList
    }

    /**
     * Returns a copy with every hot topic and story converted, keeping componentId, the attributes
     * and textSize.
     */
    override fun applyFontVariant(fontVariant: FontVariant): KeywordList {
        return this.copy(
            hotTopicList = hotTopicList.map {
                it.applyFontVariant(fontVariant)
            },
            stories = stories.map {
                it.applyFontVariant(fontVariant)
            }
        )
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayKeywordList(this)
    }
}
