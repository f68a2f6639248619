/*
 * Reads a member that may arrive either as an image collection object or as a plain string, and
 * wraps each form in its own ImageResolutionPaths subtype. Any other shape is rejected with an
 * exception.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.valnedor.sg.channel8news.content.model.ImageResolutionPaths
import com.valnedor.sg.channel8news.content.model.ImageResolutionPaths.ImageResolutionPathsImageCollection
import com.valnedor.sg.channel8news.content.model.ImageResolutionPaths.ImageResolutionPathsString
import com.valnedor.sg.channel8news.content.network.response.ImageCollectionResponse
import java.lang.reflect.Type

class ImageResolutionPathDeserializer : JsonDeserializer<ImageResolutionPaths> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ImageResolutionPaths? {
        json?.let {
            when {
                it.isJsonObject -> {
                    // A malformed object still yields ImageResolutionPathsImageCollection, only
                    // with a null collection inside, so callers see the object form even when its
                    // contents failed.
                    val imageCollectionResponse = try {
                        context.deserialize<ImageCollectionResponse?>(
                            it.asJsonObject, object : TypeToken<ImageCollectionResponse>() {}.type)
                    } catch (ex: Exception) {
                        null
                    }
                    return ImageResolutionPathsImageCollection(imageCollectionResponse)
                }
                it.isJsonPrimitive && it.asJsonPrimitive.isString -> {
                    return ImageResolutionPathsString(it.asJsonPrimitive?.asString)
                }
            }
        }
        // Reached for null, numbers, booleans and arrays; the exception propagates out of this
        // deserializer to whoever invoked it.
        throw IllegalStateException("Cannot parse $json")
    }
}
