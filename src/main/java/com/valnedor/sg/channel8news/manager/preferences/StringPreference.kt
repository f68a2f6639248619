/*
 * Property delegate backed by one String entry in SharedPreferences under name, always returning a
 * non-null String.
 */
package com.valnedor.sg.channel8news.manager.preferences

import android.content.SharedPreferences
import unnamed.DelegatedProperty
import unnamed.ReadWriteDelegate

class StringPreference(
  private val preferences: SharedPreferences,
  private val name: String,
  private val defaultValue: String
) : ReadWriteDelegate<Any, String> {

  /**
   * getString has a nullable return type, so the elvis falls back to defaultValue and keeps the
   * result non-null.
   */
  override operator fun getValue(thisRef: Any, property: DelegatedProperty): String {
    return preferences.getString(name, defaultValue) ?: defaultValue
  }

  override operator fun setValue(thisRef: Any, property: DelegatedProperty, value: String) {
    preferences.edit().run {
      putString(name, value)
      apply()
    }
  }
}
