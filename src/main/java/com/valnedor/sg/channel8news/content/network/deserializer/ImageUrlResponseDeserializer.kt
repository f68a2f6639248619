/*
 * Reads an image URL member that may arrive as a bare string, as a one-entry object wrapping a
 * string, or as a full media object, and wraps the result in the matching ImageUrlResponse
 * subtype. The order of the checks decides which form wins, because a one-entry string object
 * would also fit the media path.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.valnedor.sg.channel8news.content.model.ImageUrlResponse
import com.valnedor.sg.channel8news.content.model.ImageUrlResponse.ImageUrlMediaResponse
import com.valnedor.sg.channel8news.content.model.ImageUrlResponse.ImageUrlString
import com.valnedor.sg.channel8news.content.network.response.MediaResponse
import java.lang.reflect.Type

class ImageUrlResponseDeserializer : JsonDeserializer<ImageUrlResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ImageUrlResponse? {
        json?.let {
            when {
                it.isJsonPrimitive && it.asJsonPrimitive.isString -> {
                    return ImageUrlString(it.asJsonPrimitive?.asString)
                }
                it.isJsonObject -> {
                    val jsonObject = it.asJsonObject
                    // Special case for the image url structure that returns a map of one element
                    // so we unpackage the map
                    with (jsonObject.entrySet()) {
                        // For {"k": "a.jpg"} the result is ImageUrlString("a.jpg"); an empty
                        // object, a single non-string value such as {"k": 5}, or two or more
                        // entries all fall through to MediaResponse.
                        val value = firstOrNull()?.value
                        if (size == 1 && value != null && value.isJsonPrimitive && value.asJsonPrimitive.isString) {
                            return ImageUrlString(value.asString)
                        }
                    }

                    val mediaRes = try {
                        context.deserialize<MediaResponse?>(jsonObject, object : TypeToken<MediaResponse>() {}.type)
                    } catch (ex: Exception) {
                        null
                    }
                    return ImageUrlMediaResponse(mediaRes)
                }
            }
        }
        // Null, numbers, booleans and arrays end here.
        throw IllegalStateException("Cannot parse $json")
    }
}
