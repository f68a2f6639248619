package com.valnedor.sg.channel8news.ui.main.podcast

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.main.SubNavHostFragment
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
        // A newer app version holds the splash, so only the tab added below runs.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        api.put("v1/tts/categories/source=news", """{"result":[{"tid":"7","name":"新闻","english_name":"news"}]}""")
        api.put("v1/tts/playlist/category=7/source=news", """{"result":[
            {"id":"101","title":"First","article_tts":{"audio_id":"a1"}},{"id":"102","title":"Second","article_tts":{"audio_id":"a2"}}]}""")
        val app = RuntimeEnvironment.getApplication()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        val host = SubNavHostFragment.create(R.navigation.podcast_nav_graph, null, R.id.podcastFragment)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val playlist = await("the news playlist") {
            host.view?.findViewById<RecyclerView>(R.id.rv_playlist)?.takeIf { it.childCount == 2 }
        }

        assertEquals(R.id.podcastFragment, host.navController.currentDestination?.id)
        assertEquals(listOf("First", "Second"), texts(playlist).filter { it == "First" || it == "Second" })
        val heading = host.view!!.findViewById<TextView>(R.id.tv_playlist_sub_heading)
        assertEquals("新闻播放列表 2 集", heading.text.toString())
    }

    /** Runs the main looper until [value] gives non-null; the API answers on its own threads. */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
