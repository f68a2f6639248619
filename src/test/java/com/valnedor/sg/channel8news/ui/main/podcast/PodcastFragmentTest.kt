/*
 * Tests the listen tab by adding a SubNavHostFragment for the podcast graph on top of
 * MainActivity, whose splash is held by the update-dialog answer. ApiStandIn serves two TTS
 * categories with a playlist each. The tests poll with await until the resumed category page shows
 * the expected number of playlist rows, then check tab titles, rows and headings, or follow view
 * more to the whole playlist page. shownPage finds that page by walking the host's nested child
 * fragment managers, because the category pages sit below the host's own fragments.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.main.SubNavHostFragment
import com.valnedor.sg.channel8news.ui.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The listen tab: PodcastFragment as the main pager hosts it, previewing the API's TTS playlist. */
@RunWith(RobolectricTestRunner::class)
class PodcastFragmentTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun listenTabListsThePlaylistOfTheNewsCategory() {
        val host = openListenTab()
        // Two rows, matching the two items served for category 7.
        val playlist = await("the news playlist") { shownPage(host)?.playlistShowing(2) }

        assertEquals(R.id.podcastFragment, host.navController.currentDestination?.id)
        // Only the two titles are compared, so any other visible text in the rows does not matter.
        assertEquals(listOf("First", "Second"), visibleTexts(playlist).filter { it == "First" || it == "Second" })
        val heading = shownPage(host)!!.requireView().findViewById<TextView>(R.id.tv_playlist_sub_heading)
        // The heading carries the category name and the count: category 7 with 2 items here, and
        // category 8 with 1 item in the next test.
        assertEquals("新闻播放列表 2 集", heading.text.toString())
    }

    @Test
    fun aCategoryTabShowsThatCategorysPlaylist() {
        val host = openListenTab()
        await("the news playlist") { shownPage(host)?.playlistShowing(2) }

        // The tabs: the realtime news category, then the API's categories in order.
        val tabs = host.requireView().findViewById<TabLayout>(R.id.tab_tts_category)
        // The first two tabs share one name, so index 2 is the second served category, tid 8,
        // which the next line selects.
        assertEquals(listOf("新闻", "新闻", "财经"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(2)!!.select()

        // Selecting the tab resumes a different page, which shownPage picks up; one row matches
        // category 8's single item.
        val playlist = await("the finance playlist") { shownPage(host)?.playlistShowing(1) }
        assertEquals(true, visibleTexts(playlist).contains("Third"))
        val heading = shownPage(host)!!.requireView().findViewById<TextView>(R.id.tv_playlist_sub_heading)
        assertEquals("财经播放列表 1 集", heading.text.toString())
    }

    @Test
    fun viewMoreOpensTheCategorysWholePlaylist() {
        val host = openListenTab()
        await("the news playlist") { shownPage(host)?.playlistShowing(2) }

        shownPage(host)!!.requireView().findViewById<View>(R.id.view_more).performClick()
        // Runs the click's navigation before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.podcastPlaylistFragment, host.navController.currentDestination?.id)
        val playlistPage = await("the playlist page") {
            // The playlist page is the host's primary navigation fragment once the navigation has
            // committed.
            host.childFragmentManager.primaryNavigationFragment as? PodcastPlaylistFragment
        }
        val list = await("the whole playlist") {
            // Two rows, the same items category 7 served.
            playlistPage.view?.findViewById<RecyclerView>(R.id.rv_playlist)?.takeIf { it.childCount == 2 }
        }
        assertEquals(listOf("First", "Second"), visibleTexts(list).filter { it == "First" || it == "Second" })
        // The page title is the heading without its count.
        assertEquals("新闻播放列表", playlistPage.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
    }

    /**
     * Every answer is put before the launch, so the tab's first requests already find theirs.
     */
    private fun openListenTab(): SubNavHostFragment {
        // A newer app version holds the splash, so only the tab added below runs.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        api.put("v1/tts/categories/source=news", """{"result":[
            {"tid":"7","name":"新闻","english_name":"news"},{"tid":"8","name":"财经","english_name":"finance"}]}""")
        api.put("v1/tts/playlist/category=7/source=news", """{"result":[
            {"id":"101","title":"First","article_tts":{"audio_id":"a1"}},{"id":"102","title":"Second","article_tts":{"audio_id":"a2"}}]}""")
        api.put("v1/tts/playlist/category=8/source=news", """{"result":[{"id":"103","title":"Third","article_tts":{"audio_id":"a3"}}]}""")
        val app = RuntimeEnvironment.getApplication()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Starts MainActivity from the launcher intent; setup takes it through create, start and
        // resume.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        // The main pager's host for the listen tab: the tab graph starting at PodcastFragment.
        val host = SubNavHostFragment.create(R.navigation.podcast_nav_graph, null, R.id.podcastFragment)
        // commitNow adds the host synchronously, so it has its view and nav controller when it is
        // returned.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        return host
    }

    /** The category page on screen: the resumed one of the shown source's pages. */
    private fun shownPage(host: SubNavHostFragment): PodcastTabFragment? {
        // Recurses through every child fragment manager, listing each fragment before its
        // descendants.
        fun pages(fragment: Fragment): List<Fragment> =
            fragment.childFragmentManager.fragments.flatMap { listOf(it) + pages(it) }
        // Of all the category pages found, only a resumed one that has a view counts as shown.
        return pages(host).filterIsInstance<PodcastTabFragment>().firstOrNull { it.isResumed && it.view != null }
    }

    /**
     * Null until exactly count rows are attached, so await keeps polling while the list is loading
     * or changing.
     */
    private fun PodcastTabFragment.playlistShowing(count: Int): RecyclerView? =
        requireView().findViewById<RecyclerView>(R.id.rv_playlist).takeIf { it.childCount == count }

    /** Runs the main looper until [value] gives non-null; the API answers on its own threads. */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        // Gives up after 30 s of real time with an IllegalStateException that names what was
        // awaited.
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            // idle runs what is due on the main looper, and the real 50 ms sleep gives results
            // from other threads time to be posted.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
