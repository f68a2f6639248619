package com.valnedor.sg.channel8news.ui.viewMode

import android.content.Context
import android.os.Looper
import com.google.gson.Gson
import com.valnedor.sg.channel8news.content.model.enumclass.AppTheme
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The display settings: theme mode and article text size, kept in the app's preferences. */
@RunWith(RobolectricTestRunner::class)
class ThemeModeViewModelTest {

    private val prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("DEP_PREF_APP", Context.MODE_PRIVATE)
    private val appManager = AppManager(prefs, Gson())

    @Test
    fun chosenThemeIsStoredAndReachesTheThemeFlow() {
        val themeRepository = ThemeRepository(appManager)
        val viewModel = ThemeModeViewModel(themeRepository, TextSizeRepository(appManager))

        viewModel.setTheme(AppTheme.DARK)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(AppTheme.DARK, viewModel.theme.value)
        assertEquals(AppTheme.DARK.ordinal, prefs.getInt(ThemeRepository.APP_THEME_MODE, -1))
        // The applied theme is a separate value: it stays LIGHT until the screen applies one.
        assertEquals(AppTheme.LIGHT, themeRepository.activeTheme.value)
    }

    @Test
    fun chosenTextSizeReachesItsObservers() {
        val viewModel = TextSizeViewModel(TextSizeRepository(appManager))
        val seen = mutableListOf<TextSize>()
        viewModel.textSizeLiveData.observeForever { seen += it }

        viewModel.setTextSize(TextSize.LARGE)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(TextSize.LARGE, seen.last())
    }
}
