package com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.awaitIdling
import com.valnedor.sg.channel8news.ui.launchMainActivity
import com.valnedor.sg.channel8news.ui.texts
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
        api.put("v1/topic/77", """{"results":[{"tid":"77","uuid":"topic-u","name":"防疫","name_english":"Covid","url":"/topic/covid"}]}""")
        api.put("v1/entity-list/topic/77/page=0", """{"uuid":"list-u","results":[
            {"nid":"501","uuid":"s1","title":"第一则新闻"},{"nid":"502","uuid":"s2","title":"第二则新闻"}]}""")
        api.put("v1/entity-list/topic/77", """{"results":[]}""")
        // A newer app version holds the splash behind its update dialog, before the home tabs open.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launchMainActivity()
        val fragment = TopicListingFragment().apply { arguments = bundleOf("KEY_ID" to "77", "KEY_SCREEN_MODE" to "light") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = awaitIdling("the topic's stories") {
            activity.findViewById<RecyclerView>(R.id.rv_content)?.takeIf { texts(it).containsAll(listOf("第一则新闻", "第二则新闻")) }
        }
        assertTrue(texts(list).toString(), texts(list).contains("防疫"))
    }
}
