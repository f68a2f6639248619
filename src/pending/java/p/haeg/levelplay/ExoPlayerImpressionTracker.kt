/*
 * Finds an ExoPlayer reachable from a context object by polling for it. Once the player is playing
 * or ready, it sets the volume to zero and reports whether the player was already muted, along
 * with its duration. trackImpression is the entry point: it checks that support is enabled and the
 * class exists, then loadPlayer polls with backoff settings from the config and hands the player
 * to onPlayerReady, which either acts at once or waits on a state listener.
 */
package p.haeg.levelplay

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import unnamed.hs2
import unnamed.rf6

open class ExoPlayerImpressionTracker(
    private val config: ExoPlayerConfig?,
    playerParams: PlayerParams,
    private val reflectionId: NetworkDecisionType? = null
) : PlayerTrackerBase(playerParams), PlayerTracker {

    fun loadPlayer(context: Any, callback: (ExoPlayer?) -> Unit) {
        // With a null config or a null poller config, nothing is polled and the callback is never
        // invoked.
        config?.dynamicPollerConfig?.let {
            DynamicPoller.start(
                DynamicPollerParams(
                    initialDelayMS = it.getInitialDelayMS(),
                    timeoutMS = it.getTimeoutMS(),
                    delayMultiplier = it.getDelayMultiplier(),
                    scope = playerParams().scope(),
                    dispatcher = hs2.a,
                    processor = rf6.a_3,
                    taskLogger = playerParams().logger(),
                    configLogger = playerParams().logger()
                ),
                {
                    NetworkDecisionBuilder.findObject(
                        reflectionId ?: playerParams().reflectionId(),
                        ExoPlayer::class.java,
                        context,
                        config!!.exoPlayerConfig.getMd()
                    )
                }, callback
            )
        }
    }

    private fun onPlayerReady(player: ExoPlayer?, callback: PlayerCallback) {
        player?.let {
            // A player that is already playing is handled at once, without adding a listener.
            if (player.isPlaying) {
                muteAndNotify(player, callback)
                return
            } else if (ReflectionUtils.isClassAvailable("com.google.android.exoplayer2.Player")) {
                try {
                    // The listener is never removed, so every later change to STATE_READY runs
                    // muteAndNotify again for the same player.
                    player.addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            super.onPlaybackStateChanged(playbackState)
                            if (playbackState == Player.STATE_READY) {
                                muteAndNotify(player, callback)
                            }
                        }
                    })
                } catch (e: Exception) {
                    ExceptionLogger.log(e)
                }
            }
        }
    }

    override fun trackImpression(context: Any?, callback: PlayerCallback) {
        if (ExoPlayerSupport.isEnabled()) {
            if (ReflectionUtils.isClassAvailable("com.google.android.exoplayer2.ExoPlayer")) {
                context?.let {
                    loadPlayer(context, { player ->
                        onPlayerReady(player, callback)
                    }
                    )
                }
            }
        }
    }

    private fun muteAndNotify(player: ExoPlayer, callback: PlayerCallback) {
        val playbackState = muteVolume(player)
        val duration = player.duration
        notifyCallback(callback, playbackState, duration)
    }

    /**
     * Returns the state from before the change: Muted if the volume was already 0f, otherwise
     * UnMuted after setting it to 0f. For example, a volume of 0.7f yields UnMuted and leaves the
     * volume at 0f.
     */
    fun muteVolume(player: ExoPlayer): PlaybackState {
        return if (player.volume == 0f) PlaybackState.Muted else {
            player.volume = 0f
            PlaybackState.UnMuted
        }
    }

    fun notifyCallback(
        callback: PlayerCallback,
        playbackState: PlaybackState,
        duration: Long
    ) {
        // The middle PlayerInfo argument is always true on this path.
        callback.onPlayerInfo(PlayerInfo(playbackState, true, duration))
    }

    override fun reset() {
        release()
    }

}
