package com.valnedor.sg.channel8news.ui.viewMode

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.Gson
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.AppTheme
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.awaitIdling
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The dark mode setting: the manual switch stores the theme; following the system overrides it. */
@RunWith(RobolectricTestRunner::class)
class ThemeModeFragmentTest {
    private val api = ApiStandIn()
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("DEP_PREF_APP", Context.MODE_PRIVATE)

    @After
    fun close() {
        api.close()
        UAirship.land()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // SharedPreferenceUtils keeps the first test's preferences for the whole run.
        SharedPreferenceUtils.clearAllSharedPreferences()
    }

    // The switches are read right after each tap: idling the looper would let MainActivity apply the
    // new night mode, and Robolectric's activity recreation then loops.

    @Test
    fun chosenDarkModeIsKept() {
        val activity = open()
        switch(activity, R.id.switch_dark_mode).performClick()

        assertEquals(AppTheme.DARK, AppManager(prefs, Gson()).theme)
        assertTrue(isDarkThemeSwitchEnabled())
    }

    @Test
    fun followingTheSystemLocksTheManualSwitchAndKeepsItsChoice() {
        val activity = open()
        val dark = switch(activity, R.id.switch_dark_mode)
        val system = switch(activity, R.id.switch_system_mode)
        dark.performClick()
        system.performClick()

        assertEquals(AppTheme.SYSTEM_DEFAULT, AppManager(prefs, Gson()).theme)
        assertFalse(dark.isEnabled)
        assertFalse(dark.isChecked)

        // Leaving system mode brings the saved manual choice back.
        system.performClick()
        assertEquals(AppTheme.DARK, AppManager(prefs, Gson()).theme)
        assertTrue(dark.isChecked)
        assertTrue(dark.isEnabled)
    }

    private fun open(): MainActivity {
        val activity = launch()
        activity.requireMainNavController().navigate(R.id.navigateThemeModeFragment)
        awaitIdling("the theme screen") { activity.findViewById<SwitchMaterial>(R.id.switch_dark_mode) }
        return activity
    }

    private fun switch(activity: MainActivity, id: Int): SwitchMaterial = activity.findViewById(id)

    private fun launch(): MainActivity {
        // A newer app version holds the splash behind its update dialog, before the home tabs open.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val app = RuntimeEnvironment.getApplication()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }
}
