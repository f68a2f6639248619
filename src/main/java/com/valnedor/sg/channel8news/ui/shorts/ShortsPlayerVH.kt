/*
 * Hosts one full-screen short video page: it binds a ShortsVideoItem to the layout, owns one
 * ExoPlayer for the page and reports playback events to the adapter's ItemInteractionListener.
 * displayShortsVideoItem must run first, because it builds the player if none exists and attaches
 * playListener. Page swipes drive playback: onSwipedTo and onSwipedAway set inFocus and
 * playWhenReady. playListener reacts to the resulting player state: while the video plays, it
 * polls progress every updateInterval through the main-thread handler. When the video loops, it
 * reports completion and then a new start.
 */
package com.valnedor.sg.channel8news.ui.shorts

import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.databinding.ShortsPlayerItemBinding
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.isEntlife
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShortsPlayerVH(view: View, private val itemInteractionListener: ShortsPlayerAdapter.ItemInteractionListener) :
    BaseVH(view), PageSwipeListener {

    companion object {
        val LAYOUT_ID = R.layout.shorts_player_item
        fun create(
            parent: ViewGroup,
            itemInteractionListener: ShortsPlayerAdapter.ItemInteractionListener
        ): ShortsPlayerVH {
            val view = parent.inflate(LAYOUT_ID, false)
            return ShortsPlayerVH(view, itemInteractionListener)
        }
    }

    private val binding = ShortsPlayerItemBinding.bind(view)
    private val defaultShareBackground = binding.shareBtn.llShareBtn.background
    private val defaultProgressTint = binding.progressBar.progressTintList
    /**
     * True only between onSwipedTo and onSwipedAway. When playback stops, playListener and
     * handlePauseEnd use it to choose between reporting a pause and reporting an end.
     */
    private var inFocus = false
    private var player: ExoPlayer? = null
    /**
     * Bound to the main looper, so updateProgressAction runs on the UI thread and can set the
     * progress bar directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var job: Job? = null
    private var video: ShortsVideoItem? = null
    private val updateInterval = 500L


    /**
     * Gives the player position in milliseconds, cut to Int, or 0 when no player exists.
     */
    private fun getCurrentPosition(): Int {
        return player?.currentPosition?.toInt() ?: 0
    }

    private fun getDuration(): Int {
        return player?.duration?.toInt() ?: 0
    }

    /**
     * Used only by onSwipedAway, before inFocus is cleared. If the video is already paused,
     * turning off playWhenReady fires no onIsPlayingChanged, so the end would go unreported. This
     * method reports it instead.
     */
    private fun handlePauseEnd() {
        player?.let { player ->
            if (inFocus && !player.isPlaying)
                itemInteractionListener.onShortsEnd(video, getCurrentPosition())
        }
    }

    /**
     * Reports completion with the full duration, then reports a new start 300 ms later. Any
     * pending job is cancelled first, so rapid loops never leave two pending start reports. If the
     * context is not a LifecycleOwner, job becomes null and no start is reported.
     */
    private fun restart() {
        val duration = getDuration()
        itemInteractionListener.onShortsComplete(video, duration)
        job?.cancel()
        job = (itemView.context as? LifecycleOwner)?.lifecycleScope?.launch {
            delay(300)
            itemInteractionListener.onShortsStart(video)
        }
    }

    /**
     * Sets the bar's max to the duration and its progress to the position. For example, at 3200 ms
     * into a 15000 ms video the bar shows 3200 of 15000. It reposts itself only while playing, so
     * the polling chain stops on its own once playback stops.
     */
    private fun updateProgress() {
        player?.let { player ->
            val duration = player.duration
            val currentPosition = player.currentPosition
            binding.progressBar.max = duration.toInt()
            binding.progressBar.progress = currentPosition.toInt()
            itemInteractionListener.onShortsProgress(video, currentPosition.toInt())
            if (player.isPlaying) {
                handler.postDelayed(updateProgressAction, updateInterval)
            }
        }
    }

    /**
     * Declared once so that handler.removeCallbacks can match the exact Runnable that was posted.
     */
    private val updateProgressAction = Runnable {
        updateProgress()
    }

    /**
     * Displays the provided ShortsVideoItem in the ViewHolder, configuring the video player and the mute and share buttons.
     *
     * @param item The ShortsVideoItem containing the video details.
     * @param initialMuted Whether playback starts muted.
     */
    fun displayShortsVideoItem(item: ShortsVideoItem, initialMuted: Boolean) {
        video = item
        val binding = this.binding
        // Forward the mute click to the adapter
        binding.muteBtn.llMuteBtn.setOnClickListener { itemInteractionListener.onMuteClick() }
        // Items from the entlife source get a pink share background and a pink progress tint.
        // Other items get back the defaults captured at construction, so a reused view does not
        // keep the pink styling.
        if(item.sourceType.isEntlife()){
            binding.shareBtn.llShareBtn.setBackgroundResource(R.drawable.bg_pink_circle)
            binding.progressBar.progressTintList = ColorStateList.valueOf(context.getColorCompat(R.color.pink))
        } else {
            binding.shareBtn.llShareBtn.background = defaultShareBackground
            binding.progressBar.progressTintList = defaultProgressTint
        }
        binding.tvShortsDesc.setPureHtmlText(item.description)
        // A player is built only when none exists. The media item, volume and repeat mode are set
        // only in that case, so later calls keep the existing player as it is.
        player ?: run {
            player = ExoPlayer.Builder(itemView.context)
                .build()
                .apply {
                    binding.shortsPlayer.player = this
                    setMediaItem(
                        MediaItem.fromUri(item.videoUrl ?: "")
                    )
                    prepare()
                    setVolume(if (initialMuted) 0f else 1f)
                    // Repeat-one makes the video loop. Each loop arrives as an auto-transition
                    // discontinuity, which restart handles.
                    setRepeatMode(Player.REPEAT_MODE_ONE)
                }
        }
        if (initialMuted) {
            binding.muteBtn.ivMuteBtn.setImageResource(R.drawable.white_mute_icn)
        }
        binding.shareBtn.llShareBtn.setOnClickListener { onShareClick(it) }


        player?.addListener(
            playListener
        )
    }

    /**
     * Does nothing when the item has no share URL. Otherwise it passes "vertical" and the section
     * name that getSectionTitle gives for the item's source type.
     */
    private fun onShareClick(view: View) {
        video?.shareUrl?.let { shareUrl ->
            itemInteractionListener.onShareClick(
                shareUrl, "vertical", video?.id, getSectionTitle(video?.sourceType)
            )
        }
    }


    /**
     * Clears playWhenReady rather than stopping the player, so the player stays prepared.
     * playListener reports the pause once isPlaying turns false.
     */
    fun pauseVideo() {
        player?.playWhenReady = false
    }

    fun playVideo() {
        player?.playWhenReady = true
    }

    /**
     * Returns null when no player exists, as distinct from false for a player that is paused.
     */
    fun isPlaying(): Boolean? = player?.isPlaying

    /**
     * Updates the icon even when no player exists. The volume is set only on an existing player.
     */
    fun setMuted(isMuted: Boolean) {
        if (isMuted) {
            binding.muteBtn.ivMuteBtn.setImageResource(R.drawable.white_mute_icn)
            player?.volume = 0f
        } else {
            binding.muteBtn.ivMuteBtn.setImageResource(R.drawable.white_unmute_icn)
            player?.volume = 1f
        }
    }

    /**
     * After release the field is nulled, so the next displayShortsVideoItem builds a fresh player
     * and attaches playListener again.
     */
    fun releasePlayer() {
        player?.release()
        player = null
    }

    /**
     * Order matters. handlePauseEnd must still see inFocus as true. Then, with inFocus false, a
     * playing video that stops is reported by playListener as an end, not a pause. Seeking to 0
     * makes a return to this page start from the beginning.
     */
    override fun onSwipedAway() {
        handlePauseEnd()
        this.inFocus = false
        player?.playWhenReady = false
        player?.seekTo(0L)
    }

    /**
     * inFocus is set before playback is requested, so any later stop is reported as a pause.
     * Display and start are reported on every swipe to the page.
     */
    override fun onSwipedTo() {
        this.inFocus = true
        itemInteractionListener.onShortsDisplay(video)
        itemInteractionListener.onShortsStart(video)
        player?.playWhenReady = true
    }

    /**
     * Maps "entlife" to "vibes" and "soyoung" to itself. Null or any other value gives "news".
     */
    fun getSectionTitle(sourceType: String?): String {
        return when (sourceType) {
            "entlife" -> "vibes"
            "soyoung" -> "soyoung"
            else -> "news"
        }
    }


    private val playListener = object : Player.Listener {
        // Starting playback starts the progress polling and reports play at the current position.
        // Stopping reports a pause if the page is in focus, or an end if not, and removes any
        // pending progress update.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                updateProgress()
                itemInteractionListener.onShortsPlay(video, getCurrentPosition())
            } else {
                if (inFocus) {
                    itemInteractionListener.onShortsPause(video, getCurrentPosition())
                } else {
                    itemInteractionListener.onShortsEnd(video, getCurrentPosition())
                }
                handler.removeCallbacks(updateProgressAction)
            }
        }

        // Fills the bar to its max and stops polling, so the bar does not stay short of full when
        // playback ends.
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                binding.progressBar.progress = binding.progressBar.max
                handler.removeCallbacks(updateProgressAction)
            }
        }

        // This callback and the rest below, other than onPositionDiscontinuity, are empty and only
        // satisfy the Player.Listener interface.
        override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
        override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
        override fun onAudioSessionIdChanged(audioSessionId: Int) {}
        override fun onCues(cueGroup: CueGroup) {}
        @Deprecated("Deprecated in Java")
        override fun onCues(cues: List<Cue>) {}
        override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
        override fun onEvents(player: Player, events: Player.Events) {}
        override fun onIsLoadingChanged(isLoading: Boolean) {}
        @Deprecated("Deprecated in Java")
        override fun onLoadingChanged(isLoading: Boolean) {}
        override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
        override fun onMetadata(metadata: Metadata) {}
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
        override fun onPlayerError(error: PlaybackException) {}
        override fun onPlayerErrorChanged(error: PlaybackException?) {}

        @Deprecated("Deprecated in Java")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
        override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}
        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            // Only automatic transitions count, so manual seeks such as the seekTo in onSwipedAway
            // neither reset the bar nor report completion.
            if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                binding.progressBar.progress = 0
                restart()
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onPositionDiscontinuity(reason: Int) {}
        override fun onRenderedFirstFrame() {}
        override fun onRepeatModeChanged(repeatMode: Int) {}
        override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}
        override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
        override fun onSurfaceSizeChanged(width: Int, height: Int) {}
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
        override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
        override fun onTracksChanged(tracks: Tracks) {}
        override fun onVideoSizeChanged(videoSize: VideoSize) {}
        override fun onVolumeChanged(volume: Float) {}
    }
}
