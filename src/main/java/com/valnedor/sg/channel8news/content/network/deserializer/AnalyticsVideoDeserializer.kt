/*
 * Turns an analytics video value that arrives as either a JSON array or a JSON string into the
 * matching AnalyticsVideo variant for Gson. Array elements go back through the Gson context as
 * AnalyticsMediaResponse items, and strings are kept as raw text.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.valnedor.sg.channel8news.content.model.analytics.AnalyticsMediaResponse
import com.valnedor.sg.channel8news.content.model.analytics.AnalyticsVideo
import java.lang.reflect.Type

class AnalyticsVideoDeserializer : JsonDeserializer<AnalyticsVideo> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): AnalyticsVideo {
        return if (json != null && json.isJsonArray) {
            val jsonArray = json.asJsonArray
            context!!
            AnalyticsVideo.VideoList(
                    try {
                        // The anonymous TypeToken keeps the List element type, which erasure would
                        // otherwise lose. Any failure in any element gives a VideoList with a null
                        // list, not a partial one.
                        context.deserialize<List<AnalyticsMediaResponse>>(jsonArray, object : TypeToken<List<AnalyticsMediaResponse>>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
            )
        } else if (json != null && json.isJsonPrimitive && json.asJsonPrimitive.isString) {
            val jsonPrimitive = json.asJsonPrimitive
            AnalyticsVideo.VideoString(
                    jsonPrimitive.asString
            )
        } else {
            // Objects, numbers, booleans and JSON null all end up here and fail with this
            // exception.
            throw IllegalArgumentException("Cannot parse $json")
        }
    }
}
