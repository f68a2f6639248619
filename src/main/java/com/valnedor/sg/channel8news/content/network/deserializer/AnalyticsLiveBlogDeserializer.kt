/*
 * Turns an analytics live-blog value that arrives as either a JSON object or a JSON string into
 * the matching AnalyticsLiveBlog variant for Gson. Objects go back through the Gson context as
 * AnalyticsMediaResponse, and strings are kept as raw text.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.valnedor.sg.channel8news.content.model.analytics.AnalyticsLiveBlog
import com.valnedor.sg.channel8news.content.model.analytics.AnalyticsMediaResponse
import java.lang.reflect.Type

class AnalyticsLiveBlogDeserializer : JsonDeserializer<AnalyticsLiveBlog> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): AnalyticsLiveBlog {
        return if (json != null && json.isJsonObject) {
            val jsonObject = json.asJsonObject
            context!!
            AnalyticsLiveBlog.LiveBlogObject(
                    try {
                        // Any exception while mapping the object is caught, so a malformed object
                        // still yields a LiveBlogObject, but with a null payload.
                        context.deserialize<AnalyticsMediaResponse>(jsonObject, object : TypeToken<AnalyticsMediaResponse>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
            )
        } else if (json != null && json.isJsonPrimitive && json.asJsonPrimitive.isString) {
            val jsonPrimitive = json.asJsonPrimitive
            AnalyticsLiveBlog.LiveBlogString(
                    jsonPrimitive.asString
            )
        } else {
            // Numbers, booleans, arrays and JSON null all end up here and fail with this
            // exception.
            throw IllegalArgumentException("Cannot parse $json")
        }
    }
}
