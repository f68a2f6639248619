package com.valnedor.sg.channel8news.ui.viewMode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valnedor.sg.channel8news.content.model.enumclass.AppTheme

import javax.inject.Inject

/**
 * The theme starts at SYSTEM_DEFAULT, and setTheme changes only this instance's in-memory value.
 */
open class ThemeModeSettingsViewModel @Inject constructor() : ViewModel() {

    // LiveData to hold the current theme state
    private val _currentTheme = MutableLiveData(AppTheme.SYSTEM_DEFAULT)

    /**
     * Updates the current theme.
     */
    fun setTheme(theme: AppTheme) {
        _currentTheme.value = theme
    }
}
