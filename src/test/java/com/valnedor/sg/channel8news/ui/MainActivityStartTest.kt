/*
 * Launches MainActivity from the manifest's launcher intent, with the API answers each test
 * registers per path, and checks where the start ends up. Every test goes through launch(), which
 * pauses the choreographer, marks the device online, then builds the activity and keeps its
 * controller so that close() can shut it down. Waits use awaitIdling, which polls in 100 ms steps
 * of looper time until a value shows up. idle() runs a fixed stretch of looper time, so a later
 * assert can check that a screen has not moved on.
 */
package com.valnedor.sg.channel8news.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import com.google.android.material.tabs.TabLayout
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** The app's start: the launcher activity from the manifest, its splash and what follows it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    private val api = ApiStandIn()
    /**
     * Set by launch(); it stays null only if a test never launched, and then close() skips it.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        // Runs after every test, passed or failed: it closes the activity first, then the api,
        // then lands UAirship.
        controller?.closeAndDrain()
        api.close()
        UAirship.land()
    }

    @Test
    fun splashGoesOnToTheMainTabsWithTheHomeTabsStories() {
        // The menu's one enabled landing_page item has ID 11, which is why the landing answer sits
        // at v1/landing/11.
        api.put("v1/app-info", """{"app_updates":{"android_version":"235","message":""}}""")
        api.put("v1/menu/mobile-menu", """[{"uuid":"m1","title":"新闻","uri":"/mobile-news","weight":0,"enabled":true,
            "data-theme":"light","apiType":"landing_page","ID":11}]""")
        // One dynamic_listing component c1 with the visible label 头条; v1/component/c1 gives its
        // only story, First. The test waits for both texts.
        api.put("v1/landing/11", """{"result":{"uuid":"m1","title":"新闻","layout":[{"layout_section":{"layoutId":"a","component":[
            {"uuid":"c1","label":"头条","label_display":"visible","type":"dynamic_listing","view_mode":"mobile_horizontal"}]}}]}}""")
        api.put("v1/component/c1", """{"result":{"uuid":"c1","data":[
            {"nid":"101","uuid":"u101","title":"First","categories":[{"tid":"5","name":"新闻"}]}]}}""")
        val activity = launch()

        awaitDestination(activity, R.id.mainFragment)
        // visibleTexts skips any view that is not VISIBLE, so a text that exists but is hidden
        // does not count.
        awaitIdling("the home tab's stories") { visibleTexts(activity.window.decorView).takeIf { it.containsAll(listOf("头条", "First")) } }

        val tabs = activity.findViewById<TabLayout>(R.id.main_tab_layout)
        assertTrue(tabs.tabCount > 0)
        // Each tab's label is checked; an empty or null label fails.
        assertTrue((0 until tabs.tabCount).all { !tabs.getTabAt(it)!!.text.isNullOrEmpty() })
    }

    @Test
    fun newerServerVersionHoldsTheSplashBehindTheUpdateDialog() {
        // Version 236 with a message, where the test expects the update dialog to show that
        // message.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launch()

        // Returns as soon as any dialog has been shown. Whether it is still showing is checked
        // after the idle below.
        val dialog = awaitIdling("the update dialog") { ShadowDialog.getLatestDialog() }
        // Ten more seconds of looper time: a splash that moved on after a delay would have done so
        // before the asserts below.
        idle(Duration.ofSeconds(10))

        assertTrue(dialog.isShowing)
        // The dialog's visible texts must include both the app_update string and the server's
        // message.
        assertTrue(visibleTexts(dialog.window!!.decorView).containsAll(listOf(activity.getString(R.string.app_update), "Please update")))
        // The update button reads on the white dialog.
        assertNotEquals(Color.WHITE, (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).currentTextColor)
        // The update dialog keeps navigation on splashFragment.
        assertEquals(R.id.splashFragment, activity.requireMainNavController().currentDestination?.id)
    }

    @Test
    fun ageCheckThatSaysBlockedLeavesOnlyTheAgeGate() {
        // No SDK config is stored on a first start, so the age check runs, in the test mode that
        // reads the device's age signal from the age service too.
        api.put("app-age-api/prod/app-age-api.json",
            """{"android":{"age":18,"popUpMessage":{"8world":{"title":"年龄限制","description":"未满18岁不能使用"}}}}""")
        // The age service's answer for the device. With this userStatus the test expects the start
        // to land on ageRestrictedFragment.
        api.put("api/charles/map/local", """{"userStatus":3}""")
        val activity = launch()

        awaitDestination(activity, R.id.ageRestrictedFragment)
        // Ten more seconds show that the gate holds and does not move on.
        idle(Duration.ofSeconds(10))

        assertEquals(R.id.ageRestrictedFragment, activity.requireMainNavController().currentDestination?.id)
        // The description comes from the popUpMessage in the age config put above.
        assertTrue("未满18岁不能使用" in visibleTexts(activity.window.decorView))
    }

    @Test
    fun backFromAnotherTabStillReturnsHomeAfterABackOnTheHomeTabsRoot() {
        api.put("v1/app-info", """{"app_updates":{"android_version":"235","message":""}}""")
        api.put("v1/menu/mobile-menu", """[{"uuid":"m1","title":"新闻","uri":"/mobile-news","weight":0,"enabled":true,
            "data-theme":"light","apiType":"landing_page","ID":11}]""")
        api.put("v1/landing/11", """{"result":{"uuid":"m1","title":"新闻","layout":[]}}""")
        val activity = launch()
        awaitDestination(activity, R.id.mainFragment)
        // The destination can be reached before the tabs are filled, so this waits until the
        // layout has at least one tab.
        val tabs = awaitIdling("the main tabs") { activity.findViewById<TabLayout>(R.id.main_tab_layout)?.takeIf { it.tabCount > 0 } }
        // The home tab's position, recorded before any back press so that the last assert can
        // compare against it.
        val home = tabs.selectedTabPosition
        // Back on the home tab's root goes on to the system, which may keep the app in the background.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(Duration.ofSeconds(1))

        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == activity.getString(R.string.bottom_nav_tab_podcast) }.view.performClick()
        // The podcast tab is picked by its label, not its index, so this works whatever the tab
        // order is.
        idle(Duration.ofSeconds(1))
        // Back from a non-home tab returns to home, even after the earlier back on the home root.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(Duration.ofSeconds(1))

        assertEquals(home, tabs.selectedTabPosition)
    }

    /**
     * Each test calls this once: it pauses frames, sets the network and keeps the controller for
     * close().
     */
    private fun launch(): MainActivity {
        // The main tabs keep every tab root alive, and an off-screen tab's loading spinner runs
        // forever: a vsync that moves the clock on would never let the looper idle, so frames
        // come only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        // Set before the activity is built, so the device reports an internet-capable default
        // network from the start.
        goOnline()
        // The !! fails the test at once if the manifest gives no launcher activity.
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
    }

    /**
     * The timeout message names the destination by its resource entry name. The lambda returns
     * null for any other destination, so the wait goes on.
     */
    private fun awaitDestination(activity: MainActivity, id: Int) =
        awaitIdling("destination ${activity.resources.getResourceEntryName(id)}") {
            activity.requireMainNavController().currentDestination?.id?.takeIf { it == id }
        }

    /**
     * idleFor moves the looper clock on by the given time and runs every task that falls due
     * within it.
     */
    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)
}
