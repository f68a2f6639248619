/*
 * Checks that the activity's listen player follows its view models. A single article's audio loads
 * in SINGLE mode. A landing playlist loads in PLAYLIST mode with its items in server order. Each
 * test launches without keeping a controller, and close() only closes the api and lands UAirship.
 */
package com.valnedor.sg.channel8news.ui

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.content.model.enumclass.PlaylistLaunchType
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.texttospeech.model.TextToSpeech
import com.valnedor.sg.channel8news.texttospeech.view.TTSPlayerMode
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastViewModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The listen player that MainActivity drives from its view models' flows. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTtsTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun anArticlesAudioButtonLoadsItsAudioIntoThePlayer() {
        val activity = launch()

        // The audio id a9 and article id art9 are the values the asserts below read back from the
        // player.
        activity.mainViewModel.onAudioPlayerClick(TextToSpeech("a9", "art9", audioTitle = "Headline"))
        // Half a second of looper time lets the click travel through the view model to the player.
        idle(Duration.ofMillis(500))

        val player = activity.binding.ttsPlayerView
        assertEquals("a9", player.currentAudioId)
        assertEquals(TTSPlayerMode.SINGLE, player.playerMode)
        assertEquals("art9", player.mixpanelAudioSetting?.articleId)
    }

    @Test
    fun theLandingsListenButtonStartsTheScreensPlaylistInThePlayer() {
        // Category tid 7 with source news gives the playlist path below. Its two items carry audio
        // ids a1 and a2, in that order.
        api.put("v1/tts/categories/source=news", """{"result":[{"tid":"7","name":"新闻","english_name":"news"}]}""")
        api.put("v1/tts/playlist/category=7/source=news", """{"result":[
            {"id":"101","title":"First","article_tts":{"audio_id":"a1"}},{"id":"102","title":"Second","article_tts":{"audio_id":"a2"}}]}""")
        val activity = launch()
        // ViewModelProvider on the activity returns the same activity-scoped PodcastViewModel that
        // the activity observes, so calls here reach the player.
        val podcastViewModel = ViewModelProvider(activity)[PodcastViewModel::class.java]
        val player = activity.binding.ttsPlayerView

        podcastViewModel.onLandingTtsPlaylistStarted("light", PlaylistLaunchType.LANDING)
        podcastViewModel.fetch()
        // This loop has its own 20 s deadline. On timeout it falls through, and the assert below
        // fails and reports the mode it found.
        val deadline = System.currentTimeMillis() + 20_000
        while (player.playerMode != TTSPlayerMode.PLAYLIST && System.currentTimeMillis() < deadline) {
            idle(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertEquals(TTSPlayerMode.PLAYLIST, player.playerMode)
        // Order matters: the playlist must keep the server's order a1, a2.
        assertEquals(listOf("a1", "a2"), player.playlistItems.map { it.audioId })
    }

    /**
     * No goOnline and no paused choreographer here, unlike the other start tests. Only the player
     * is checked, not the tabs.
     */
    private fun launch(): MainActivity {
        // The player is the activity's own: a newer app version keeps the app on the splash.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":""}}""")
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)
}
