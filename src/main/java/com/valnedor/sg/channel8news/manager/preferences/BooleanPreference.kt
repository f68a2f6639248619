/*
 * Property delegate that reads and writes one boolean in SharedPreferences under name, returning
 * defaultValue when the key is absent.
 */
package com.valnedor.sg.channel8news.manager.preferences

import android.content.SharedPreferences
import unnamed.DelegatedProperty
import unnamed.ReadWriteDelegate

class BooleanPreference(
  private val preferences: SharedPreferences,
  private val name: String,
  private val defaultValue: Boolean
) : ReadWriteDelegate<Any, Boolean> {

  override operator fun getValue(thisRef: Any, property: DelegatedProperty): Boolean {
    return preferences.getBoolean(name, defaultValue)
  }

  /**
   * apply() updates the in-memory value at once and writes to disk in the background.
   */
  override operator fun setValue(thisRef: Any, property: DelegatedProperty, value: Boolean) {
    preferences.edit().run {
      putBoolean(name, value)
      apply()
    }
  }
}
