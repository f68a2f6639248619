/*
 * Launches the main activity with the update hold, opens the font size screen through the main nav
 * controller and clicks the large size button. The stored size is read back by building AppManager
 * on the same preferences file. The screen is then popped and opened again to check that the large
 * button is ticked from storage. idle runs half a second of main-looper time so the click and the
 * stored change settle.
 */
package com.valnedor.sg.channel8news.ui.fontsize

import android.content.Context
import android.os.Looper
import android.widget.RadioButton
import com.google.gson.Gson
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.ui.awaitIdling
import com.valnedor.sg.channel8news.ui.launchMainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The font size setting: the size the user ticks is stored and ticked again on the next visit. */
@RunWith(RobolectricTestRunner::class)
class AppFontFragmentTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun chosenFontSizeIsKept() {
        // A newer app version holds the splash behind its update dialog, before the home tabs open.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launchMainActivity()
        val nav = activity.requireMainNavController()
        nav.navigate(R.id.navigateAppFontSelection)
        // The group's children follow the order of TextSize, so a size's ordinal picks its button;
        // the cast yields null until the group exists, which keeps the poll going.
        val large = awaitIdling("the size buttons") { activity.findViewById<TextSizeRadioGroup>(R.id.rad_group_font)?.getChildAt(TextSize.LARGE.ordinal) as RadioButton? }

        large.performClick()
        idle()

        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("DEP_PREF_APP", Context.MODE_PRIVATE)
        // A new AppManager reads the value from the preferences file rather than from the screen's
        // own state.
        assertEquals(TextSize.LARGE, AppManager(prefs, Gson()).textSize)
        nav.popBackStack()
        nav.navigate(R.id.navigateAppFontSelection)
        // The button is fetched again because the first fragment's views are gone after the pop.
        val again = awaitIdling("the size buttons again") { activity.findViewById<TextSizeRadioGroup>(R.id.rad_group_font)?.getChildAt(TextSize.LARGE.ordinal) as RadioButton? }
        idle()
        assertTrue(again.isChecked)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
