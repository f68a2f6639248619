/*
 * Decodes a podcast field that is either an array of media entries or a string into PodcastList or
 * PodcastString. Any other shape, including null and numeric primitives, throws
 * IllegalStateException rather than the IllegalArgumentException that the gallery and thumbnail
 * decoders use.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.valnedor.sg.channel8news.content.model.analytics.AnalyticsMediaResponse
import com.valnedor.sg.channel8news.content.model.analytics.AnalyticsPodcast
import java.lang.reflect.Type

class AnalyticsPodcastDeserializer : JsonDeserializer<AnalyticsPodcast> {


    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): AnalyticsPodcast? {
        if (json != null && json.isJsonArray) {
            val array = json.asJsonArray
            // Errors while reading the list are dropped and yield PodcastList(null), so one
            // malformed entry loses the whole list but not the enclosing response.
            val analyticsPodcastList: List<AnalyticsMediaResponse>? = try {
                context.deserialize(array, object : TypeToken<List<AnalyticsMediaResponse>>() {}.type)
            } catch (e: Exception) {
                null
            }
            return AnalyticsPodcast.PodcastList(analyticsPodcastList)
        } else if (json != null && json.isJsonPrimitive && json.asJsonPrimitive.isString) {
            return AnalyticsPodcast.PodcastString(json.asJsonPrimitive.asString)
        }
        throw IllegalStateException("Cannot parse $json")
    }
}
