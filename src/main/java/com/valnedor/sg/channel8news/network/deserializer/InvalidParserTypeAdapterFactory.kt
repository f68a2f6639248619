/*
 * Wraps the adapter Gson would otherwise use for a type so a value that fails to parse is logged,
 * skipped and read as null instead of failing the whole document. Writing goes straight through to
 * that adapter.
 */
package com.valnedor.sg.channel8news.network.deserializer

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.valnedor.sg.channel8news.utils.MLog

class InvalidParserTypeAdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // Passing this factory makes Gson return the next adapter after it, so the wrapper never
        // wraps itself.
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<Any?>() {
            override fun write(out: JsonWriter, value: Any?) {
                delegate.write(out, value as T)
            }

            override fun read(input: JsonReader?): Any? {
                return try {
                    // Any Throwable from the delegate is caught, not just JSON syntax errors.
                    delegate.read(input)
                } catch (e: Throwable) {
                    MLog.e("Wrong data type", e.message.orEmpty())
                    // Skip the malformed value so parsing can continue
                    input?.skipValue()
                    return null
                }
            }
        } as TypeAdapter<T>
    }
}
