/*
 * Maps a topic id field that arrives as either one integer or an integer array onto
 * SearchResultTopicTid or SearchResultTopicTidList, with every other input raising
 * IllegalStateException.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.valnedor.sg.channel8news.content.model.search.SearchResultTopicTidResponse
import com.valnedor.sg.channel8news.content.model.search.SearchResultTopicTidResponse.SearchResultTopicTid
import com.valnedor.sg.channel8news.content.model.search.SearchResultTopicTidResponse.SearchResultTopicTidList
import java.lang.reflect.Type

class SearchResultTopicTidDeserializer : JsonDeserializer<SearchResultTopicTidResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SearchResultTopicTidResponse {
        return when {
            // Each element goes through asInt without a type check, so "12" becomes 12 and an
            // empty array yields an empty list.
            json != null && json.isJsonArray -> SearchResultTopicTidList(
                json.asJsonArray.map { topicTid -> topicTid.asJsonPrimitive.asInt }
            )
            // A lone value has to be a JSON number, so a string id outside an array is rejected.
            json != null && json.isJsonPrimitive && json.asJsonPrimitive.isNumber -> SearchResultTopicTid(json.asJsonPrimitive.asInt)
            else -> throw IllegalStateException("Cannot parse $json")
        }
    }
}
