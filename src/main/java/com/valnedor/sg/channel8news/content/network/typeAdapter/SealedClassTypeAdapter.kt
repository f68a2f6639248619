/*
 * Reads and writes sealed-class values as a one-key JSON object whose key names the subclass and
 * whose value holds its fields. Subclass names carry a leading underscore that the key omits: read
 * matches by prefix, write strips it.
 */
package com.valnedor.sg.channel8news.content.network.typeAdapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.valnedor.sg.channel8news.utils.MLog
import kotlin.reflect.KClass

class SealedClassTypeAdapter<T : Any>(
    val kclass: KClass<*>,
    val gson: Gson,
) : TypeAdapter<T>() {

    override fun read(jsonReader: JsonReader): T {
        jsonReader.beginObject()
        val subClassName = jsonReader.nextName()
        val allSubClasses = kclass.sealedSubclasses.map { it.simpleName }
        MLog.e("allSubClasses", "classes$allSubClasses")
        // Matching uses startsWith, so key Foo on subclasses _Foo and _FooBar picks whichever
        // sealedSubclasses lists first; no match throws.
        val subClass: KClass<*> = kclass.sealedSubclasses.find {
            it.simpleName!!.startsWith("_$subClassName")
        } ?: throw Exception("$subClassName is not found to be a data class of the sealed class ${kclass.qualifiedName}")

        val data: T = gson.fromJson(jsonReader, subClass.java)
        jsonReader.endObject()
        // For object subclasses the singleton instance is returned instead of the Gson-built copy,
        // which keeps identity checks working.
        return subClass.objectInstance as? T ?: data
    }

    override fun write(out: JsonWriter, value: T) {
        val json = gson.toJson(value)
        out.beginObject()
        // The value is emitted as raw JSON text from gson.toJson, so for example an instance of
        // _Video is stored under key Video.
        out.name(value.javaClass.canonicalName.split(".").last().removePrefix("_")).jsonValue(json)
        out.endObject()
    }

}
