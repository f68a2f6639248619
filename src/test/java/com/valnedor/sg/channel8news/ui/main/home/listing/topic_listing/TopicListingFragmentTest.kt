package com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.awaitIdling
import com.valnedor.sg.channel8news.ui.launchMainActivity
import com.valnedor.sg.channel8news.ui.texts
import com.valnedor.sg.channel8news.utils.getMainBackgroundColor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A topic's listing page: the topic's header and its stories from the API. */
@RunWith(RobolectricTestRunner::class)
class TopicListingFragmentTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun listsTheStoriesOfTheTopic() {
        val list = openTopic("light")
        assertTrue(texts(list).toString(), texts(list).contains("防疫"))
    }

    @Test
    fun onADarkPageTheStoriesReadOnItsGround() {
        // The topic names no theme of its own; the page that opens it is dark.
        val list = openTopic("dark")
        val title = awaitIdling("a story's title") { findText(list, "第一则新闻") }
        val contrast = ColorUtils.calculateContrast(title.currentTextColor, list.context.getMainBackgroundColor("dark"))
        assertTrue("contrast $contrast", contrast >= 4.5)
    }

    /** The topic listing of MainActivity, with the page's screen mode, once its two stories are listed. */
    private fun openTopic(screenMode: String): RecyclerView {
        api.put("v1/topic/77", """{"results":[{"tid":"77","uuid":"topic-u","name":"防疫","name_english":"Covid","url":"/topic/covid"}]}""")
        api.put("v1/entity-list/topic/77/page=0", """{"uuid":"list-u","results":[
            {"nid":"501","uuid":"s1","title":"第一则新闻"},{"nid":"502","uuid":"s2","title":"第二则新闻"}]}""")
        api.put("v1/entity-list/topic/77", """{"results":[]}""")
        // A newer app version holds the splash behind its update dialog, before the home tabs open.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launchMainActivity()
        val fragment = TopicListingFragment().apply { arguments = bundleOf("KEY_ID" to "77", "KEY_SCREEN_MODE" to screenMode) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        return awaitIdling("the topic's stories") {
            activity.findViewById<RecyclerView>(R.id.rv_content)?.takeIf { texts(it).containsAll(listOf("第一则新闻", "第二则新闻")) }
        }
    }

    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
