/*
 * Robolectric test that adds SourceListingFragment for source 31 straight onto the activity's
 * content view and waits until its list shows both stories registered with api. The source's
 * details come from a taxonomy path and its stories from page 0 of the source's list, whose pager
 * reports a single page. The header texts are then found in the same RecyclerView, so the header
 * and the stories share one list.
 */
package com.valnedor.sg.channel8news.ui.sourcelisting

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

/** A source's listing page: the source's header, then its stories from the API. */
@RunWith(RobolectricTestRunner::class)
class SourceListingFragmentTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun listsTheStoriesOfTheSource() {
        api.put("v1/entity-list/taxonomy/source/tid=31", """{"results":[{"name":"联合早报","tid":"31","uuid":"src-u","english_name":"Zaobao","description":"新闻来源"}]}""")
        api.put("v1/entity-list/source/31/page=0", """{"results":[{"nid":"701","title":"来源新闻一"},{"nid":"702","title":"来源新闻二"}],
            "pager":{"count":2,"pages":1,"items_per_page":15,"current_page":0,"next_page":0}}""")
        // A newer app version holds the splash behind its update dialog, before the home tabs open.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launchMainActivity()
        // The tid argument must match the 31 in both registered paths.
        val fragment = SourceListingFragment().apply { arguments = bundleOf("tid" to 31) }
        // commitNow adds the fragment at once over what the navigation host shows, with no
        // navigation step.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = awaitIdling("the source's stories") {
            activity.findViewById<RecyclerView>(R.id.rv_content)?.takeIf { texts(it).containsAll(listOf("来源新闻一", "来源新闻二")) }
        }
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("联合早报", "Zaobao")))
    }
}
