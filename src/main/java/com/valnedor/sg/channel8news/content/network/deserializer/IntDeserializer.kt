package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class IntDeserializer : JsonDeserializer<Int> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Int? {
        try {
            // Whole numbers only: "12" gives 12, while "12.0" or "abc" give null.
            return json?.asString?.toIntOrNull()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
