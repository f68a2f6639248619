/*
 * Turns one JSON object into an ArticleResponse.ContentResponse, reading plain text members
 * through getString and handing each nested member to the Gson context inside its own try/catch. A
 * failure inside one nested member nulls only that member. An error outside those inner blocks,
 * such as a text member that holds an object, is caught at the end and nulls the whole result. The
 * helpers getElement and getString from the same package decide how absent and JSON null members
 * are treated.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.valnedor.sg.channel8news.content.network.response.ArticleResponse
import com.valnedor.sg.channel8news.content.network.response.MediaResponse
import java.lang.reflect.Type

class ContentDeserializer : JsonDeserializer<ArticleResponse.ContentResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): ArticleResponse.ContentResponse? {
        // Arrays, primitives and JSON null give null rather than an exception, so the caller sees
        // no content block at all.
        if (json == null || !json.isJsonObject) return null
        return try {
            json.asJsonObject.run {
                // getElement drops JSON null, so a present but non-array "media_items" fails only
                // inside the inner try and nulls just this field.
                val mediaItems: List<MediaResponse>? =
                    getElement("media_items")?.let {
                        // The anonymous TypeToken subclass keeps the full generic type
                        // List<MediaResponse>, so Gson builds MediaResponse elements; with a null
                        // context this field, like every nested one, stays null.
                        try {
                            context?.deserialize(
                                it,
                                object : TypeToken<List<MediaResponse>>() {}.type
                            )
                        } catch (e: Exception) {
                            null
                        }
                    }
                // The JSON member "article" fills referenceCardList, not a field named after it.
                val moreResponse: List<ArticleResponse.ContentResponse.ReferenceCardResponse>? =
                    getElement("article")?.let {
                        try {
                            context?.deserialize<List<ArticleResponse.ContentResponse.ReferenceCardResponse>>(
                                it,
                                object :
                                    TypeToken<List<ArticleResponse.ContentResponse.ReferenceCardResponse>>() {}.type
                            )
                        } catch (e: Exception) {
                            null
                        }
                    }
                val imageResponse: List<MediaResponse>? =
                    getElement("image")?.let {
                        try {
                            context?.deserialize<List<MediaResponse>?>(
                                it,
                                object : TypeToken<List<MediaResponse>?>() {}.type
                            )
                        } catch (e: Exception) {
                            null
                        }
                    }
                // Podcasts are read as an array of PodcastResponse, while video below is read as a
                // single object.
                val podcastResponse = getElement("podcast")?.let {
                    try {
                        context?.deserialize<List<ArticleResponse.ContentResponse.PodcastResponse>?>(
                            it,
                            object :
                                TypeToken<List<ArticleResponse.ContentResponse.PodcastResponse>?>() {}.type
                        )
                    } catch (e: Exception) {
                        null
                    }
                }
                // A "video" array instead of an object makes the context throw, and the catch
                // leaves video null.
                val videoResponse = getElement("video")?.let {
                    try {
                        context?.deserialize<ArticleResponse.ContentResponse.VideoResponse?>(
                            it,
                            object : TypeToken<ArticleResponse.ContentResponse.VideoResponse?>() {}.type
                        )
                    } catch (e: Exception) {
                        null
                    }
                }
                // This member is read with get rather than getElement, so a JSON null is passed to
                // the context, and the resulting null list ends up in files all the same.
                val fileResponse =
                    get("file")?.let {
                        try {
                            context?.deserialize<List<ArticleResponse.ContentResponse.FileResponse>?>(
                                it,
                                object :
                                    TypeToken<List<ArticleResponse.ContentResponse.FileResponse>?>() {}.type
                            )
                        } catch (e: Exception) {
                            null
                        }
                    }
                // getElement drops JSON null, so a non-object "media" fails only inside the inner
                // try and nulls just this field.
                val mediaResponse = getElement("media")?.let {
                    try {
                        context?.deserialize<MediaResponse?>(
                            it,
                            object : TypeToken<MediaResponse?>() {}.type
                        )
                    } catch (e: Exception) {
                        null
                    }
                }

                // Each getString reads an absent or JSON null member as null and a number or
                // boolean as its text, so "bundle": 5 becomes "5"; the JSON name "links" fills
                // textWithLink.
                ArticleResponse.ContentResponse(
                    bundle = getString("bundle"),
                    caption = getString("caption"),
                    body = getString("body"),
                    title = getString("title"),
                    mediaItems = mediaItems,
                    referenceCardList = moreResponse,
                    imageList = imageResponse,
                    viewModeSelection = getString("view_mode_selection"),
                    video = videoResponse,
                    podcasts = podcastResponse,
                    quote = getString("quote"),
                    source = getString("source"),
                    script = getString("script"),
                    textWithLink = getString("links"),
                    socialMedia = getString("social_media"),
                    files = fileResponse,
                    media = mediaResponse,
                    backgroundColor = getString("background_color"),
                    dataSource = getString("data_source"),
                    dataTheme = getString("data_theme"),
                    headline = getString("headline"),
                    tldrSummary = getString("tldr_summary")
                )
            }
        } catch (e: Throwable) {
            // Catching Throwable also covers errors thrown from getString, for example
            // UnsupportedOperationException when "title" is an object, and turns the whole block
            // into null instead of failing the enclosing parse.
            null
        }
    }
}
