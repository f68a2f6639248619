/*
 * A view holder that plays one looping short video with ExoPlayer, keeps a progress bar in step
 * with it, and reports play, pause, exit and completion analytics through the hosting fragment.
 * displayShortsVideoItem binds an item, applies styling, builds the player if there is none, and
 * attaches the player listener. onSwipedTo and onSwipedAway flip inFocus and playWhenReady, and
 * the listener reads inFocus to decide whether a stop counts as a pause or an exit. Progress
 * refresh is a self-reposting Runnable on the main Handler that runs only while playing. Every use
 * of itemInteractionListener casts it to ShortsVideoFragment, so any other listener type throws
 * ClassCastException.
 */
package com.valnedor.sg.channel8news.ui

import listeners.ShortsItemInteractionListener
import bindings.ShortsPlayerBinding

import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.google.common.collect.ImmutableList
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ShortsVideoFragment
import com.valnedor.sg.channel8news.content.model.analytics.ShortsEvent
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.shareShortsVideo
import com.valnedor.sg.channel8news.utils.isEntlife
import com.valnedor.sg.channel8news.utils.getPathFromUrl
import com.valnedor.sg.channel8news.utils.inflate

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShortsPlayerVH(
    view: View,
    private val itemInteractionListener: ShortsItemInteractionListener
) : BaseVH(view), PageSwipeListener {

    /**
     * True from onSwipedTo until onSwipedAway; while true, a stop in playback is logged as a pause
     * rather than an exit.
     */
    private var inFocus = false
    private val binding = ShortsPlayerBinding.bind(view)
    /**
     * Captured at construction so that non-Entlife items can restore the layout's own background
     * and tint after an Entlife item has recolored them.
     */
    private val defaultEndBackground = binding.endBinding.container.background
    private val defaultProgressTint = binding.progressBar.progressTintList
    /**
     * Pending delayed replay-start tracking; it is cancelled before a new one is launched, so
     * quick successive loops do not stack.
     */
    private var job: Job? = null
    /**
     * Built in displayShortsVideoItem only while null, and set back to null by releasePlayer; the
     * play, pause and mute calls do nothing while it is null.
     */
    private var player: ExoPlayer? = null
    private var video: ShortsVideoItem? = null

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Milliseconds between progress refreshes, so about two updates per second.
     */
    private val updateInterval: Long = 500
    /**
     * Kept as one instance so that removeCallbacks can find and cancel exactly the Runnable that
     * updateProgress posts.
     */
    private val updateProgressAction = Runnable {
        updateProgress()
    }

    private val playListener: Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                // Pins the bar to full and stops the refresh loop once playback finishes.
                Player.STATE_ENDED -> {
                    binding.apply {
                        progressBar.progress = progressBar.max
                        handler.removeCallbacks(updateProgressAction)
                    }

                }
            }
        }

        // Playing starts the refresh loop and logs a PlayEvent at the current position. Not
        // playing logs a PauseEvent while in focus; otherwise the page was swiped away and it logs
        // video_exit plus an EndEvent. onSwipedAway clears inFocus before pausing, so that pause
        // lands in the exit branch.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                updateProgress()
                with(itemInteractionListener as ShortsVideoFragment) {
                    video?.also { it ->
                        analyticsManager.trackShortsEvent(
                            ShortsEvent.PlayEvent(
                                item = it,
                                elapsed = getCurrentPosition()
                            )
                        )
                    }

                }
            } else {
                if (inFocus) {
                    with(itemInteractionListener as ShortsVideoFragment) {
                        video?.also { it ->
                            analyticsManager.trackShortsEvent(
                                ShortsEvent.PauseEvent(
                                    item = it,
                                    elapsed = getCurrentPosition()
                                )
                            )
                        }
                    }
                } else {
                    with(itemInteractionListener as ShortsVideoFragment) {
                        video?.also { it ->
                            trackMixPanelVideoEvent(
                                videoDurations = it.duration,
                                videoEventName = "video_exit",
                                videoId = it.id
                            )
                            analyticsManager.trackShortsEvent(
                                ShortsEvent.EndEvent(
                                    item = it,
                                    elapsed = getCurrentPosition()
                                )
                            )
                        }
                    }
                }
                // Every non-playing branch stops the refresh loop so no stale update is posted.
                handler.removeCallbacks(updateProgressAction)
            }
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            // With REPEAT_MODE_ONE, the jump back to the start is reported as an auto transition,
            // which is treated here as a completed view followed by a replay.
            if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                // Video has ended and replay is triggered
                binding.progressBar.progress = 0
                restart()
            }
        }
    }

    /**
     * Player positions are Long milliseconds, narrowed to Int; without a player this returns 0.
     */
    private fun getCurrentPosition(): Int {
        return player?.currentPosition?.toInt() ?: 0
    }

    private fun getDuration(): Int {
        return player?.duration?.toInt() ?: 0
    }

    /**
     * Logs an exit for a video that is in focus but already paused. No isPlaying change fires in
     * that case, so the listener would not log one. It must run before onSwipedAway clears
     * inFocus.
     */
    private fun handlePauseEnd() {
        player?.also {
            if (inFocus && !it.isPlaying) {
                with(itemInteractionListener as ShortsVideoFragment) {
                    video?.also { video ->
                        val elapse = getCurrentPosition()
                        trackMixPanelVideoEvent(
                            videoDurations = video.duration,
                            videoEventName = "video_exit",
                            videoId = video.id
                        )
                        analyticsManager.trackShortsEvent(
                            ShortsEvent.EndEvent(
                                item = video,
                                elapsed = elapse
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Logs completion with the full duration as elapsed time, then tracks a fresh start 300 ms
     * later. If the item view's context is not a LifecycleOwner, job stays null and no replay
     * start is tracked.
     */
    private fun restart() {
        val videoDuration = getDuration()
        with(itemInteractionListener as ShortsVideoFragment) {
            video?.also { it ->
                trackMixPanelVideoEvent(
                    videoDurations = it.duration,
                    videoEventName = "video_completed",
                    videoId = it.id
                )
                analyticsManager.trackShortsEvent(
                    ShortsEvent.CompleteEvent(
                        item = it,
                        elapsed = videoDuration
                    )
                )
            }
        }
        job?.cancel()
        job = (itemView.context as? LifecycleOwner)?.lifecycleScope?.launch {
            // Short delay before tracking the start of the replay
            delay(300)
            (itemInteractionListener as ShortsVideoFragment).trackStart(video)
        }
    }

    /**
     * Example: duration 30000 ms and position 12000 ms give max 30000 and progress 12000, a bar
     * 40% full. It reposts itself only while playing, and the listener removes it on pause or end.
     */
    private fun updateProgress() {
        // Update the progress of the progress bar based on player's current position
        player?.also {
            val duration = it.duration
            val currentPosition = it.currentPosition
            binding.progressBar.max = duration.toInt() // Set the max progress
            binding.progressBar.progress = currentPosition.toInt() // Set the current progress

            if (it.isPlaying) {
                // Continue updating progress if player is still playing
                handler.postDelayed(updateProgressAction, updateInterval)
            }
        }
    }

    /**
     * Binds an item to this holder; the mute control hands toggling to the fragment.
     */
    fun displayShortsVideoItem(item: ShortsVideoItem, initialMuted: Boolean) {
        video = item
        binding.controls.muteContainer.setOnClickListener {
            with(itemInteractionListener as ShortsVideoFragment) {
                toggleMute()
            }
        }
        if (item.sourceType.isEntlife()) {
            binding.endBinding.container.setBackgroundResource(R.drawable.background_teaser_overlay_ent)
            binding.progressBar.progressTintList = ColorStateList.valueOf(
                context.getColorCompat(R.color.shorts_progress_bar_ent_color)
            )
        } else {
            binding.endBinding.container.background = defaultEndBackground
            binding.progressBar.progressTintList = defaultProgressTint
        }
        binding.descriptionView.setPureHtmlText(item.description)

        // A player is built only when none exists, so its media item comes from the item bound at
        // that time. A null videoUrl becomes an empty URI.
        if (player == null) {
            player = ExoPlayer.Builder(itemView.context)
                .build()
                .also {
                    binding.playerView.player = it
                    val mediaItem = MediaItem.fromUri(item.videoUrl ?: "")
                    it.setMediaItems(ImmutableList.of(mediaItem))
                    it.prepare()
                    it.volume = if (initialMuted) 0f else 1f
                    // Loops the single item, which drives onPositionDiscontinuity and restart on
                    // each loop.
                    it.repeatMode = Player.REPEAT_MODE_ONE
                }
        }

        // Only the muted icon is set here; when not muted, the icon already shown is left
        // unchanged.
        if (initialMuted) {
            binding.controls.muteIcon.setImageResource(R.drawable.ntvs_mute_icon)
        }
        // Reads video when the view is tapped, so the share uses the item bound most recently.
        // Nothing happens without a shareUrl. The fragment is marked fullscreen before the share
        // starts.
        binding.endBinding.container.setOnClickListener {
            video?.shareUrl?.also { shareUrl ->
                val itemId = video?.id
                val sectionTitle = getSectionTitle(video?.sourceType)
                (itemInteractionListener as ShortsVideoFragment).also {
                    it.isFullscreen = true
                    it.context?.also { context ->
                        val orientation = "vertical"

                        context.shareShortsVideo(
                            shareUrl,
                            orientation,
                            itemId,
                            sectionTitle
                        )
                    }

                }
            }

        }

        // Attaches the callbacks that drive progress updates and analytics.
        player?.also {
            it.addListener(playListener)
        }

    }

    /**
     * Example: "entlife" gives "vibes", while null or any unlisted type gives "news".
     */
    fun getSectionTitle(sourceType: String?): String {
        return when (sourceType) {
            "entlife" -> "vibes"
            "soyoung" -> "soyoung"
            // Everything else defaults to "news"
            else -> "news"
        }
    }

    /**
     * Null when no player exists, which is different from false.
     */
    fun isPlaying(): Boolean? {
        return player?.isPlaying
    }

    /**
     * Logs the exit while inFocus is still true, then pauses and rewinds to 0 so that returning to
     * this page starts the video from the beginning.
     */
    override fun onSwipedAway() {
        handlePauseEnd()
        inFocus = false
        player?.playWhenReady = false
        player?.also {
            it.seekTo(0)
        }
    }

    /**
     * Sets inFocus before playback resumes so later stops count as pauses. Page tracking falls
     * back to the fragment's channelId when no video id is present.
     */
    override fun onSwipedTo() {
        inFocus = true
        with(itemInteractionListener as ShortsVideoFragment) {
            analyticsManager.trackShortsPage(
                videoId = video?.id ?: channelId.value,
                pagePath = getPathFromUrl(video?.shareUrl),
                sectionTitle = section.value
            )
        }
        (itemInteractionListener as ShortsVideoFragment).trackStart(video)
        player?.playWhenReady = true
    }

    /**
     * Logs nothing directly; the listener's onIsPlayingChanged does the logging when playback
     * actually stops.
     */
    fun pauseVideo() {
        player?.playWhenReady = false
    }

    fun playVideo() {
        player?.playWhenReady = true
    }


    /**
     * Frees the player; clearing the field lets the next displayShortsVideoItem build a new one.
     */
    fun releasePlayer() {
        player?.release()
        player = null
    }

    fun hideController() {
    }

    /**
     * Switches the icon and sets volume to 0 or 1, matching the initial volume set when the player
     * is built.
     */
    fun setMuted(isMuted: Boolean) {
        if (isMuted) {
            binding.controls.muteIcon.setImageResource(R.drawable.ntvs_mute_icon)
            player?.volume = 0f
        } else {
            binding.controls.muteIcon.setImageResource(R.drawable.ntvs_volume_up_icon)
            player?.volume = 1f
        }
    }

    companion object {
        @LayoutRes
        val LAYOUT_ID = R.layout.vw_player_item

        /**
         * Inflates vw_player_item into parent and wraps the view in a new holder.
         */
        fun create(
            parent: ViewGroup,
            itemInteractionListener: ShortsItemInteractionListener
        ): ShortsPlayerVH {
            val view = parent.inflate(LAYOUT_ID, false)

            return ShortsPlayerVH(view, itemInteractionListener)
        }
    }
}
