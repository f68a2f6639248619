/*
 * Decodes a field that arrives either as an array of media entries or as a plain string into the
 * matching AnalyticsPhotoGallery case. Null, objects, numbers and booleans throw
 * IllegalArgumentException, so the nullable return type is never null here.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.valnedor.sg.channel8news.content.model.analytics.AnalyticsMediaResponse
import com.valnedor.sg.channel8news.content.model.analytics.AnalyticsPhotoGallery
import java.lang.reflect.Type

class AnalyticsPhotoGalleryDeserializer: JsonDeserializer<AnalyticsPhotoGallery>{

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): AnalyticsPhotoGallery? {
        if (json != null && json.isJsonArray) {
            val array = json.asJsonArray
            // A failing element parse is swallowed and gives PhotoGalleryList(null) instead of an
            // error, so an empty array (empty list) stays distinguishable from an unreadable one
            // (null).
            val photoGalleryNodes: List<AnalyticsMediaResponse>? = try {
                context.deserialize(array, object: TypeToken<List<AnalyticsMediaResponse>>(){}.type)
            } catch (e: Exception) {
                null
            }
            return AnalyticsPhotoGallery.PhotoGalleryList(photoGalleryNodes)
        } else   if (json != null && json.isJsonPrimitive && json.asJsonPrimitive.isString){
            return AnalyticsPhotoGallery.PhotoGalleryString(json.asJsonPrimitive.asString)
        }
        throw IllegalArgumentException("Cannot parse $json")

    }

}
