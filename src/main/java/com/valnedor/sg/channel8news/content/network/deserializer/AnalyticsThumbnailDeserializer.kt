/*
 * Decodes a thumbnail that is either a JSON object describing one media entry or a plain string,
 * and wraps it as ThumbnailPhotoObject or ThumbnailPhotoString. Arrays, null and non-string
 * primitives throw IllegalArgumentException, so null is never returned.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.valnedor.sg.channel8news.content.model.analytics.AnalyticsMediaResponse
import com.valnedor.sg.channel8news.content.model.analytics.AnalyticsThumbnailPhoto
import java.lang.reflect.Type

class AnalyticsThumbnailDeserializer: JsonDeserializer<AnalyticsThumbnailPhoto> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): AnalyticsThumbnailPhoto? {
        if (json != null && json.isJsonObject) {
            val obj = json.asJsonObject
            // The object case is checked before the string case; if the object cannot be read as
            // an AnalyticsMediaResponse, the error is swallowed and the wrapper holds null.
            val thumbnail: AnalyticsMediaResponse? = try {
                context.deserialize(obj, object: TypeToken<AnalyticsMediaResponse>(){}.type)
            } catch (e: Exception) {
                null
            }
            return AnalyticsThumbnailPhoto.ThumbnailPhotoObject(thumbnail)
        } else   if (json != null && json.isJsonPrimitive && json.asJsonPrimitive.isString){
            return AnalyticsThumbnailPhoto.ThumbnailPhotoString(json.asJsonPrimitive.asString)
        }
        throw IllegalArgumentException("Cannot parse $json")
    }
}
