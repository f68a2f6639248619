/*
 * Maps a chosen app theme onto AppCompat's global night mode, then reports the concrete theme in
 * effect to the activity's theme view model.
 */
package com.valnedor.sg.channel8news.ui

import androidx.appcompat.app.AppCompatDelegate
import com.valnedor.sg.channel8news.content.model.enumclass.AppTheme
import com.valnedor.sg.channel8news.utils.isSystemDarkTheme

internal class ThemeChangeHandler(
    private val activity: MainActivity,
) {
    fun handle(theme: AppTheme) {
        val nightMode = when (theme) {
            AppTheme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            AppTheme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            AppTheme.SYSTEM_DEFAULT -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)

        // SYSTEM_DEFAULT is resolved to a concrete theme here. For example, with the system in
        // dark mode it sets MODE_NIGHT_FOLLOW_SYSTEM above but reports DARK, so the view model
        // never receives SYSTEM_DEFAULT.
        val activeTheme = when (theme) {
            AppTheme.DARK -> AppTheme.DARK
            AppTheme.LIGHT -> AppTheme.LIGHT
            AppTheme.SYSTEM_DEFAULT -> if (activity.isSystemDarkTheme()) AppTheme.DARK else AppTheme.LIGHT
        }
        activity.themeModeViewModel.updateActiveTheme(activeTheme)
    }
}
