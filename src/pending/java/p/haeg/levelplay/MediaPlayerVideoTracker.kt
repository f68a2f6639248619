/*
 * Mutes an ad's MediaPlayer and reports its duration to a PlayerCallback. trackMedia resolves the
 * media object to a MediaPlayer through trackInstance. If that gives null, it hands the object to
 * PlayerAdapterBase instead. trackPlayer either reports at once or waits for the first rendered
 * frame, depending on whether the player is already playing and which ad SDK is in use.
 */
package p.haeg.levelplay

import android.media.MediaPlayer
import com.mibefen.sdk.engine.AdSdk

internal class MediaPlayerVideoTracker(playerParams: PlayerParams) : TrackerBase(playerParams),
    Tracker {
    fun trackPlayerWithDuration(
        mediaPlayer: MediaPlayer?,
        callback: PlayerCallback,
        duration: Int
    ) {
        muteVolume(mediaPlayer)
        reportResult(callback, duration)
    }

    fun muteVolume(mediaPlayer: MediaPlayer?) {
        try {
            // setVolume can throw when the player is in an invalid state, so the error is logged
            // and tracking goes on.
            mediaPlayer?.setVolume(0f, 0f)
        } catch (e: Exception) {
            e.log()
        }
    }

    fun reportResult(
        callback: PlayerCallback,
        duration: Int
    ) {
        // The state is Unknown because this path never reads the player's volume, only the
        // duration.
        callback.onResult(PlaybackResult(PlaybackState.Unknown, true, duration.toLong()))
    }

    override fun trackMedia(media: Any?, callback: PlayerCallback) {
        // Nothing is tracked, and the callback is never called, when the platform check fails.
        if (!PlatformSupport.isSupported()) return
        media?.let {
            trackInstance(MediaPlayer::class.java, it) { zInstance: MediaPlayer? ->
                trackPlayer(zInstance, callback)
                // trackPlayer returns at once on null, so this fallback is the only path that
                // handles the object in that case.
                if (zInstance == null) {
                    PlayerAdapterBase(playerParams = playerParams).trackMedia(
                        media,
                        callback
                    )
                }
            }
        }
    }

    fun trackPlayer(player: MediaPlayer?, callback: PlayerCallback) {
        if (player == null) return
        // A player that is not yet playing may have no valid duration. For PANGLE, the report is
        // always deferred until rendering starts.
        if (!player.isPlaying || playerParams.getAdSdk() == AdSdk.PANGLE) {
            // Report once the first video frame has been rendered
            player.setOnInfoListener { renderedPlayer, what, _ ->
                {
                    // Returning false marks the info event as not handled. Clearing the listener
                    // makes sure the callback fires only once.
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        trackPlayerWithDuration(renderedPlayer, callback, renderedPlayer.duration)
                        player.setOnInfoListener(null)
                    }
                    false
                }.invoke()
            }
        } else {
            trackPlayerWithDuration(player, callback, player.duration)
        }
        // The player is muted at once, even when reporting waits for the render event.
        muteVolume(player)
    }

    override fun start() {
        startTracking()
    }
}
