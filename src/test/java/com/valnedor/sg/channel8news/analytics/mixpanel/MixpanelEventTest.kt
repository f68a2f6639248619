/*
 * Checks that ArticleShareEvent lower-cases its property values and drops an empty article id
 * before the properties are turned into JSON for Mixpanel.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

import com.valnedor.sg.channel8news.utils.toJSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MixpanelEventTest {

    @Test
    fun shareEventPropertiesAreSanitizedBeforeTheyReachMixpanel() {
        val props = ArticleShareEvent(
            shareTo = "WhatsApp", articleUrl = "https://www.newsportal.example/News/A",
            articleId = "", sectionTitle = "Singapore", authorName = listOf("Tan Ah Kow")
        ).concatProperties()

        val event = props.getValue("setEventProps")
        assertEquals("whatsapp", event["share_to"])
        assertEquals(listOf("tan ah kow"), event["author_name"])
        // The empty articleId is dropped instead of being sent.
        assertFalse(event.containsKey("article_id"))
        // All four property groups are present in the result, though this test checks only the
        // event group.
        assertEquals(setOf("setEventProps", "setUserProps", "unionUserProps", "setSuperProps"), props.keys)

        @Suppress("UNCHECKED_CAST")
        val json = toJSONObject(event as Map<String?, Any?>)
        assertEquals("singapore", json.getString("section_title"))
        assertEquals("tan ah kow", json.getJSONArray("author_name").getString(0))
    }
}
