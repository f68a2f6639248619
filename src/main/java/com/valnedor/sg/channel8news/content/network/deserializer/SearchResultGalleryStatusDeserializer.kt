/*
 * Turns a JSON value that may be either one boolean or an array of booleans into the matching
 * SearchResultGalleryStatusResponse subtype, so one model field can take both shapes; any other
 * input, including a Kotlin null element, ends in IllegalStateException.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.valnedor.sg.channel8news.content.model.search.SearchResultGalleryStatusResponse
import com.valnedor.sg.channel8news.content.model.search.SearchResultGalleryStatusResponse.SearchResultGalleryStatus
import com.valnedor.sg.channel8news.content.model.search.SearchResultGalleryStatusResponse.SearchResultGalleryStatusList
import java.lang.reflect.Type

class SearchResultGalleryStatusDeserializer : JsonDeserializer<SearchResultGalleryStatusResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SearchResultGalleryStatusResponse {
        return when {
            // The array branch is checked first, and its elements are not type-checked: Gson reads
            // strings and numbers as text, so [true, "true", 1] gives [true, true, false], while a
            // nested object or array throws.
            json != null && json.isJsonArray -> SearchResultGalleryStatusList(
                json.asJsonArray.map { galleryStatusIndex -> galleryStatusIndex.asJsonPrimitive.asBoolean }
            )
            // A lone value must really be a boolean, so "true" as a string falls to the else
            // branch even though it would pass inside an array.
            json != null && json.isJsonPrimitive && json.asJsonPrimitive.isBoolean -> SearchResultGalleryStatus(
                json.asJsonPrimitive.asBoolean
            )
            else -> throw IllegalStateException("Cannot parse $json")
        }
    }
}
