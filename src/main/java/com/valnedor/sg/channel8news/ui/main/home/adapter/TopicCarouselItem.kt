/*
 * Landing-list entry for a carousel of topic cards, shown by handing itself to the holder's
 * displayTopicCarousel. It is identified by componentId alone, and applyFontVariant produces a
 * converted copy of its visible text.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.TopicWithArticles
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class TopicCarouselItem(
    val componentId: String,
    val label: String?,
    val labelDisplay: Boolean,
    val topics: List<TopicWithArticles>,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : LandingItem(landingItemAttribute) {

    /**
     * Same layout ID as TopicCarouselVH.LAYOUT_ID.
     */
    override val type: Int = R.layout.item_topic_carousel

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayTopicCarousel(this)
    }

    override fun sameAs(item: LandingItem): Boolean {
        // Only componentId decides identity, so a carousel with a new label or new topics still
        // counts as the same item.
        return item is TopicCarouselItem && componentId == item.componentId
    }

    /**
     * Converts the label, each topic title and each article title; IDs, URLs and dates are copied
     * unchanged, and the result holds new topic and article lists.
     */
    override fun applyFontVariant(fontVariant: FontVariant): TopicCarouselItem {
        return copy(
            label = label.applyFontVariant(fontVariant),
            topics = topics.map {
                it.copy(
                    topicTitle = it.topicTitle.applyFontVariant(fontVariant),
                    articles = it.articles.map { article ->
                        article.copy(
                            title = article.title.applyFontVariant(fontVariant)
                        )
                    }
                )
            }
        )
    }
}
