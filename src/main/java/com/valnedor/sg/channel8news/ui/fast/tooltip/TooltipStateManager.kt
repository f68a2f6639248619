/*
 * Keeps a dismissed flag for each tooltip in a private SharedPreferences file and mirrors the
 * flags into Compose state. ensureInit loads all three flags once, and callers run it before
 * reading the state values. setDismissed writes the preference and then updates the matching
 * state, so readers see the change without reloading.
 */
package com.valnedor.sg.channel8news.ui.fast.tooltip

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit

object TooltipStateManager {
    const val TOOLTIP_PREFS = "tooltip_prefs"

    const val PREF_NAV_TOOLTIP = "pref_nav_tooltip"
    const val PREF_EXPAND_TOOLTIP = "pref_expand_tooltip"
    const val PREF_VIEW_MORE_TOOLTIP = "pref_view_more_tooltip"

    val navDismissedState = mutableStateOf(false)
    val expandDismissedState = mutableStateOf(false)
    val viewMoreDismissedState = mutableStateOf(false)

    /**
     * Set after the first load, so later ensureInit calls skip reading preferences and don't pick
     * up changes made elsewhere.
     */
    private var initialized = false

    private fun tooltipPrefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(TOOLTIP_PREFS, Context.MODE_PRIVATE)

    fun ensureInit(context: Context) {
        if (initialized) return
        val prefs = tooltipPrefs(context)
        navDismissedState.value = prefs.getBoolean(PREF_NAV_TOOLTIP, false)
        expandDismissedState.value = prefs.getBoolean(PREF_EXPAND_TOOLTIP, false)
        viewMoreDismissedState.value = prefs.getBoolean(PREF_VIEW_MORE_TOOLTIP, false)
        initialized = true
    }

    fun setDismissed(context: Context, key: String, value: Boolean) {
        val prefs = tooltipPrefs(context)
        prefs.edit { putBoolean(key, value) }
        // A key other than the three constants is still saved but updates no state.
        when (key) {
            PREF_VIEW_MORE_TOOLTIP -> viewMoreDismissedState.value = value
            PREF_NAV_TOOLTIP -> navDismissedState.value = value
            PREF_EXPAND_TOOLTIP -> expandDismissedState.value = value
        }
    }
}
