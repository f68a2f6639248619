/*
 * Gives the theme screen a view model that forwards theme writes to the shared ThemeRepository. It
 * exposes the repository's theme StateFlow and the text size flow for the UI to observe. It is
 * registered as a lifecycle observer, but every lifecycle callback is empty.
 */
package com.valnedor.sg.channel8news.ui.viewMode

import com.valnedor.sg.channel8news.content.model.enumclass.AppTheme
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository

import javax.inject.Inject

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ThemeModeViewModel @Inject constructor(
    private val themeRepository: ThemeRepository,
    textSizeRepository: TextSizeRepository
) : BaseViewModel(), DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    fun setTheme(theme: AppTheme) {
        themeRepository.setTheme(theme)
    }

    /**
     * Unlike setTheme, this only records the applied theme in the repository's activeTheme flow
     * and persists nothing.
     */
    fun updateActiveTheme(theme: AppTheme) {
        themeRepository.updateActiveTheme(theme)
    }

    // Expose textSize flow
    val textSize = textSizeRepository.textSizeFlow

    // Gives UI a stateFlow for current theme
    val theme = themeRepository.theme

}
