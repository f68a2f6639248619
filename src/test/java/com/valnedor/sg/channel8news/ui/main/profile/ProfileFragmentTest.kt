/*
 * Tests the profile screen with no user signed in, reached from the held splash by navigating the
 * main graph to the profile graph. openProfile, used by the first two tests, launches the app and
 * waits task by task until the menu list shows the log-in label. The third test puts one activity
 * into night mode while keeping the stored theme in line with the process default. It then
 * measures the contrast of a font variant label against the first solid background behind it.
 */
package com.valnedor.sg.channel8news.ui.main.profile

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.AppTheme
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.awaitTaskByTask
import com.valnedor.sg.channel8news.ui.closeAndDrain
import com.valnedor.sg.channel8news.ui.launchMainActivity
import com.valnedor.sg.channel8news.ui.splash.SplashFragment
import com.valnedor.sg.channel8news.ui.viewMode.ThemeRepository
import com.valnedor.sg.channel8news.ui.visibleTexts
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The profile screen of a signed-out user. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun aSignedOutProfileOffersTheLogIn() {
        // The menu is returned only once the log-in label is visible, so the header has already
        // bound.
        val (activity, menu) = openProfile()
        // The header row, its avatar drawn from the placeholder, offers the log-in.
        assertTrue(visibleTexts(menu).contains(activity.getString(R.string.sub_title_profile_pre_login)))
    }

    @Test
    fun theProfileStaysOpenWhenTheServerHasNoProfileMenu() {
        // The server has no v1/profile-menu: the screen's fetch of it fails with a 404.
        val (activity, menu) = openProfile()
        // The failure is detected through the log, by waiting for a message containing 404 under
        // the Exception tag.
        awaitTaskByTask("the failed fetch") { ShadowLog.getLogsForTag("Exception").firstOrNull { "404" in it.msg } }
        // Twenty more rounds of 100 ms give the failure's handling time to act before the screen
        // is checked.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        // After the failure, the menu must still be on screen and still offer the log-in.
        assertTrue(menu.isShown && activity.getString(R.string.profile_log_in) in visibleTexts(menu))
    }

    /** The profile screen of MainActivity from the launcher, and its menu list once the header shows. */
    private fun openProfile(): Pair<MainActivity, RecyclerView> {
        // A newer app version holds the app on its splash screen.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launchMainActivity()
        val splash = awaitTaskByTask("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }

        splash.mainNavController.navigate(R.id.profile_nav_graph)

        // Waits for the rv_menu list whose visible texts include the log-in label.
        return activity to awaitTaskByTask("the profile header") {
            activity.findViewById<RecyclerView>(R.id.rv_menu)?.takeIf { activity.getString(R.string.profile_log_in) in visibleTexts(it) }
        }
    }

    @Test
    fun inDarkModeTheFontVariantLabelsReadOnTheirRow() {
        val app = RuntimeEnvironment.getApplication()
        // The stored theme keeps the night mode that earlier tests left (a change would recreate their activities,
        // still alive); this activity alone is in dark mode.
        val theme = when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> AppTheme.DARK
            AppCompatDelegate.MODE_NIGHT_NO -> AppTheme.LIGHT
            else -> AppTheme.SYSTEM_DEFAULT
        }
        // Stored as the enum's ordinal under ThemeRepository.APP_THEME_MODE in DEP_PREF_APP.
        // commit, unlike apply, writes before it returns, so the launch below reads the new value.
        app.getSharedPreferences("DEP_PREF_APP", Context.MODE_PRIVATE).edit().putInt(ThemeRepository.APP_THEME_MODE, theme.ordinal).commit()
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // localNightMode is set on the built but not yet created activity, so its first inflation
        // is already dark.
        controller.get().delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
        val activity = controller.setup().get()
        val splash = awaitTaskByTask("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }

        splash.mainNavController.navigate(R.id.profile_nav_graph)

        // Waits until the first font variant option is actually shown, not merely inflated.
        val simplified = awaitTaskByTask("the font variant row") { activity.findViewById<TextView>(R.id.option_one)?.takeIf { it.isShown } }
        // The label's ground is the first background behind it.
        var ground: View = simplified
        // Climbs the parents until a background is a ColorDrawable or a GradientDrawable that has
        // a color, skipping views without one.
        while (ground.background !is ColorDrawable && (ground.background as? GradientDrawable)?.color == null) ground = ground.parent as View
        // A GradientDrawable's color is a ColorStateList, and its default color is the one used.
        val groundColor = (ground.background as? ColorDrawable)?.color ?: (ground.background as GradientDrawable).color!!.defaultColor
        // calculateContrast returns the ratio from 1 to 21; 4.5 is the minimum this test accepts.
        val contrast = ColorUtils.calculateContrast(simplified.currentTextColor, groundColor)
        // closeAndDrain runs before the assertion, so the activity is torn down even when the
        // check fails.
        controller.closeAndDrain()
        assertTrue("contrast $contrast", contrast >= 4.5)
    }
}
