/*
 * Robolectric test that adds SynopsisListingFragment straight onto the activity's content view and
 * checks that it lists both dramas from page 0 of the synopsis programme list, with an episode
 * request for each drama. Programme 21 has one episode and 22 has none, so waiting for two rows
 * checks that a drama with no episodes is still listed.
 */
package com.valnedor.sg.channel8news.ui.synopsis

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.awaitIdling
import com.valnedor.sg.channel8news.ui.launchMainActivity
import com.valnedor.sg.channel8news.ui.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The synopsis listing page: the dramas the API lists, each with its first episodes, as the home menu makes it. */
@RunWith(RobolectricTestRunner::class)
class SynopsisListingFragmentTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun listsTheDramasOfTheApiWithTheirEpisodes() {
        api.put("v1/entity-list/taxonomy/watch_program/category=synopsis/page=0", """{"uuid":"syn-u","results":[
            {"name":"小娘惹","tid":"21","english_name":"The Little Nyonya","description":"About 21"},
            {"name":"你也可以是天使","tid":"22","english_name":"You Can Be An Angel Too","description":"About 22"}]}""")
        api.put("v1/episodes/21", """{"results":[{"nid":"901","title":"第1集"}]}""")
        api.put("v1/episodes/22", """{"results":[]}""")
        // A newer app version holds the splash behind its update dialog, before the home tabs open.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launchMainActivity()
        // The fragment is made through newInstance with "dark"; nothing here depends on what that
        // argument selects.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SynopsisListingFragment.newInstance("dark")).commitNow()

        val list = awaitIdling("the listed dramas") {
            activity.findViewById<RecyclerView>(R.id.rcv_synopsis_listing)?.takeIf { it.childCount == 2 }
        }

        // The texts are collected from the whole list: both dramas' names, one English name and
        // the one episode title.
        assertTrue(texts(list).containsAll(listOf("小娘惹", "The Little Nyonya", "你也可以是天使", "第1集")))
        // With the list loaded, the not-found container stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.page_not_found_container).visibility)
    }
}
