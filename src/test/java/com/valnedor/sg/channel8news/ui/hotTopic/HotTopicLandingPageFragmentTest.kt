/*
 * Drives MainActivity under Robolectric to the special report landing destination and checks that
 * the report's component label and its story are listed, and that clicking the story opens the
 * article pager. The test gives api JSON for the landing, its one component and the story's meta,
 * goes online, and launches the app from its launcher intent. It then navigates with the report id
 * and waits task by task for the RecyclerView and then the story destination. itemViewShowing
 * picks the row to click, and close releases api and UAirship after each test.
 */
package com.valnedor.sg.channel8news.ui.hotTopic

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.awaitTaskByTask
import com.valnedor.sg.channel8news.ui.goOnline
import com.valnedor.sg.channel8news.ui.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A special report's landing page, opened as the home landing's special report click opens it. */
@RunWith(RobolectricTestRunner::class)
class HotTopicLandingPageFragmentTest {
    /**
     * One per test instance, closed in close after each test.
     */
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun listsTheReportsComponentsAndOpensAStory() {
        // The report's landing names one component, c1, whose label 头条 is one of the texts the
        // list must show.
        api.put("v1/landing/77", """{"result":{"uuid":"sr","title":"专题","layout":[{"layout_section":{"layoutId":"a","component":[
            {"uuid":"c1","label":"头条","label_display":"visible","type":"dynamic_listing","view_mode":"mobile_horizontal"}]}}]}}""")
        // c1 holds one story, nid 101, whose title First is the text the test later clicks.
        api.put("v1/component/c1", """{"result":{"uuid":"c1","data":[
            {"nid":"101","uuid":"u101","title":"First","categories":[{"tid":"5","name":"新闻"}]}]}}""")
        // Meta for story 101, the story the click opens.
        api.put("v1/article-meta/101", """[{"web_view":"False","id":"101","data-theme":"light"}]""")
        // A newer app version holds the app on its splash screen, over which the report opens.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val app = RuntimeEnvironment.getApplication()
        goOnline()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() takes the activity through create, start, resume and visible, so its main nav
        // controller exists before navigating.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val navController = activity.requireMainNavController()

        // 77 is the id whose landing JSON was put above; the other two arguments go along with it.
        navController.navigate(R.id.navigateHotTopicLandingPageFragment, bundleOf(
            "screenMode" to "light", "special_report_id" to 77, "key_url" to "https://www.newsportal.example/special"))

        val list = awaitTaskByTask("the report's components") {
            // Null until both the component label and the story title are among the list's texts.
            activity.findViewById<RecyclerView>(R.id.rv_content)?.takeIf { texts(it).containsAll(listOf("头条", "First")) }
        }
        itemViewShowing(list, "First").performClick()
        awaitTaskByTask("the story") { navController.currentDestination?.takeIf { it.id == R.id.swipeArticleFragment } }
        // The clicked story's nid, 101, must arrive in the new back stack entry's arguments.
        assertEquals("101", navController.currentBackStackEntry?.arguments?.getString("KEY_STORY_ID"))
    }

    /** The innermost clickable view that holds the text [text]. */
    private fun itemViewShowing(root: View, text: String): View {
        // Depth-first search in child order: the first TextView whose text equals text exactly
        // wins, and other leaf views give null.
        fun find(view: View): View? = when (view) {
            is TextView -> view.takeIf { it.text.toString() == text }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The !! throws if no TextView under root shows the text.
        var view = find(root)!!
        // Climbs from the TextView, which counts itself, to the nearest view with a click
        // listener, which for a list item is the row.
        while (!view.hasOnClickListeners()) view = view.parent as View
        return view
    }
}
