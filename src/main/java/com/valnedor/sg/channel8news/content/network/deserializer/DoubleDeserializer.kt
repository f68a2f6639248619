/*
 * Gson deserializer for Double that accepts JSON numbers and numeric strings alike.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class DoubleDeserializer : JsonDeserializer<Double> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Double? {
        try {
            // Both 1.5 and "1.5" give 1.5; "abc" gives null, and an object makes asString throw
            // into the catch.
            return json?.asString?.toDoubleOrNull()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
