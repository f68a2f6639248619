package com.valnedor.sg.channel8news.ui.article

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.awaitTaskByTask
import com.valnedor.sg.channel8news.ui.closeAndDrain
import com.valnedor.sg.channel8news.ui.common.customview.CustomSelectableHtmlTextView
import com.valnedor.sg.channel8news.ui.splash.SplashFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The article's 字号 popup: a tap on a size in it resizes the article's body. */
@RunWith(RobolectricTestRunner::class)
class TextSizePopupTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun aTapOnTheLargestSizeEnlargesTheBody() {
        // A newer app version holds the app on its splash screen, which opens the article.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        api.put("v1/article-meta/1005", """[{"web_view":"False","id":"1005","data-theme":"light"}]""")
        api.put("v1/article/1005", """[{"nid":"1005","uuid":"u1005","title":"Tide tables","categories":[{"tid":"5","name":"新闻"}],
            "content":[{"bundle":"text","body":"<p>High tide comes at noon.</p>"}]}]""")
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val activity = controller.get()
        try {
            val splash = awaitTaskByTask("the splash screen") {
                activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                    ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
            }
            splash.openArticleFragment("1005")
            val before = awaitTaskByTask("the body") { body(activity)?.takeIf { it.isLaidOut } }.textSize

            activity.findViewById<View>(R.id.btn_text_size).performClick()
            val popup = awaitTaskByTask("the popup") { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing } }
            val largest = awaitTaskByTask("the laid out options") {
                popup.contentView.findViewById<ViewGroup>(R.id.rg_text_scale_options).takeIf { it.isLaidOut }?.let { it.getChildAt(it.childCount - 1) }
            }
            val xy = IntArray(2).also(largest::getLocationInWindow)
            val x = xy[0] + largest.width / 2f
            val y = xy[1] + largest.height / 2f
            val root = popup.contentView.rootView
            val down = SystemClock.uptimeMillis()
            root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))

            awaitTaskByTask("the enlarged body") { body(activity)?.takeIf { it.textSize > before } }
        } finally {
            controller.closeAndDrain()
        }
    }

    private fun body(activity: MainActivity): CustomSelectableHtmlTextView? =
        find(activity.window.decorView) { it is CustomSelectableHtmlTextView && "High tide comes at noon." in it.text } as CustomSelectableHtmlTextView?

    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }
}
