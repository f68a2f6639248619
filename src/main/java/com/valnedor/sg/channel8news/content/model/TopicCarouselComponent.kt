/*
 * Wraps topics and their articles as a landing-page component and turns it into at most one
 * carousel row. Topics, label settings and the caller's layout attribute all go into one
 * TopicCarouselItem.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.ui.main.home.adapter.TopicCarouselItem

/**
 * Data model
 * Topic carousel component
 */
class TopicCarouselComponent(
    override val uuid: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    val topics: List<TopicWithArticles>,
    override val networkCode: String?,
    override val adUnit1: String?,
    override val adUnit2: String?,
    val textSize: TextSize
) : Component {
    override fun toLandingItems(landingItemAttribute: LandingItemAttribute, textSize: TextSize): List<LandingItem> {
        // An empty topic list yields no row at all. The textSize parameter shadows the constructor
        // property, so the item gets the caller's size.
        return if (topics.isEmpty()) listOf() else listOf(TopicCarouselItem(uuid, label, labelDisplay, topics, landingItemAttribute, textSize))
    }

    /**
     * Returns this same instance, so topic and article titles here keep their text under any font
     * variant.
     */
    override fun applyFontVariant(fontVariant: FontVariant): Component = this
}
