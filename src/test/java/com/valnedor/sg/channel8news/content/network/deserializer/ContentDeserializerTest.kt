/*
 * Parses JSON with the Gson that NetworkModule provides and checks how it handles mixed or
 * malformed content. A field of the wrong shape is dropped while the fields beside it are kept. A
 * block that is not an object gives null. Astrology content skips entries that are not objects. An
 * ad component picks the entry marked for Android. A live stream without a full day's times gets
 * empty schedule text.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.valnedor.sg.channel8news.content.mapper.toAdDisplayEntity
import com.valnedor.sg.channel8news.content.mapper.toComponentEntity
import com.valnedor.sg.channel8news.content.mapper.toLiveStreamItemDetails
import com.valnedor.sg.channel8news.content.network.response.ArticleResponse
import com.valnedor.sg.channel8news.content.network.response.AstrologyDetailsResponse
import com.valnedor.sg.channel8news.content.network.response.LiveStreamItemResponse
import com.valnedor.sg.channel8news.content.network.response.SectionResponse
import com.valnedor.sg.channel8news.di.module.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ContentDeserializerTest {

    private val gson = NetworkModule.provideGson()

    @Test
    fun `a section of the wrong shape is dropped and the rest of the block is kept`() {
        // "video" is a string where an object is expected. "links" is read into textWithLink, and
        // each podcast's "id" becomes its audioId.
        val content = gson.fromJson(
            """{"bundle":"text","body":"<p>Hi</p>","link_url":"x","links":"https://a.b/c",
               "video":"not-an-object","podcast":[{"id":"a1","name":"Morning"}]}""",
            ArticleResponse.ContentResponse::class.java
        )

        assertEquals("<p>Hi</p>", content.body)
        assertEquals("https://a.b/c", content.textWithLink)
        assertNull(content.video)
        assertEquals("a1", content.podcasts!!.single().audioId)
        // A block that is not an object gives null content, not an exception.
        assertNull(gson.fromJson("[1]", ArticleResponse.ContentResponse::class.java))
    }

    @Test
    fun `a null media list leaves the rest of the block`() {
        val content = gson.fromJson("""{"bundle":"text","body":"<p>Hi</p>","media_items":null}""",
            ArticleResponse.ContentResponse::class.java)

        assertEquals("<p>Hi</p>", content.body)
        assertNull(content.mediaItems)
    }

    @Test
    fun `astrology details read their bodies, type and uuid`() {
        val details = gson.fromJson(
            """{"nid":"7","content":[{"body":"Lucky day"},{"body":"Rest"}],
               "parent_target_id":"daily","uuid":"u-1"}""",
            AstrologyDetailsResponse::class.java
        )

        assertEquals(listOf("Lucky day", "Rest"), details.content!!.map { it.body })
        assertEquals("daily", details.type)
        assertEquals("u-1", details.uuid)
        // An inner array where an object is expected gives an empty content list. It does not give
        // a failure or a null entry.
        assertEquals(emptyList<AstrologyDetailsResponse.Content>(),
            gson.fromJson("""{"nid":"7","content":[[]]}""", AstrologyDetailsResponse::class.java).content)
    }

    @Test
    fun `an ad without a device key is passed over for the android ad`() {
        // The first ad has no device key. The second is marked mobile_android, and its adUnit1 and
        // networkCode are the values both mappers are expected to return.
        val component = gson.fromJson(
            """{"uuid":"c2","type":"ad_display","ads":[{"networkCode":"1","adUnit1":"web"},
               {"networkCode":"4654","adUnit1":"8worldnew_android","device":"mobile_android"}]}""",
            SectionResponse.Component::class.java
        )

        assertEquals("8worldnew_android", component.toAdDisplayEntity().adUnit1)
        assertEquals("4654", component.toComponentEntity("l1").networkCode)
    }

    @Test
    fun `a live stream with no day holding both times shows no schedule text`() {
        // Monday has a start time but no end time, so no day holds both.
        val item = gson.fromJson("""{"mid":"1","name":"News","field_recurring_event":{"monday_start_time":"1100"}}""",
            LiveStreamItemResponse::class.java)

        // With no complete day, recurringDate is an empty string, not null.
        assertEquals("", item.toLiveStreamItemDetails(null, null).recurringDate)
    }
}
