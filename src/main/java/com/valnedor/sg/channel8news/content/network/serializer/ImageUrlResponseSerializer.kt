/*
 * Turns an ImageUrlResponse back into JSON for Gson: the string form becomes a JSON string and the
 * media form becomes a full object tree, so both shapes can be written back.
 */
package com.valnedor.sg.channel8news.content.network.serializer

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.valnedor.sg.channel8news.content.model.ImageUrlResponse
import com.valnedor.sg.channel8news.content.network.response.MediaResponse
import java.lang.reflect.Type

class ImageUrlResponseSerializer : JsonSerializer<ImageUrlResponse> {
    override fun serialize(
        src: ImageUrlResponse,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return when (src) {
            is ImageUrlResponse.ImageUrlString -> JsonPrimitive(src.value)
            is ImageUrlResponse.ImageUrlMediaResponse -> Gson().toJsonTree(src.value, MediaResponse::class.java)
            else -> JsonObject()
        }
    }
}
