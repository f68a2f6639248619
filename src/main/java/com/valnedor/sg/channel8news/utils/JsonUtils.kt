package com.valnedor.sg.channel8news.utils

import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/**
 * Strings, numbers and booleans go in as they are; any other value goes in as its Gson JSON.
 */
private fun Any?.toJsonValue(gson: Gson): Any? = when (this) {
    null -> JSONObject.NULL
    is String, is Number, is Boolean -> this
    is Collection<*>, is Array<*> -> toJSONArray(toList(), gson)
    else -> gson.toJsonTree(this).toString().let { json ->
        if (json.startsWith("[")) JSONArray(json) else if (json.startsWith("{")) JSONObject(json) else json
    }
}

fun toJSONObject(map: Map<out String?, Any?>, gson: Gson = Gson()): JSONObject = JSONObject().apply {
    map.forEach { (key, value) -> if (key != null) put(key, value.toJsonValue(gson)) }
}

fun toJSONArray(list: List<Any?>, gson: Gson = Gson()): JSONArray = JSONArray().apply {
    list.forEach { put(it.toJsonValue(gson)) }
}

/** A collection or array as a list; any other value as a list of itself. */
fun Any?.toList(): List<Any?> = when (this) {
    is Collection<*> -> ArrayList<Any?>(this)
    is Array<*> -> asList()
    else -> listOf(this)
}

/** A numeric id as Int, 0 when it is not a number. */
val String?.int: Int
    get() = this?.trim()?.toIntOrNull() ?: 0
