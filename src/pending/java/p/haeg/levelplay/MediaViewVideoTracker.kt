/*
 * Mutes a Facebook MediaViewVideoRenderer and reports to a PlayerCallback whether it was already
 * muted, together with its duration. trackMedia checks the class by name first, then resolves the
 * object through trackInstance. Only a non-null renderer is reported.
 */
package p.haeg.levelplay

import com.facebook.ads.MediaViewVideoRenderer

internal class MediaViewVideoTracker(playerParams: PlayerParams) : TrackerBase(playerParams),
    Tracker {
    fun trackRendererPlayback(
        zInstance: MediaViewVideoRenderer,
        callback: PlayerCallback
    ) {
        val playbackState = muteRenderer(zInstance)
        val duration = zInstance.duration.toLong()

        reportPlaybackState(callback, playbackState, duration)
    }

    fun muteRenderer(zInstance: MediaViewVideoRenderer): PlaybackState {
        // Muted means the volume was already zero. UnMuted means it was audible before this call
        // set it to zero.
        if (zInstance.volume == 0.0f) {
            return PlaybackState.Muted
        }
        zInstance.volume = 0.0f
        return PlaybackState.UnMuted
    }

    fun reportPlaybackState(
        callback: PlayerCallback,
        playbackState: PlaybackState,
        duration: Long
    ) {
        callback.onResult(PlaybackResult(playbackState, true, duration))
    }

    override fun trackMedia(vInstance: Any?, callback: PlayerCallback) {
        // The class-name check runs before any use of the renderer type. If it fails, nothing is
        // reported.
        if (vInstance == null || !ClassChecker.hasClass("com.facebook.ads.MediaViewVideoRenderer")
        ) return
        trackInstance(
            MediaViewVideoRenderer::class.java,
            vInstance
        ) { zInstance: MediaViewVideoRenderer? ->
            zInstance?.let {
                trackRendererPlayback(
                    it,
                    callback
                )
            }

        }
    }

    override fun start() {
        startTracking()
    }
}
