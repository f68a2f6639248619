/*
 * List item for a topic's header row, holding whether the topic is followed and the current text
 * size; DiffUtil matches rows by topic id and text size.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute

data class ListingTopicDetails(
    val topic: Topic,
    var following: Boolean = false,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : ListingItem(landingItemAttribute) {

    override val type: Int
        get() = R.layout.include_header_topic_listing

    /**
     * Only the topic is rewritten for the new font variant; textSize, which sameAs compares, is
     * copied unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant): ListingItem =
        copy(topic = topic.applyFontVariant(fontVariant))

    override fun displayIn(viewHolder: ListingVH) {
        viewHolder.displayListingTopicDetails(this)
    }

    override fun sameAs(item: ListingItem): Boolean =
        item is ListingTopicDetails && item.topic.id == topic.id && item.textSize == textSize
}
