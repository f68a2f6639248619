/*
 * Converts field types Room cannot store directly into columns and back: Instant to epoch
 * milliseconds, int lists and nested int lists to Gson JSON text, and string lists to comma-joined
 * text; AppDatabase registers the object for all its entities.
 */
package com.valnedor.sg.channel8news.content.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.threeten.bp.Instant

object AppDBConverter {

    @JvmStatic
    @TypeConverter
    fun toInstant(value: Long?): Instant? = value?.let { Instant.ofEpochMilli(it) }

    @JvmStatic
    @TypeConverter
    fun fromInstant(value: Instant?): Long? = value?.toEpochMilli()

    @JvmStatic
    @TypeConverter
    fun fromIntList(value: List<Int>?): String? = Gson().toJson(value, object : TypeToken<List<Int>>() {}.type)

    /**
     * Null or blank text gives null; JSON such as "[1,2]" gives [1, 2].
     */
    @JvmStatic
    @TypeConverter
    fun toIntList(value: String?): List<Int>? =
        if (value.isNullOrBlank()) null
        else Gson().fromJson(value, object : TypeToken<List<Int>>() {}.type)

    @JvmStatic
    @TypeConverter
    fun fromStringList(value: List<String>?): String? {
        // Join with a comma separator.
        return value?.joinToString(",")
    }

    @JvmStatic
    @TypeConverter
    fun toStringList(value: String?): List<String>? {
        // Blank text gives null; pieces are trimmed and empty ones dropped, so "a, ,b" reads back
        // as [a, b].
        return value?.takeIf { it.isNotBlank() }?.split(",")?.map { it.trim() }?.filter { it.isNotBlank() }
    }

    /**
     * Unlike the other writers this takes a non-null list: [[1,2],[3]] is stored as "[[1,2],[3]]".
     */
    @JvmStatic
    @TypeConverter
    fun nestedIntListToString(value: List<List<Int>>): String {
        return Gson().toJson(value)
    }

    @JvmStatic
    @TypeConverter
    fun stringToNestedIntList(value: String?): List<List<Int>>? {
        return value?.takeIf { it.isNotBlank() }?.let {
            val type = object : TypeToken<List<List<Int>>>() {}.type
            Gson().fromJson(it, type)
        }
    }
}
