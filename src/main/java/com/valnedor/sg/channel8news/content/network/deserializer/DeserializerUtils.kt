/*
 * Null-tolerant Gson helpers shared by the deserializers in this package.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Reified T lets the TypeToken capture the caller's full type; a null context or any Exception
 * gives null.
 */
inline fun <reified T> JsonElement.deserializeObject(context: JsonDeserializationContext?): T? {
    if (context == null) return null
    return try {
        context.deserialize<T>(
            this,
            object : TypeToken<T?>() {}.type
        )
    } catch (e: Exception) {
        null
    }
}

/**
 * An absent or JSON null member gives null, while a JSON object here makes asString throw.
 */
fun JsonObject.getString(key: String): String? {
    return get(key)?.let { if (it.isJsonNull) null else it.asString }
}

/**
 * Any other non-null member, such as an array, makes the cast throw ClassCastException.
 */
fun JsonObject.getJsonObject(memberName: String): JsonObject? {
    return get(memberName)?.let { if (it.isJsonNull) null else it as JsonObject }
}

fun JsonObject.getElement(memberName: String): JsonElement? {
    return get(memberName)?.let { if (it.isJsonNull) null else it }
}
