/*
 * Accepts a topic given either as one JSON string or as an array of them and wraps it in the list
 * or string form of SearchResultTopicResponse, rejecting every other shape with
 * IllegalStateException.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.valnedor.sg.channel8news.content.model.search.SearchResultTopicResponse
import com.valnedor.sg.channel8news.content.model.search.SearchResultTopicResponse.SearchResultTopicList
import com.valnedor.sg.channel8news.content.model.search.SearchResultTopicResponse.SearchResultTopicString
import java.lang.reflect.Type

class SearchResultTopicDeserializer : JsonDeserializer<SearchResultTopicResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SearchResultTopicResponse {
        return when {
            // Elements are converted with asString, which turns any primitive into text, so [5,
            // true, "news"] becomes ["5", "true", "news"]; only a nested object or array throws.
            json != null && json.isJsonArray -> SearchResultTopicList(
                json.asJsonArray.map { topicIndex -> topicIndex.asJsonPrimitive.asString }
            )
            // A single bare number or boolean is not converted like array elements are; it must be
            // a JSON string or it throws.
            json != null && json.isJsonPrimitive && json.asJsonPrimitive.isString -> SearchResultTopicString(
                json.asJsonPrimitive.asString
            )
            else -> throw IllegalStateException("Cannot parse $json")
        }
    }
}
