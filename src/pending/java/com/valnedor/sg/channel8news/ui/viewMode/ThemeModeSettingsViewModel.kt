package com.valnedor.sg.channel8news.ui.viewMode

import com.valnedor.sg.channel8news.content.model.enumclass.AppTheme

import javax.inject.Inject

import unnamed.ObservableLiveData
import unnamed.ViewModelBase

/**
 * The theme starts at SYSTEM_DEFAULT, and setTheme changes only this instance's in-memory value.
 */
open class ThemeModeSettingsViewModel @Inject constructor() : ViewModelBase() {

    // LiveData to hold the current theme state
    private val _currentTheme = ObservableLiveData(AppTheme.SYSTEM_DEFAULT)

    /**
     * Updates the current theme.
     */
    fun setTheme(theme: AppTheme) {
        _currentTheme.value = theme
    }
}
