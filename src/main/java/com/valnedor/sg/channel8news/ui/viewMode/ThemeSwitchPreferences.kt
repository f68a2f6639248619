package com.valnedor.sg.channel8news.ui.viewMode

import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils

/** The theme screen's two switches, kept in preferences; both are off until the user turns one on. */
fun isDarkThemeSwitchEnabled(): Boolean =
    SharedPreferenceUtils.getBoolean(ThemeModeFragment.MANUAL_THEME_MODE, false)

fun setDarkThemeSwitchEnabled(enabled: Boolean) =
    SharedPreferenceUtils.saveBoolean(ThemeModeFragment.MANUAL_THEME_MODE, enabled)

fun isSystemThemeSwitchEnabled(): Boolean =
    SharedPreferenceUtils.getBoolean(ThemeModeFragment.SYSTEM_THEME_MODE, false)

fun setSystemThemeSwitchEnabled(enabled: Boolean) =
    SharedPreferenceUtils.saveBoolean(ThemeModeFragment.SYSTEM_THEME_MODE, enabled)
