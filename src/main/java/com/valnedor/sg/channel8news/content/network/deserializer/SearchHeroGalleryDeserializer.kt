/*
 * Accepts a hero gallery given either as an array of strings or as a single string, and wraps each
 * in its own SearchHeroGalleryResponse subtype; any other shape throws.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.valnedor.sg.channel8news.content.model.search.SearchHeroGalleryResponse
import com.valnedor.sg.channel8news.content.model.search.SearchHeroGalleryResponse.SearchHeroGalleryList
import com.valnedor.sg.channel8news.content.model.search.SearchHeroGalleryResponse.SearchHeroGalleryString
import java.lang.reflect.Type

class SearchHeroGalleryDeserializer : JsonDeserializer<SearchHeroGalleryResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SearchHeroGalleryResponse? {
        json?.let {
            when {
                it.isJsonArray -> {
                    // Numbers inside the array become their text, so [1, "a"] gives ["1", "a"]; a
                    // nested object, array or JSON null makes asJsonPrimitive throw, which escapes
                    // this method.
                    return SearchHeroGalleryList(it.asJsonArray.map { it.asJsonPrimitive.asString })
                }
                it.isJsonPrimitive && it.asJsonPrimitive.isString -> {
                    return SearchHeroGalleryString(it.asJsonPrimitive?.asString)
                }

            }
        }
        throw IllegalStateException("Cannot parse $json")
    }
}
