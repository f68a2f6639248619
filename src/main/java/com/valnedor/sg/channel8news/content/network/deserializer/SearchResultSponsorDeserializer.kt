/*
 * Turns a JSON value that is either one number or an array of numbers into the single or list form
 * of SearchResultSponsorResponse, and throws IllegalStateException for anything else.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.valnedor.sg.channel8news.content.model.search.SearchResultSponsorResponse
import com.valnedor.sg.channel8news.content.model.search.SearchResultSponsorResponse.SearchResultSponsor
import com.valnedor.sg.channel8news.content.model.search.SearchResultSponsorResponse.SearchResultSponsorList
import java.lang.reflect.Type

class SearchResultSponsorDeserializer : JsonDeserializer<SearchResultSponsorResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SearchResultSponsorResponse {
        return when {
            // Array elements are read with asInt without an isNumber check, so a numeric string
            // such as "7" becomes 7, a non-numeric string throws NumberFormatException, and []
            // gives an empty list.
            json != null && json.isJsonArray -> SearchResultSponsorList(
                json.asJsonArray.map { sponsorIndex -> sponsorIndex.asJsonPrimitive.asInt }
            )
            // Only a real JSON number qualifies here, so a quoted "7" on its own throws instead of
            // parsing.
            json != null && json.isJsonPrimitive && json.asJsonPrimitive.isNumber -> SearchResultSponsor(
                json.asJsonPrimitive.asInt
            )
            else -> throw IllegalStateException("Cannot parse $json")
        }
    }
}
