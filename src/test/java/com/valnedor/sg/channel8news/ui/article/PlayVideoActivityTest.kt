package com.valnedor.sg.channel8news.ui.article

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.di.module.NetworkModule
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.splash.SplashFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock

/** The video player: a story's video, played from the story, opens the player on its catalog source. */
@RunWith(RobolectricTestRunner::class)
class PlayVideoActivityTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        System.clearProperty("brightcove.catalog.url")
        api.close()
        UAirship.land()
    }

    @Test
    fun playingAStoryVideoOpensThePlayerOnTheCatalogSource() {
        val base = System.getProperty(NetworkModule.API_URL_PROPERTY)!!
        System.setProperty("brightcove.catalog.url", "${base}playback/v1")
        val source = "${base}media/harbour.m3u8"
        api.put("playback/v1/accounts/YOUR_BRIGHTCOVE_ACCOUNT_ID/videos/6001",
            """{"id":"6001","name":"Harbour tour","duration":60000,"sources":[{"src":"$source"}]}""")
        // A newer app version holds the app on its splash screen, which opens the story.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        api.put("v1/article-meta/1001", """[{"web_view":"False","id":"1001","data-theme":"light"}]""")
        api.put("v1/article/1001", """[{"nid":"1001","uuid":"u1001","title":"Harbour tour","categories":[{"tid":"5","name":"新闻"}],
            "content":[{"bundle":"video","video":{"id":"77","brightcove_id":"6001","duration":"60","video_title":"Harbour tour"}}]}]""")
        val app = RuntimeEnvironment.getApplication()
        // The device is online: its network reaches the internet (the player asks before it plays).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val splash = await("the splash screen") {
            main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }
        splash.openArticleFragment("1001")

        val play = await("the story's play button") { main.supportFragmentManager.findArticlePage()?.view?.findViewById<View>(R.id.playButton) }
        play.performClick()

        val intent: Intent = await("the player to start") { shadowOf(main).nextStartedActivity }
        assertEquals(PlayVideoActivity::class.java.name, intent.component?.className)
        val player = Robolectric.buildActivity(PlayVideoActivity::class.java, intent).setup().get()
            .findViewById<BrightcoveExoPlayerVideoView>(R.id.player)
        await("the catalog's source in the player") { player.currentVideo?.url?.takeIf { it == source } }
    }

    private fun androidx.fragment.app.FragmentManager.findArticlePage(): ArticleFragment? =
        fragments.firstNotNullOfOrNull { it as? ArticleFragment ?: it.childFragmentManager.findArticlePage() }

    /** Runs the main looper one task at a time (moving its clock on when idle) until [value] gives non-null. */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 60_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            if (looper.isIdle) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(10))
                Thread.sleep(5)
            } else {
                looper.runOneTask()
            }
        }
    }
}
