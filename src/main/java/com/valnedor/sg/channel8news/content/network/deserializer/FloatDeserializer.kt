/*
 * Gson deserializer for Float that accepts JSON numbers and numeric strings alike.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class FloatDeserializer : JsonDeserializer<Float> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Float? {
        try {
            // Both 2.5 and "2.5" give 2.5f; unparsable text gives null, and an object reaches the
            // catch.
            return json?.asString?.toFloatOrNull()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
