/*
 * Property delegate that stores a value of any type T as a JSON string in SharedPreferences, using
 * Gson to convert in both directions.
 */
package com.valnedor.sg.channel8news.manager.preferences

import android.content.SharedPreferences

import com.google.gson.Gson

import java.lang.reflect.Type

import unnamed.DelegatedProperty
import unnamed.ReadWriteDelegate

class GsonPreference<T>(
  private val preferences: SharedPreferences,
  private val name: String,
  private val defaultValue: T,
  private val gson: Gson,
  private val clazz: Class<*>?,
  private val typeToken: Type? = null
) : ReadWriteDelegate<Any, T> {

  /**
   * Decodes with clazz when it is given, else with typeToken. A missing key or stored JSON null
   * yields defaultValue.
   */
  override operator fun getValue(thisRef: Any, property: DelegatedProperty): T {
    val value = preferences.getString(name, null)
    val fromJson: T? = value?.let {
      if(clazz != null) {
        gson.fromJson(it, clazz) as T?
      } else {
        gson.fromJson(it, typeToken)
      }
    }
    return fromJson ?: defaultValue
  }

  override operator fun setValue(thisRef: Any, property: DelegatedProperty, value: T) {
    // Writing a null string removes the key in SharedPreferences, so the next read returns
    // defaultValue.
    val json: String? = if (value != null) {
      gson.toJson(value)
    } else {
      null
    }
    preferences.edit().run {
      putString(name, json)
      apply()
    }
  }
}
