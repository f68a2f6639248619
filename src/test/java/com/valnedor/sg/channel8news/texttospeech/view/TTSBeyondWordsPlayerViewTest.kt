/*
 * Drives TTSBeyondWordsPlayerView inside a plain Robolectric activity. It feeds the view
 * BeyondWords player event names through onPlayerEvent, clicks its buttons, and checks the
 * analytics events, errors and button text that result. showPlayer attaches the view, routes its
 * event and error listeners into events and errors, and marks it visible, so each test reads what
 * the view reported. Single-audio tests set articleId and currentAudioId and call preparePlayer
 * before any event. Playlist tests call setPlaylists and then play, and item shows how an item's
 * id becomes audio ids such as audio-2.
 */
package com.valnedor.sg.channel8news.texttospeech.view

import android.app.Activity
import android.widget.FrameLayout
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.TtsPlaylistItem
import com.valnedor.sg.channel8news.content.model.analytics.BeyondWordsPlayerEvent
import com.valnedor.sg.channel8news.content.model.enumclass.PlaylistLaunchType
import io.beyondwords.player.PlayerSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TTSBeyondWordsPlayerViewTest {

    private val events = mutableListOf<BeyondWordsPlayerEvent>()
    private val errors = mutableListOf<String>()

    private fun showPlayer(): TTSBeyondWordsPlayerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The theme is set before the view is created, so the view is built under AppTheme.
        activity.setTheme(R.style.AppTheme)
        val player = TTSBeyondWordsPlayerView(activity, null)
        activity.setContentView(FrameLayout(activity).apply { addView(player) })
        player.setBeyondWordsPlayerEventListener { events += it }
        player.setBeyondWordsPlayerErrorListener { errors += it }
        // The player starts visible. aHiddenPlayerLoadsThePlaylistWhenItShows hides it again to
        // test the load that waits until the player shows.
        player.isPlayerVisible = true
        return player
    }

    /**
     * The fourth value, audio-<id>, is what currentAudioId is expected to hold after play, next or
     * previous. The fifth, audio <id>, is the title shown in the full player.
     */
    private fun item(id: String) = TtsPlaylistItem(
        id, "title $id", "article", "audio-$id", "audio $id", 60L, null, "news", "News", "新闻"
    )

    @Test
    fun anArticleAudioTheServiceCannotServeShowsTheErrorAndEndsOnRelease() {
        val player = showPlayer()
        // The interface is hidden, yet the mini player is expected to take its title, Headline,
        // from applySettings.
        val settings = PlayerSettings(contentId = "a1", showUserInterface = false, playerTitle = "Headline")

        player.preparePlayer()
        player.playerView.load(settings)
        player.applySettings(settings)
        assertEquals("Headline", player.playerBinding.miniPlayer.titleText.text.toString())
        // Idling runs the load. Its failure is expected to report the error_tts string once and a
        // single LoadFailedEvent.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(player.context.getString(R.string.error_tts)), errors)
        assertEquals(listOf<BeyondWordsPlayerEvent>(BeyondWordsPlayerEvent.LoadFailedEvent), events)
        player.release()
        // release runs twice, yet only one EndEvent is expected, so the second release adds none.
        player.release()
        assertEquals(BeyondWordsPlayerEvent.EndEvent, events.last())
        assertEquals(1, events.count { it == BeyondWordsPlayerEvent.EndEvent })
    }

    @Test
    fun theFirstPlayStartsTheAudioAndLaterPlaysResumeIt() {
        val player = showPlayer()
        player.articleId = "art"
        player.currentAudioId = "a1"
        player.preparePlayer()

        // The first PlaybackPlaying gives a StartEvent and the pause gives a PauseEvent at 0. The
        // second PlaybackPlaying gives a PlayEvent rather than another start.
        player.onPlayerEvent("PlaybackPlaying")
        player.onPlayerEvent("PlaybackPaused")
        player.onPlayerEvent("PlaybackPlaying")

        assertTrue(events[0] is BeyondWordsPlayerEvent.StartEvent)
        assertEquals(BeyondWordsPlayerEvent.PauseEvent(0f), events[1])
        assertEquals(BeyondWordsPlayerEvent.PlayEvent::class, events[2]::class)
        // After the last playing event, the button offers pause.
        assertEquals(player.context.getString(R.string.tts_pause), player.playerBinding.miniPlayer.playButton.text)
    }

    @Test
    fun aPlaybackErrorWhilePlayingTurnsThePauseButtonBackToPlay() {
        val player = showPlayer()
        player.articleId = "art"
        player.currentAudioId = "a1"
        player.preparePlayer()

        player.onPlayerEvent("PlaybackPlaying")
        player.onPlayerEvent("PlaybackErrored")

        assertEquals(player.context.getString(R.string.tts_play), player.playerBinding.miniPlayer.playButton.text)
    }

    @Test
    fun nextAndPreviousStepThroughTheCategoryPlaylist() {
        val player = showPlayer()
        val items = listOf(item("1"), item("2"), item("3"))
        player.setPlaylists("News", hashMapOf("News" to items))

        // Playing item 2 from the podcast page switches to PLAYLIST mode and shows audio 2 in the
        // full player.
        player.play(items[1], PlaylistLaunchType.PODCAST_PAGE)
        assertEquals(TTSPlayerMode.PLAYLIST, player.playerMode)
        assertEquals("audio 2", player.playerBinding.fullPlayer.titleText.text.toString())

        // Next moves from audio-2 to audio-3. The start event only arrives once PlaybackPlaying is
        // reported, and it carries the next-button origin and the item id 3 rather than the audio
        // id.
        player.playerBinding.fullPlayer.nextButton.performClick()
        assertEquals("audio-3", player.currentAudioId)
        player.onPlayerEvent("PlaybackPlaying")
        val start = events.last() as BeyondWordsPlayerEvent.PlaylistStartEvent
        assertEquals("ttsplayer-nextbutton", start.playInit)
        assertEquals("3", start.id)

        // Previous steps back one item at a time: audio-3 to audio-2, then audio-1.
        player.playerBinding.fullPlayer.prevButton.performClick()
        assertEquals("audio-2", player.currentAudioId)
        player.playerBinding.fullPlayer.prevButton.performClick()
        assertEquals("audio-1", player.currentAudioId)
    }

    @Test
    fun aHiddenPlayerLoadsThePlaylistWhenItShows() {
        val player = showPlayer()
        player.isPlayerVisible = false
        player.setPlaylists("News", hashMapOf("News" to listOf(item("1"))))
        // While hidden, play only initialises the playlist. The load waits for loadPlaylist.
        player.play(item("1"), PlaylistLaunchType.LANDING)
        assertTrue(player.isPlaylistInitialized)
        assertFalse(player.isPlaylistLoaded)

        // The deferred load selects the playlist's one item, so currentAudioId becomes audio-1.
        player.loadPlaylist()
        assertTrue(player.isPlaylistLoaded)
        assertEquals("audio-1", player.currentAudioId)
    }

    @Test
    fun seekingStaysInsideTheAudio() {
        val player = showPlayer()
        player.preparePlayer()
        // At 55 s of a 60 s audio, a forward jump is expected to give SeekEvent(55, 60). The
        // second value is the duration, so the jump stops at the end of the audio.
        player.applySettings(PlayerSettings(currentTime = 55f, duration = 60f))
        player.onPlayerEvent("MediaLoaded")

        player.playerBinding.fullPlayer.forwardButton.performClick()
        assertEquals(BeyondWordsPlayerEvent.SeekEvent(55f, 60f), events.last())
    }
}
