package com.valnedor.sg.channel8news.utils

import android.content.res.Configuration
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UrlThemeLocaleTest {

    @Test
    fun pathIsTakenFromFullUrlsAndBarePathsStay() {
        assertEquals("/news/a-story?page=2", getPathFromUrl("https://www.newsportal.example/news/a-story?page=2"))
        assertEquals("/news/a-story", "/news/a-story".getPathFromUrl())
        assertEquals("", getPathFromUrl(null))
    }

    @Test
    fun inAppUrlsAreTheDeeplinkHostsOnly() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        assertTrue(activity.isInAppUrl("https://vibes.newsportal.example/x"))
        assertFalse(activity.isInAppUrl("https://www.other.example/x"))
        assertFalse(activity.isInAppUrl(null))
    }

    @Test
    fun statusBarFollowsTheScreenState() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)

        activity.setStatusBarTheme(StatusBarState.DARK)
        @Suppress("DEPRECATION")
        assertEquals(activity.getColorCompat(R.color.black_2), activity.window.statusBarColor)
        assertFalse(controller.isAppearanceLightStatusBars)

        activity.setAppTheme(StatusBarState.PINK)
        @Suppress("DEPRECATION")
        assertEquals(activity.getColorCompat(R.color.pink), activity.window.statusBarColor)
        assertTrue(controller.isAppearanceLightStatusBars)
    }

    @Test
    fun savedLanguageCodeBecomesTheConfigurationLocale() {
        val base = Configuration()
        assertEquals(Locale("zh", "SG"), base.withAppLocale("zh_SG").locales[0])
        assertEquals(Locale("en"), base.withAppLocale("en").locales[0])
        assertEquals(Locale("zh", "SG"), base.withAppLocale(null).locales[0])
    }

    @Test
    fun traditionalVariantConvertsSimplifiedText() {
        assertEquals("简体中文", "简体中文".applyFontVariant(FontVariant.SIMPLIFIED))
        assertEquals("簡體中文", "简体中文".applyFontVariant(FontVariant.TRADITIONAL))
        assertEquals("简体中文", "簡體中文".updateFontVariant(FontVariant.SIMPLIFIED))
    }
}
