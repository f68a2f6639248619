/*
 * Accepts search result categories sent either as a string array or as one string, and wraps each
 * form in its SearchResultCategoriesResponse subtype, rejecting anything else with
 * IllegalStateException.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.valnedor.sg.channel8news.content.model.search.SearchResultCategoriesResponse
import com.valnedor.sg.channel8news.content.model.search.SearchResultCategoriesResponse.SearchResultCategoryList
import com.valnedor.sg.channel8news.content.model.search.SearchResultCategoriesResponse.SearchResultCategoryString
import java.lang.reflect.Type

class SearchResultCategoriesDeserializer : JsonDeserializer<SearchResultCategoriesResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SearchResultCategoriesResponse? {
        json?.let {
            when {
                it.isJsonArray -> {
                    // An empty array gives an empty list; an element that is an object, array or
                    // JSON null makes asJsonPrimitive throw out of the method.
                    return SearchResultCategoryList(it.asJsonArray.map { it.asJsonPrimitive.asString })
                }
                it.isJsonPrimitive && it.asJsonPrimitive.isString -> {
                    return SearchResultCategoryString(it.asJsonPrimitive?.asString)
                }

            }
        }
        // Also reached for a lone number, since only string primitives are accepted at the top
        // level.
        throw IllegalStateException("Cannot parse $json")
    }
}
