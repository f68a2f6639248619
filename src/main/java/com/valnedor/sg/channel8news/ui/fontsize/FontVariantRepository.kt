/*
 * Exposes the app's font variant and its locale as flows. localeFlow starts from the variant
 * AppManager holds. A shared preferences listener registered through AppManager recomputes it
 * whenever the "PREF_FONT_VARIANT" key changes.
 */
package com.valnedor.sg.channel8news.ui.fontsize

import android.content.SharedPreferences
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.utils.toLocale
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class FontVariantRepository @Inject constructor(private val appManager: AppManager) {
    /**
     * The first value is read at construction, before the listener is registered.
     */
    private val _localeFlow = MutableStateFlow(getCurrentVariantLocale())
    val localeFlow = _localeFlow
    val fontVariantFlow = appManager.fontVariantFlow

    /**
     * Keys other than "PREF_FONT_VARIANT" are ignored.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            "PREF_FONT_VARIANT" -> _localeFlow.value = getCurrentVariantLocale()
        }
    }

    init {
        appManager.initListener(listener)
    }

    private fun getCurrentVariantLocale(): Locale = appManager.fontVariant.value.toLocale()

    fun getCurrentFontVariant(): FontVariant = appManager.fontVariant

    fun setFontVariant(fontVariant: FontVariant) {
        appManager.fontVariant = fontVariant
        getCurrentVariantLocale()
    }
}
