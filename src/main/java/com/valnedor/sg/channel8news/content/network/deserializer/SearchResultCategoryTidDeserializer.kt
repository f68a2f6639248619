/*
 * Accepts category ids sent either as an array or as one JSON number, and wraps them as Int values
 * in the matching SearchResultCategoryTidResponse subtype; other shapes throw.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.valnedor.sg.channel8news.content.model.search.SearchResultCategoryTidResponse
import com.valnedor.sg.channel8news.content.model.search.SearchResultCategoryTidResponse.SearchResultCategoryTid
import com.valnedor.sg.channel8news.content.model.search.SearchResultCategoryTidResponse.SearchResultCategoryTidList
import java.lang.reflect.Type

class SearchResultCategoryTidDeserializer : JsonDeserializer<SearchResultCategoryTidResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SearchResultCategoryTidResponse? {
        json?.let {
            when {
                it.isJsonArray -> {
                    // Elements go through asInt, which also parses numeric strings, so ["5", 7]
                    // gives [5, 7], while "x" throws NumberFormatException.
                    return SearchResultCategoryTidList(it.asJsonArray.map { it.asJsonPrimitive.asInt })
                }
                // At the top level only a number is accepted, so a lone "5" string falls through
                // to the exception.
                it.isJsonPrimitive && it.asJsonPrimitive.isNumber -> {
                    return SearchResultCategoryTid(it.asJsonPrimitive?.asInt)
                }

            }
        }
        throw IllegalStateException("Cannot parse $json")
    }
}
