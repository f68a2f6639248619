/*
 * Keeps three tooltip-dismissed flags as Compose state mirrored in a private preferences file, so
 * composables that read a flag recompose when it changes. ensureInit loads the stored values once,
 * and setDismissed saves a flag and updates its matching state in the same call.
 */
package com.valnedor.sg.channel8news.ui.main.compose

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit

object TooltipStateManager {
  val navDismissedState: MutableState<Boolean> = mutableStateOf(false)
        

  val expandDismissedState: MutableState<Boolean> = mutableStateOf(false)
        

  val viewMoreDismissedState: MutableState<Boolean> = mutableStateOf(false)

  private var initialized: Boolean = false

  private fun tooltipPrefs(context: Context): SharedPreferences {
      return context.applicationContext.getSharedPreferences(TOOLTIP_PREFS,
          Context.MODE_PRIVATE)
  }

  fun ensureInit(ctx: Context) {
      // After the first load, state changes only through setDismissed, so later calls have no need
      // to reread preferences.
      if (initialized) return
      val sp = tooltipPrefs(ctx)
      navDismissedState.value = sp.getBoolean(PREF_NAV_TOOLTIP, false)
      expandDismissedState.value = sp.getBoolean(PREF_EXPAND_TOOLTIP, false)
      viewMoreDismissedState.value = sp.getBoolean(PREF_VIEWMORE_TOOLTIP, false)
      initialized = true
  }

  fun setDismissed(ctx: Context, key: String, value: Boolean) {
      tooltipPrefs(ctx).edit { putBoolean(key, value) }

      // A key other than the three constants is still saved but updates no state.
      when (key) {
          PREF_NAV_TOOLTIP -> navDismissedState.value = value
          PREF_EXPAND_TOOLTIP -> expandDismissedState.value = value
          PREF_VIEWMORE_TOOLTIP -> viewMoreDismissedState.value = value
      }
  }
}
