/*
 * Builds a home-screen component holding hot topics plus stories, and turns it into one
 * KeywordList landing item. applyFontVariant returns a new component built from a restyled label,
 * topic list and story list. toLandingItems instead writes the requested text size into the
 * existing topics and stories before wrapping them.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.KeywordList
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.utils.applyFontVariant

/**
 * topicList is also handed to the base class as its item list, so both refer to the same list.
 */
class KeywordListComponent (
        uuid: String,
        label: String?,
        labelDisplay: Boolean,
        val topicList: List<HotTopic>,
        networkCode: String?,
        adUnit1: String?,
        adUnit2: String?,
        textSize: TextSize,
        val stories: List<Story>
) : BaseListComponent<HotTopic>(uuid, label, labelDisplay, topicList, networkCode, adUnit1, adUnit2, textSize)
{
    override fun applyFontVariant(fontVariant: FontVariant): Component {
        val newLabel = label.applyFontVariant(fontVariant)
        val newTopicList = topicList.map { it.applyFontVariant(fontVariant) }
        val newStories = stories.map { it.applyFontVariant(fontVariant) }
        // textSize is carried over unchanged; only text content receives the variant.
        return KeywordListComponent(uuid, newLabel, labelDisplay, newTopicList, networkCode, adUnit1, adUnit2, textSize, newStories)
    }

    override fun toLandingItems(landingItemAttribute: LandingItemAttribute, textSize: TextSize): List<LandingItem> {
        // update text size for all items in list before returning landing item
        topicList.forEach {
            // This sets the size on the shared objects themselves, so any other holder of these
            // topics or stories sees the new size too.
            it.textSize = textSize
        }

        stories.forEach {
            it.textSize = textSize
        }

        // Topics and stories always end up in a single landing item, even when both lists are
        // empty.
        return listOf(
            KeywordList(uuid, topicList, landingItemAttribute, textSize, stories)
        )
    }
}
