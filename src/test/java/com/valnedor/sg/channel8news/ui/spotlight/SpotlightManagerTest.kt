/*
 * Robolectric test of SpotlightManager running through its targets on a plain FragmentActivity
 * with a bare Fragment as host. The manager gets a listener that records start and end, and a
 * MixPanelViewModel built from the Hilt singleton component with an analytics proxy. Targets are
 * added out of order before triggerIfTargetsReady starts the run. After each click the test checks
 * the target view's parent chain against the decor view and the stored new_on_boarding_index.
 */
package com.valnedor.sg.channel8news.ui.spotlight

import android.app.Application
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.MainAppSingletonComponent
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.ui.MixPanelViewModel
import com.valnedor.sg.channel8news.ui.spotlight.shape.Shape
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpotlightManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun land() = UAirship.land()

    /**
     * Draws a circle whose radius scales with value, 40 pixels at value 1.
     */
    private val circle = object : Shape {
        override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) =
            canvas.drawCircle(point.x, point.y, 40f * value, paint)
    }

    @Test
    fun targetsShowInIndexOrderAndEachOverlayTapSavesProgressUntilTheRunEnds() {
        // The preferences helper must be initialised before the manager stores progress through
        // it.
        SharedPreferenceUtils.init(app)
        UAirship.takeOff(app, null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        // Analytics is not what this job is about: the manager here takes every call and does nothing.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsManager::class.java)) { _, _, _ -> null } as AnalyticsManager
        val component = MainAppSingletonComponent(ApplicationContextModule(app))
        val ended = mutableListOf<String>()
        val manager = SpotlightManager()
        manager.initialize(fragment, object : OnSpotlightListener {
            override fun onStarted() { ended += "started" }
            override fun onEnded() { ended += "ended" }
        }, MixPanelViewModel(component.mixPanelRepositoryProvider.get(), analytics))
        val second = View(activity)
        val first = View(activity)
        // The second target is added first with index 1, so showing the first target before it
        // proves that the index, not the insertion order, sets the order.
        manager.addTarget(second, View(activity), circle, 0, 1)
        manager.addTarget(first, View(activity), circle, 0, 0)

        // The 2 matches the two targets added above.
        manager.triggerIfTargetsReady(2)

        // A shown target sits inside an overlay attached to the decor view, hence the check on its
        // grandparent.
        assertSame(activity.window.decorView, (first.parent as View).parent)
        first.performClick()
        assertEquals(0, SharedPreferenceUtils.getInt("new_on_boarding_index"))
        // After its tap the first target is detached and index 0 is stored; the second target is
        // then shown.
        assertNull(first.parent)
        assertSame(activity.window.decorView, (second.parent as View).parent)
        second.performClick()
        assertEquals(1, SharedPreferenceUtils.getInt("new_on_boarding_index"))
        // After the last tap the overlay holding the second target is itself removed, and the
        // listener has seen one start and one end.
        assertNull((second.parent as View).parent)
        assertEquals(listOf("started", "ended"), ended)
    }
}
