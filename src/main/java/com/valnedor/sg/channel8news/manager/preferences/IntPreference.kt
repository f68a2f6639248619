/*
 * Property delegate backed by one Int entry in SharedPreferences under name. Reading an absent key
 * gives defaultValue.
 */
package com.valnedor.sg.channel8news.manager.preferences

import android.content.SharedPreferences
import unnamed.DelegatedProperty
import unnamed.ReadWriteDelegate

class IntPreference(
  private val preferences: SharedPreferences,
  private val name: String,
  private val defaultValue: Int
) : ReadWriteDelegate<Any, Int> {

  override operator fun getValue(thisRef: Any, property: DelegatedProperty): Int {
    return preferences.getInt(name, defaultValue)
  }

  /**
   * Each assignment opens a new editor and applies it, so a read straight after sees the new
   * value.
   */
  override operator fun setValue(thisRef: Any, property: DelegatedProperty, value: Int) {
    preferences.edit().run {
      putInt(name, value)
      apply()
    }
  }
}
