package com.valnedor.sg.channel8news.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's start: the launcher activity from the manifest, its splash and what follows it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun newerServerVersionHoldsTheSplashBehindTheUpdateDialog() {
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launch()

        val dialog = await("the update dialog") { ShadowDialog.getLatestDialog() }
        idle(Duration.ofSeconds(10))

        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf(activity.getString(R.string.app_update), "Please update")))
        assertEquals(R.id.splashFragment, activity.requireMainNavController().currentDestination?.id)
    }

    @Test
    fun ageCheckThatSaysBlockedLeavesOnlyTheAgeGate() {
        // No SDK config is stored on a first start, so the age check runs, in the test mode that
        // reads the device's age signal from the age service too.
        api.put("app-age-api/prod/app-age-api.json",
            """{"android":{"age":18,"popUpMessage":{"8world":{"title":"年龄限制","description":"未满18岁不能使用"}}}}""")
        api.put("api/charles/map/local", """{"userStatus":3}""")
        // Keeps the splash until the gate shows (HomeFragment, the main tabs' first page, is not built yet).
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":""}}""")
        val activity = launch()

        awaitDestination(activity, R.id.ageRestrictedFragment)
        idle(Duration.ofSeconds(10))

        assertEquals(R.id.ageRestrictedFragment, activity.requireMainNavController().currentDestination?.id)
        assertTrue("未满18岁不能使用" in texts(activity.window.decorView))
    }

    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun awaitDestination(activity: MainActivity, id: Int) =
        await("destination ${activity.resources.getResourceEntryName(id)}") {
            activity.requireMainNavController().currentDestination?.id?.takeIf { it == id }
        }

    /** Runs the main looper (and its clock) until [value] gives non-null; the API answers on its own threads. */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            idle(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
