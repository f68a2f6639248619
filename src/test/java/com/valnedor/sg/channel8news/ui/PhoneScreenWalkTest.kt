/*
 * Walks the screens reachable from the start on a 360 by 740 dp xhdpi phone, reaching each one by
 * a tap sent to the real view hierarchy. touch() first asks receiver() which view a tap at the
 * target's middle would land on, and asserts that this view is the target, inside it, or contains
 * it. Only then does it dispatch the down and up events. checkFits runs over every view under a
 * root: each shown clickable or non-blank text must have a size, and a view outside scrolling
 * containers must also lie inside the display and take a tap at its middle. settle() gives two
 * seconds of looper time after each step.
 */
package com.valnedor.sg.channel8news.ui

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The screens within reach of the start on a phone of 360 by 740 dp, each reached by a touch on the
 * real view: every control that shows has a size, lies on the screen and takes the touch at its middle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PhoneScreenWalkTest {
    private val api = ApiStandIn()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        controller?.closeAndDrain()
        api.close()
        UAirship.land()
    }

    @Test
    fun theScreensNearTheStartFitAPhoneAndTakeTouches() {
        api.put("v1/menu/mobile-menu", """[{"uuid":"m1","title":"新闻","uri":"/mobile-news","weight":0,"enabled":true,
            "data-theme":"light","apiType":"landing_page","ID":11}]""")
        api.put("v1/landing/11", """{"result":{"uuid":"m1","title":"新闻","layout":[{"layout_section":{"layoutId":"a","component":[
            {"uuid":"c1","label":"头条","label_display":"visible","type":"dynamic_listing","view_mode":"mobile_horizontal"}]}}]}}""")
        // Two stories. Only the first, 海港新灯塔, has article answers, because it is the one opened
        // later.
        api.put("v1/component/c1", """{"result":{"uuid":"c1","data":[
            {"nid":"101","uuid":"u101","title":"海港新灯塔","categories":[{"tid":"5","name":"新闻"}]},
            {"nid":"102","uuid":"u102","title":"夜市重开","categories":[{"tid":"5","name":"新闻"}]}]}}""")
        api.put("v1/article-meta/101", """[{"web_view":"False","id":"101","data-theme":"light"}]""")
        api.put("v1/article/101", """[{"nid":"101","uuid":"u101","title":"海港新灯塔","categories":[{"tid":"5","name":"新闻"}],
            "content":[{"bundle":"text","body":"<p>灯塔今晚首次亮灯。</p>"}]}]""")
        goOnline()
        // An off-screen tab's loading spinner runs forever: frames come only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        // The launch intent goes straight to buildActivity, and the controller is kept for
        // close().
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .also { controller = it }.setup().get()
        // The home tab must show the first story before any check runs.
        awaitIdling("the home tab's stories") { visibleTexts(activity.window.decorView).takeIf { "海港新灯塔" in it } }
        checkFits("home", activity.window.decorView)

        // Each bottom tab is reached by a tap on its shown label. Every screen it opens is
        // checked.
        for (tab in listOf("视频", "收听", "游戏", "阅读")) {
            // shownText throws if no visible text view has this label, which fails the walk at
            // that tab.
            touch(shownText(activity.window.decorView, tab))
            settle()
            checkFits(tab, activity.window.decorView)
        }
        for (button in listOf(R.id.btn_search, R.id.btn_inbox, R.id.btn_profile, R.id.btn_expand)) {
            // The visible texts before the tap: a tap that changes nothing visible and opens no
            // dialog fails the assert below.
            val before = visibleTexts(activity.window.decorView)
            touch(activity.findViewById(button))
            settle()
            val screen = activity.resources.getResourceEntryName(button)
            // The category row's arrow opens the navigation dialog; the top bar's buttons open screens.
            val dialog = if (button == R.id.btn_expand) ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } else null
            // A top-bar button must either open a showing dialog or change the visible texts.
            assertTrue("$screen opens nothing", dialog != null || visibleTexts(activity.window.decorView) != before)
            // When a dialog opened, its own window is checked rather than the activity's.
            checkFits(screen, dialog?.window?.decorView ?: activity.window.decorView)
            dialog?.dismiss()
            // Only a screen is left with back. A dialog is dismissed instead, so back does not
            // also leave the tab.
            if (dialog == null) activity.onBackPressedDispatcher.onBackPressed()
            settle()
        }
        touch(shownText(activity.window.decorView, "海港新灯塔"))
        // The body text comes from the v1/article/101 answer put above.
        awaitIdling("the article") { visibleTexts(activity.window.decorView).takeIf { it.any { t -> "灯塔今晚首次亮灯" in t } } }
        checkFits("article", activity.window.decorView)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // 快讯 comes last: the FAST tab plays its shorts on the whole screen, without the tab bar to leave by.
        touch(shownText(activity.window.decorView, "快讯"))
        settle()
        checkFits("快讯", activity.window.decorView)
    }

    /**
     * 20 steps of 100 ms give 2 s of looper time. The 20 ms sleeps, 400 ms in all, give the API's
     * threads real time to answer.
     */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * all() lists views depth first, so of several visible matches the one found last wins. It
     * throws if none is shown.
     */
    private fun shownText(root: View, text: String): View =
        all(root).last { it is TextView && it.text.toString() == text && it.isShown && it.getGlobalVisibleRect(Rect()) }

    /** A tap at the middle of [view]'s visible part, as a finger gives it: the touch reaches it or a view inside it. */
    private fun touch(view: View) {
        // getGlobalVisibleRect returns false when no part of the view is visible, and the assert
        // names the view.
        val rect = Rect().also { assertTrue("${name(view)} is off the screen", view.getGlobalVisibleRect(it)) }
        val handler = receiver(view.rootView, rect.exactCenterX(), rect.exactCenterY())
        // The tap can land on a view inside the target, such as a text in a clickable row, or on a
        // clickable parent that holds the target.
        assertTrue("a touch on ${name(view)} reaches ${handler?.let(::name)}", handler != null && (inside(handler, view) || inside(view, handler)))
        // Down and up share one time, as a quick tap gives.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // The events go to the root, so the real dispatch picks the receiver, not the test.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, rect.exactCenterX(), rect.exactCenterY(), 0))
        // Runs whatever the click posted before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Each control that shows (a clickable view, a text) has a size; one outside a list lies on the screen and takes its touches. */
    private fun checkFits(screen: String, root: View) {
        val size = root.resources.displayMetrics
        // The display in pixels: 360 dp at xhdpi's 2.0 density gives 720 px across.
        val display = Rect(0, 0, size.widthPixels, size.heightPixels)
        for (view in all(root)) {
            val text = view is TextView && view.text.isNotBlank()
            // A view is skipped if it is hidden, is neither clickable nor a non-blank text, or has
            // a parent with no visible part. The elvis continue also skips a view whose parent is
            // not a View, such as the root.
            if (!view.isShown || !(view.isClickable || text) || !onScreen(view.parent as? View ?: continue)) continue
            assertTrue("$screen: ${name(view)} is 0 px", view.width > 0 && view.height > 0)
            // A view inside a scrolling container can lie partly off the screen until it is
            // scrolled, so for such views only the size is checked.
            if (inList(view)) continue
            val at = IntArray(2).also(view::getLocationOnScreen)
            // For example, a view at x 700 that is 40 px wide ends at 740, past the 720 px width,
            // and fails.
            assertTrue("$screen: ${name(view)} falls off the screen", display.contains(Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)))
            if (!view.isClickable) continue
            // Only clickable views must take a tap. A plain text only needs to fit.
            val handler = receiver(root, at[0] + view.width / 2f, at[1] + view.height / 2f)
            assertTrue("$screen: a touch on ${name(view)} reaches ${handler?.let(::name)}", handler != null && (inside(handler, view) || inside(view, handler)))
        }
    }

    /** The view that takes a touch at (x, y) on the screen: the top-most clickable view there. */
    private fun receiver(root: View, x: Float, y: Float): View? {
        // found keeps the deepest clickable view passed on the way down, which is the one said to
        // take the touch.
        var found: View? = null
        var view: View? = root
        while (view != null) {
            if (view.isClickable) found = view
            val group = view as? ViewGroup ?: break
            // Children are read from last to first and then sorted by z, highest first. The sort
            // is stable, so among equal z the later child, drawn on top, is tried first.
            view = (group.childCount - 1 downTo 0).map(group::getChildAt).sortedByDescending { it.z }.firstOrNull {
                val at = IntArray(2).also(it::getLocationOnScreen)
                // The bounds are half-open: a point on the left edge is inside, a point on the
                // right edge is not. Views that are not VISIBLE never take the touch.
                it.visibility == View.VISIBLE && x >= at[0] && y >= at[1] && x < at[0] + it.width && y < at[1] + it.height
            }
        }
        return found
    }

    /**
     * True when any part of the view shows on the screen.
     */
    private fun onScreen(view: View) = view.getGlobalVisibleRect(Rect())

    /**
     * The walk starts at the parent, so a RecyclerView or scroll view does not count as lying in a
     * list itself.
     */
    private fun inList(view: View): Boolean = generateSequence(view.parent as? View) { it.parent as? View }.any {
        it is RecyclerView || it is ScrollView || it is NestedScrollView || it is HorizontalScrollView || it is AbsListView || it is ViewPager2
    }

    /**
     * A view counts as inside itself, so inside(v, v) is true.
     */
    private fun inside(view: View, parent: View) = generateSequence(view) { it.parent as? View }.any { it === parent }

    /**
     * The root comes first, then each child's subtree in child order.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Only ids with a nonzero top byte, as resource ids have, are looked up. A generated id below
     * 2^24 has no entry name.
     */
    private fun name(view: View) = view.javaClass.simpleName +
        (if (view.id != View.NO_ID && view.id ushr 24 != 0) "#" + view.resources.getResourceEntryName(view.id) else "") +
        ((view as? TextView)?.text?.let { " \"$it\"" } ?: "")
}
