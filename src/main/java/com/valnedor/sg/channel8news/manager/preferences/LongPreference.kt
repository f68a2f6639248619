/*
 * Property delegate backed by one Long entry in SharedPreferences under name. Reading an absent
 * key gives defaultValue.
 */
package com.valnedor.sg.channel8news.manager.preferences

import android.content.SharedPreferences
import unnamed.DelegatedProperty
import unnamed.ReadWriteDelegate

class LongPreference(
  private val preferences: SharedPreferences,
  private val name: String,
  private val defaultValue: Long
) : ReadWriteDelegate<Any, Long> {

  override operator fun getValue(thisRef: Any, property: DelegatedProperty): Long {
    return preferences.getLong(name, defaultValue)
  }

  /**
   * Each assignment opens a new editor and applies it, so a read straight after sees the new
   * value.
   */
  override operator fun setValue(thisRef: Any, property: DelegatedProperty, value: Long) {
    preferences.edit().run {
      putLong(name, value)
      apply()
    }
  }
}
