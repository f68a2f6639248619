/*
 * Keeps the user's chosen theme in a StateFlow backed by AppManager, and separately tracks the
 * theme actually applied. setTheme writes only to AppManager. The theme flow changes only when the
 * listener handed to AppManager sees the APP_THEME_MODE key, and it then rereads the value from
 * AppManager.
 */
package com.valnedor.sg.channel8news.ui.viewMode

import android.content.SharedPreferences

import com.valnedor.sg.channel8news.content.model.enumclass.AppTheme
import com.valnedor.sg.channel8news.manager.AppManager

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class ThemeRepository @Inject constructor(private val appManager: AppManager) {

    companion object {
        const val APP_THEME_MODE = "app_theme_mode"
    }

    // Source of the truth
    private val _theme: MutableStateFlow<AppTheme> = MutableStateFlow(fetchTheme())
    val theme: StateFlow<AppTheme> = _theme

    // Holds effective theme (applied)
    private val _activeTheme: MutableStateFlow<AppTheme> = MutableStateFlow(AppTheme.LIGHT)
    /**
     * Starts as LIGHT whatever the stored choice is, and stays so until updateActiveTheme is
     * called.
     */
    val activeTheme: StateFlow<AppTheme> = _activeTheme


    // keeping the listener as variable
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == APP_THEME_MODE) {
            // The listener rereads AppManager instead of using the callback arguments, so theme
            // matches the stored value; other keys are ignored.
            _theme.value = fetchTheme()
        }
    }




    init {
        // setTheme never writes _theme itself, so theme only reflects a new choice once this
        // listener fires.
        appManager.initListener(listener)
    }

    private fun fetchTheme(): AppTheme {
        return appManager.theme
    }

    fun setTheme(theme: AppTheme) {
        appManager.theme = theme
    }

    fun updateActiveTheme(theme: AppTheme) {
        _activeTheme.value = theme

    }

}
