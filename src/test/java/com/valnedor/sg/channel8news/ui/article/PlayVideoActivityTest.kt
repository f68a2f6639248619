/*
 * Drives PlayVideoActivity through the app's own navigation. MainActivity is launched and held on
 * its splash screen, a story or live-stream page is opened from there, and its play button is
 * tapped. The Intent that MainActivity asked to start is then used to build the player. Responses
 * come from ApiStandIn under the base URL in NetworkModule.API_URL_PROPERTY, and the Brightcove
 * catalog is pointed there by a system property. close() clears that property, closes the api and
 * lands UAirship after each test.
 */
package com.valnedor.sg.channel8news.ui.article

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.di.module.NetworkModule
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.awaitTaskByTask
import com.valnedor.sg.channel8news.ui.goOnline
import com.valnedor.sg.channel8news.ui.splash.SplashFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy

/** The video player, opened from a story's video the way the app opens it. */
@RunWith(RobolectricTestRunner::class)
class PlayVideoActivityTest {
    private val api = ApiStandIn()
    /**
     * Paths are appended to this without a separator. The !! fails construction if the property is
     * unset.
     */
    private val base = System.getProperty(NetworkModule.API_URL_PROPERTY)!!
    /**
     * Set by startedPlayer, so a test can move the same player through its lifecycle.
     */
    private var playerController: ActivityController<PlayVideoActivity>? = null

    @After
    fun close() {
        System.clearProperty("brightcove.catalog.url")
        api.close()
        UAirship.land()
    }

    @Test
    fun playingAStoryVideoOpensThePlayerOnTheCatalogSource() {
        // Catalog lookups go to the api. The video path ends in 6001, the brightcove_id of story
        // 1001's video block.
        System.setProperty("brightcove.catalog.url", "${base}playback/v1")
        val source = "${base}media/harbour.m3u8"
        api.put("playback/v1/accounts/YOUR_BRIGHTCOVE_ACCOUNT_ID/videos/6001",
            """{"id":"6001","name":"Harbour tour","duration":60000,"sources":[{"src":"$source"}]}""")
        val player = openStoryVideo(online = true).findViewById<BrightcoveExoPlayerVideoView>(R.id.player)
        // The lambda yields null until the player's current video URL equals the catalog's source.
        awaitTaskByTask("the catalog's source in the player") { player.currentVideo?.url?.takeIf { it == source } }
    }

    @Test
    fun offlineThePlayerSaysSoAndItsOkCloses() {
        // Without goOnline the player finds no connection and shows the connection-error dialog.
        val player = openStoryVideo(online = false)
        val message = player.getString(R.string.connection_error_message)
        val dialog = awaitTaskByTask("the connection message") {
            // Picks the showing dialog whose tv_message equals the connection_error_message
            // string.
            ShadowDialog.getShownDialogs().firstOrNull { d -> d.isShowing && d.findViewById<TextView>(R.id.tv_message)?.text == message }
        }
        dialog.findViewById<View>(R.id.bt_ok).performClick()
        assertTrue(player.isFinishing)
    }

    @Test
    fun muteSilencesThePlayerAndTappingAgainRestoresIt() {
        val activity = openStoryVideo(online = false)
        val exo = activity.findViewById<BrightcoveExoPlayerVideoView>(R.id.player).videoDisplay.exoPlayer
        val mute = activity.findViewById<View>(R.id.mute_unmute_button)
        // Each tap toggles the volume: 0f after the first tap, back to 1f after the second.
        mute.performClick()
        assertEquals(0f, exo.volume)
        mute.performClick()
        assertEquals(1f, exo.volume)
    }

    @Test
    fun aLiveStreamFromItsPageCannotBeSought() {
        // Page 88 holds a livelist component "ll" and a liveblog component "lb", and the two
        // livestream-data paths below use those uuids.
        api.put("v1/landing/88", """{"result":{"url":"https://www.newsportal.example/live","title":"直播","uuid":"page-u",
            "layout":[{"layout_section":{"component":[{"uuid":"ll","view_mode":"livelist"},{"uuid":"lb","view_mode":"liveblog"}]}}]}}""")
        api.put("v1/livestream-data/ll", """{"result":{"data":{"livestreams":[{"mid":"m1","name":"频道一","field_brightcove_id":"b1"}]}}}""")
        api.put("v1/livestream-data/lb", """{"result":{"data":{"liveblogs":[]}}}""")
        val main = launchOnSplash(online = false)
        // The channel name passed here matches the one livestream listed under ll.
        main.splash().openLiveStreamDetailsFragment("88", "频道一")
        val play = awaitTaskByTask("the stream's play button") { main.findViewById<View>(R.id.rv_live_blog)?.findViewById<View>(R.id.playButton) }

        val player = startedPlayer(main, play)

        // For a live stream both the seek bar and fast-forward are disabled.
        assertFalse(player.findViewById<View>(R.id.seek_bar).isEnabled)
        assertFalse(player.findViewById<View>(R.id.btn_fast_forward).isEnabled)
    }

    @Test
    fun closingThePlayerOnlineSendsTheSessionEndAndTheVideoEnd() {
        val player = openStoryVideo(online = true)
        val sent = mutableListOf<String>()
        // The proxy records the first argument's simple class name for trackMediaEvent and
        // trackVideoEvent, and returns null from every method.
        player.analyticsManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsManager::class.java)) { _, method, args ->
            if (method.name == "trackMediaEvent" || method.name == "trackVideoEvent") sent += args[0].javaClass.simpleName
            null
        } as AnalyticsManager

        // The calls follow lifecycle order. The idle afterwards runs what the player posted to the
        // main looper while closing.
        playerController!!.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()

        // The list of sent events is the failure message, so a failure shows what was sent.
        assertTrue(sent.toString(), "SessionEndEvent" in sent && "VideoEndEvent" in sent)
    }

    /** Opens story 1001 from the splash screen, taps its video's play button and starts the player the app asks for. */
    private fun openStoryVideo(online: Boolean): PlayVideoActivity {
        api.put("v1/article-meta/1001", """[{"web_view":"False","id":"1001","data-theme":"light"}]""")
        // Story 1001 has one video block; its brightcove_id 6001 matches the catalog path used in
        // the online test.
        api.put("v1/article/1001", """[{"nid":"1001","uuid":"u1001","title":"Harbour tour","categories":[{"tid":"5","name":"新闻"}],
            "content":[{"bundle":"video","video":{"id":"77","brightcove_id":"6001","duration":"60","video_title":"Harbour tour"}}]}]""")
        val main = launchOnSplash(online)
        main.splash().openArticleFragment("1001")
        // The article page can sit inside nested child fragment managers, so findArticlePage
        // searches them.
        val play = awaitTaskByTask("the story's play button") { main.supportFragmentManager.findArticlePage()?.view?.findViewById<View>(R.id.playButton) }
        return startedPlayer(main, play)
    }

    private fun launchOnSplash(online: Boolean): MainActivity {
        // A newer app version holds the app on its splash screen, which opens the page.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val app = RuntimeEnvironment.getApplication()
        // The player asks whether the device is online before it plays.
        if (online) goOnline()
        // Started with the package's launch intent, as a launcher would start it.
        return Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    }

    /**
     * The safe cast yields null for any fragment other than SplashFragment, so the wait goes on
     * until the splash screen is primary.
     */
    private fun MainActivity.splash(): SplashFragment = awaitTaskByTask("the splash screen") {
        supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
    }

    /** Taps [play] and starts the player activity that [main] asked for. */
    private fun startedPlayer(main: MainActivity, play: View): PlayVideoActivity {
        play.performClick()
        // nextStartedActivity returns and removes the next Intent passed to startActivity, and is
        // null while there is none.
        val intent: Intent = awaitTaskByTask("the player to start") { shadowOf(main).nextStartedActivity }
        assertEquals(PlayVideoActivity::class.java.name, intent.component?.className)
        // The controller is kept so a test can later pause, stop and destroy this same player.
        return Robolectric.buildActivity(PlayVideoActivity::class.java, intent).setup().also { playerController = it }.get()
    }

    private fun androidx.fragment.app.FragmentManager.findArticlePage(): ArticleFragment? =
        fragments.firstNotNullOfOrNull { it as? ArticleFragment ?: it.childFragmentManager.findArticlePage() }
}
