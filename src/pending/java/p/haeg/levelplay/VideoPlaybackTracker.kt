/*
 * Finds an ExoPlayer inside an ad instance, mutes it and reports to the callback whether it was
 * already muted, along with its duration. The report goes out at once if the player is playing;
 * otherwise a registered listener reports whenever the player reaches the ready state. When the
 * player class is missing or no player is found, tracking passes to PlayerAdapterBase with
 * uncacheable params. release detaches the stored listener and stops tracking.
 */
package p.haeg.levelplay

import com.mbridge.msdk.playercommon.exoplayer2.Player
import com.mbridge.msdk.playercommon.exoplayer2.SimpleExoPlayer

internal class VideoPlaybackTracker(playerParams: PlayerParams) : AbstractPlaybackTracker(playerParams), PlaybackTracker {

    private var trackedPlayer: SimpleExoPlayer? = null
    private var trackedListener: Player.EventListener? = null

    override fun trackPlayback(instance: Any?, callback: PlayerCallback) {
        // Nothing happens when player support is unavailable or instance is null.
        if (PlayerSupport.isAvailable()) {
            if (!ClassAvailability.isClassAvailable("com.mbridge.msdk.playercommon.exoplayer2.SimpleExoPlayer")) {
                PlayerAdapterBase(createPlayerParams()).trackPlayback(instance, callback)
                return
            }

            instance?.also { caller ->
                findPlayer(SimpleExoPlayer::class.java, caller) { exoPlayer ->
                    if (exoPlayer != null) {
                        if (exoPlayer.isPlaying) {
                            notifyPlayback(exoPlayer, callback)
                        } else {
                            if (!ClassAvailability.isClassAvailable("com.mbridge.msdk.playercommon.exoplayer2.Player")) return@findPlayer
                            try {
                                val listener = object :
                                    Player.DefaultEventListener() {
                                    override fun onPlayerStateChanged(
                                        playWhenReady: Boolean,
                                        playbackState: Int
                                    ) {
                                        // Runs whenever the reported state is STATE_READY, so the
                                        // callback may be notified more than once.
                                        if (playbackState == Player.STATE_READY) {
                                            notifyPlayback(exoPlayer, callback)
                                        }
                                    }
                                }
                                exoPlayer.addListener(listener)
                                // Only the latest player and listener are stored, and release
                                // detaches this pair.
                                trackedPlayer = exoPlayer
                                trackedListener = listener
                            }catch (ex: Exception) {
                                ExceptionLogger.log(ex)
                            }
                        }
                    } else {
                        PlayerAdapterBase(createPlayerParams()).trackPlayback(
                            instance,
                            callback
                        )
                    }
                }
            }
        }
    }

    private fun createPlayerParams() : PlayerParams {
        // Same key as getPlayerKey but with the UNCACHEABLE decision type, used only for the
        // fallback tracker.
        return getPlayerKey().copy(decisionType = NetworkDecisionType.UNCACHEABLE)
    }

    private fun notifyPlayback(
        exoplayer: SimpleExoPlayer,
        callback: PlayerCallback
    ) {
        val state = muteAndCheckVolume(exoplayer)

        val duration = exoplayer.duration
        sendState(callback, state, duration)
    }

    /**
     * Returns the state seen before muting: a volume already at zero gives Muted; otherwise the
     * volume is set to zero and UnMuted is returned. The player ends up silent either way.
     */
    private fun muteAndCheckVolume(exoplayer: SimpleExoPlayer) : PlaybackState {
        return if (exoplayer.volume == 0f) {
            PlaybackState.Muted
        } else {
            exoplayer.volume = 0f
            PlaybackState.UnMuted
        }
    }

    private fun sendState(
        callback: PlayerCallback,
        state: PlaybackState,
        duration: Long
    ) {
        val playbackInfo = PlaybackInfo(state, true, duration)
        callback.onPlaybackChanged(playbackInfo)
    }

    override fun release() {
        // The listener is removed before the fields are cleared, since afterwards the player
        // reference is gone.
        trackedListener?.let { trackedPlayer?.removeListener(it) }
        trackedListener = null
        trackedPlayer = null
        stopTracking()
    }


}
