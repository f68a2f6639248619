/*
 * Shows one audio block in a list row: it fills in the title, description and cover image, then
 * moves a shared MediaPlayer's ExoPlayer into this row's PlayerView and reports playback back
 * through OnPlayAudioListener. bind() attaches the player, prepares the media source only while
 * the MediaPlayer's isInitialized flag is false, and registers two listeners. playListener turns
 * play, pause, end of playback and volume changes into callbacks and view updates.
 * analyticListener turns position jumps into seek callbacks. Each callback carries the holder's
 * absoluteAdapterPosition as read when the event fires, not the position it had when bound.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.AudioContent
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.utils.MediaPlayer
import com.valnedor.sg.channel8news.utils.addAnalyticsListener
import com.valnedor.sg.channel8news.utils.addPlayListener
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getDrawableCompat
import com.valnedor.sg.channel8news.utils.getHtmlText
import com.valnedor.sg.channel8news.utils.getPlaceholderImageSquare
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImage
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.common.AudioAttributes
import unnamed.AudioItemBinding
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.datasource.DefaultDataSource.Factory as DataSourceFactory
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.common.DeviceInfo
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import androidx.media3.exoplayer.analytics.AnalyticsListener.Events as KeyedItemMap
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.common.MediaMetadata
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory as MediaSourceFactory
import androidx.media3.common.Metadata
import androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig as PendingEvent
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Player.Commands as PlayerCommands
import androidx.media3.common.Player.Events as PlayerEvents
import androidx.media3.common.Player.Listener as PlayerListener
import androidx.media3.common.Player.PositionInfo
import androidx.media3.common.Timeline as TimelineBase
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import unnamed.ViewLookup as ViewBindingUtils
import java.io.IOException

/**
 * containerView must be a FrameLayout that holds a player_view child, because the binding below
 * casts and looks it up. screenMode is compared with the exact string "dark" to pick the dark
 * drawables and colours; any other value, including a different letter case, gets the light set.
 */
class AudioVH(
    val containerView: View,
    private val clickListener: OnPlayAudioListener,
    private val screenMode: String,
) : BaseVH(containerView) {

    /**
     * Resolved once, when the holder is constructed. If player_view is missing, this throws a
     * NullPointerException whose message names the resource. A root that is not a FrameLayout
     * fails earlier, with a ClassCastException from the cast on the last line.
     */
    private val binding: AudioItemBinding = run {
        val playerView = ViewBindingUtils.findChildViewById(R.id.player_view, containerView) as PlayerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + containerView.resources.getResourceName(R.id.player_view)
            )
        AudioItemBinding(containerView as FrameLayout, playerView)
    }

    /**
     * Only onIsPlayingChanged, onPlaybackStateChanged and onVolumeChanged do anything. Every other
     * override here has an empty body, so those player events are ignored.
     */
    private val playListener = object : PlayerListener {

        override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        }

        override fun onAudioSessionIdChanged(audioSessionId: Int) {
        }

        override fun onAvailableCommandsChanged(availableCommands: PlayerCommands) {
        }

        @Deprecated("Deprecated in Java")
        override fun onCues(cues: List<Cue>) {
        }

        override fun onCues(cueGroup: CueGroup) {
        }

        override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        }

        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        }

        override fun onEvents(player: Player, events: PlayerEvents) {
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
        }

        // In Media3, isPlaying is true only while the player is ready, set to play when ready and
        // not suppressed. So onPause also fires on buffering stalls and at the end of playback,
        // not only when the user pauses.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                clickListener.onPlay(absoluteAdapterPosition)
            } else {
                clickListener.onPause(absoluteAdapterPosition)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onLoadingChanged(isLoading: Boolean) {
        }

        override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        }

        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        }

        override fun onMetadata(metadata: Metadata) {
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // 4: playback has ended
            if (playbackState == 4) {
                // At the end of playback isPlaying also turns false, so the listener can receive
                // onPause as well as onClose for the same row.
                clickListener.onClose(absoluteAdapterPosition)
            }
        }

        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        }

        override fun onPlayerError(error: PlaybackException) {
        }

        override fun onPlayerErrorChanged(error: PlaybackException?) {
        }

        @Deprecated("Deprecated in Java")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        }

        override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        }

        @Deprecated("Deprecated in Java")
        override fun onPositionDiscontinuity(reason: Int) {
        }

        override fun onPositionDiscontinuity(
            oldPosition: PositionInfo,
            newPosition: PositionInfo,
            reason: Int
        ) {
        }

        override fun onRenderedFirstFrame() {
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
        }

        override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        }

        override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        }

        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        }

        override fun onSurfaceSizeChanged(width: Int, height: Int) {
        }

        override fun onTimelineChanged(timeline: TimelineBase, reason: Int) {
        }

        override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        }

        override fun onTracksChanged(tracks: Tracks) {
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
        }

        // Keeps the volume bar in step with every volume change, including those made by the mute
        // button in bind(). The value is truncated, not rounded: 0.5 gives 50 and 0.999 gives 99.
        // The view is looked up again on each call.
        override fun onVolumeChanged(volume: Float) {
            binding.playerView.findViewById<ProgressBar>(R.id.progress_volume)
                .setProgress((volume * 100F).toInt())
        }
    }

    /**
     * Fills the row from item and, when mediaPlayer is given, hands its player to this row's
     * PlayerView. textSize scales the title and description. Calling bind again with the same
     * MediaPlayer keeps the player's current source and position, because setup is guarded by
     * isInitialized.
     */
    fun bind(
        item: AudioContent,
        mediaPlayer: MediaPlayer?,
        textSize: TextSize
    ) {
        // A null audioUrl returns before any view is touched, so the row keeps whatever an earlier
        // bind left in it.
        val audioUrl = item.audioUrl ?: return
        binding.apply {
            playerView.apply {

                val audioName = findViewById<HtmlTextView>(R.id.tv_audio_name)
                // A null name becomes an empty string. The title uses the X2 text scale and the
                // description uses the Tiny scale, both driven by the same textSize.
                audioName.setHtmlText(item.name ?: "")
                audioName.setCommonTextScaleX2(textSize)
                val audioDescription = findViewById<HtmlTextView>(R.id.tv_audio_description)
                // The description goes through getHtmlText and is turned back into a String before
                // setHtmlText. A null description is passed on as an empty string.
                audioDescription.setHtmlText(getHtmlText(item.description ?: "").toString())
                audioDescription.setCommonTextScaleTiny(textSize)

                // The placeholder image depends on screenMode, so dark and light rows can show
                // different placeholders while item.image loads.
                findViewById<ImageView>(R.id.iv_image)
                    .loadScaleTypeImage(item.image, getPlaceholderImageSquare(screenMode))
                // With a null mediaPlayer the row shows only text and the image: there are no
                // controls wiring, no listeners and no volume setup.
                mediaPlayer?.run {
                    // This must run before playerView is reassigned, because switchTargetView
                    // needs the old view to detach the player from it. After that, the MediaPlayer
                    // records this row as the view that currently owns the player.
                    PlayerView.switchTargetView(this.player, this.playerView, this@apply)
                    this.playerView = this@apply
                    // A controller timeout of 0 in PlayerView means the controls never hide on
                    // their own. Together with hide-on-touch being off, the controls stay visible
                    // for the whole life of the row.
                    this@apply.showController()
                    this@apply.setControllerHideOnTouch(false)
                    this@apply.controllerShowTimeoutMs = 0

                    // isInitialized lives on the MediaPlayer, not on the holder. Once a source has
                    // been set, later binds with that MediaPlayer do not replace it, even when
                    // they bind a different item.
                    if (isInitialized.not()) {
                        // playWhenReady is set to false before prepare(), so loading the source
                        // does not start playback by itself; the user has to press play.
                        player.setPlayWhenReady(false)
                        // The query tag is appended as a query parameter to every audio URL after
                        // it is parsed.
                        player.setMediaSource(
                            buildMediaSource(
                                Uri.parse(audioUrl).buildUpon()
                                    .appendQueryParameter("utm_source", "CustomPlayer10").build(),
                                binding.root.context
                            )
                        )
                        // prepare() starts loading the source. The flag is set right after it, so
                        // a later bind skips both setMediaSource and prepare.
                        player.prepare()
                        isInitialized = true
                    }

                    //set progress of view as real volume of player
                    findViewById<ProgressBar>(R.id.progress_volume)
                        .setProgress((player.volume * 100F).toInt())

                    // Both listeners are passed on each time bind runs with a non-null
                    // mediaPlayer. The helpers receive this MediaPlayer together with the listener
                    // object of this holder.
                    addPlayListener(this, playListener)
                    addAnalyticsListener(this, analyticListener)

                    // The icon reflects the player's volume at bind time and is refreshed after
                    // each click. A volume of 0.3 becomes 0.7 after one click, so only 0 and 1
                    // swap cleanly.
                    findViewById<ImageView>(R.id.iv_volume).apply {
                        setImageResource(getVolumeIcon(player))
                        // toggles between muted and full volume
                        setOnClickListener { view ->
                            player.volume = 1F - player.volume
                            (view as ImageView).setImageResource(getVolumeIcon(player))
                        }
                    }

                    // The play/pause button gets bg_circle_red when screenMode is "dark", and
                    // bg_circle_bright_red for every other mode.
                    findViewById<ImageView>(R.id.exo_play_pause).apply {
                        background = if (screenMode == "dark") {
                            this@AudioVH.context.getDrawableCompat(R.drawable.bg_circle_red)
                        } else {
                            this@AudioVH.context.getDrawableCompat(R.drawable.bg_circle_bright_red)
                        }
                    }

                    // The played part of the time bar is red in both modes. Dark mode reads a
                    // fixed colour resource, while other modes resolve the colorRed theme
                    // attribute.
                    findViewById<DefaultTimeBar>(R.id.exo_progress).apply {
                        setPlayedColor(
                            if (screenMode == "dark") {
                                this@AudioVH.context.getColorCompat(R.color.red)
                            } else {
                                this@AudioVH.context.getAttrColor(R.attr.colorRed)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * DefaultMediaSourceFactory infers the container format from the URI, and DefaultDataSource
     * chooses how to read the URI by its scheme. context is used only to build the data source
     * factory. A URL that already has a query keeps it, and the tag pair is added after an
     * ampersand.
     */
    private fun buildMediaSource(uri: Uri, context: Context): MediaSource {
        val mediaItem = MediaItem.fromUri(uri)
        return MediaSourceFactory(DataSourceFactory(context))
            .createMediaSource(mediaItem)
    }

    private var seekStartTime = -1

    /**
     * Only onPositionDiscontinuity does anything here. Every other analytics override has an empty
     * body.
     */
    private val analyticListener = object : AnalyticsListener {
        override fun onPlaybackStateChanged(
            eventTime: EventTime,
            state: Int
        ) {
        }

        override fun onPlayWhenReadyChanged(
            eventTime: EventTime,
            playWhenReady: Boolean,
            reason: Int
        ) {
        }

        override fun onPlaybackSuppressionReasonChanged(
            eventTime: EventTime,
            playbackSuppressionReason: Int
        ) {
        }

        override fun onIsLoadingChanged(
            eventTime: EventTime,
            isLoading: Boolean
        ) {
        }

        @Deprecated("Deprecated in Java")
        override fun onLoadingChanged(
            eventTime: EventTime,
            isLoading: Boolean
        ) {
        }

        @Deprecated("Deprecated in Java")
        override fun onPositionDiscontinuity(
            eventTime: EventTime,
            reason: Int
        ) {
        }

        override fun onPositionDiscontinuity(
            eventTime: EventTime,
            oldPosition: PositionInfo,
            newPosition: PositionInfo,
            reason: Int
        ) {
            // The reason argument is not checked, so every discontinuity the player reports
            // produces both seek callbacks. A jump from 12000 ms to 45000 ms gives
            // onSeekStart(pos, 12000) and then onSeekComplete(pos, 45000). The Long positions are
            // cut to Int, so values above 2147483647 ms would wrap.
            seekStartTime = eventTime.realtimeMs.toInt()
            clickListener.onSeekStart(absoluteAdapterPosition, oldPosition.positionMs.toInt())
            clickListener.onSeekComplete(absoluteAdapterPosition, newPosition.positionMs.toInt())
        }

        @Deprecated("Deprecated in Java")
        override fun onSeekStarted(eventTime: EventTime) {
        }

        override fun onSeekBackIncrementChanged(
            eventTime: EventTime,
            seekBackIncrementMs: Long
        ) {
        }

        override fun onSeekForwardIncrementChanged(
            eventTime: EventTime,
            seekForwardIncrementMs: Long
        ) {
        }

        override fun onMaxSeekToPreviousPositionChanged(
            eventTime: EventTime,
            maxSeekToPreviousPositionMs: Long
        ) {
        }

        override fun onPlaybackParametersChanged(
            eventTime: EventTime,
            playbackParameters: PlaybackParameters
        ) {
        }

        override fun onTimelineChanged(eventTime: EventTime, reason: Int) {
        }

        override fun onMediaItemTransition(
            eventTime: EventTime,
            mediaItem: MediaItem?,
            reason: Int
        ) {
        }

        override fun onTracksChanged(eventTime: EventTime, tracks: Tracks) {
        }

        override fun onTrackSelectionParametersChanged(
            eventTime: EventTime,
            parameters: TrackSelectionParameters
        ) {
        }

        override fun onMediaMetadataChanged(
            eventTime: EventTime,
            mediaMetadata: MediaMetadata
        ) {
        }

        override fun onPlaylistMetadataChanged(
            eventTime: EventTime,
            mediaMetadata: MediaMetadata
        ) {
        }

        override fun onMetadata(eventTime: EventTime, metadata: Metadata) {
        }

        override fun onIsPlayingChanged(eventTime: EventTime, isPlaying: Boolean) {
        }

        @Deprecated("Deprecated in Java")
        override fun onLoadStarted(
            eventTime: EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData
        ) {
        }

        override fun onLoadStarted(
            eventTime: EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
            retryCount: Int
        ) {
        }

        override fun onLoadCompleted(
            eventTime: EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData
        ) {
        }

        override fun onLoadCanceled(
            eventTime: EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData
        ) {
        }

        override fun onLoadError(
            eventTime: EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
            error: IOException,
            wasCanceled: Boolean
        ) {
        }

        override fun onDownstreamFormatChanged(
            eventTime: EventTime,
            mediaLoadData: MediaLoadData
        ) {
        }

        override fun onUpstreamDiscarded(
            eventTime: EventTime,
            mediaLoadData: MediaLoadData
        ) {
        }

        override fun onBandwidthEstimate(
            eventTime: EventTime,
            totalLoadTimeMs: Int,
            totalBytesLoaded: Long,
            bitrateEstimate: Long
        ) {
        }

        @Deprecated("Deprecated in Java")
        override fun onDrmSessionAcquired(eventTime: EventTime) {
        }

        override fun onDrmSessionAcquired(
            eventTime: EventTime,
            state: Int
        ) {
        }

        override fun onDrmKeysLoaded(eventTime: EventTime) {
        }

        override fun onDrmSessionManagerError(
            eventTime: EventTime,
            error: Exception
        ) {
        }

        override fun onDrmKeysRestored(eventTime: EventTime) {
        }

        override fun onDrmKeysRemoved(eventTime: EventTime) {
        }

        override fun onDrmSessionReleased(eventTime: EventTime) {
        }

        override fun onPlayerError(eventTime: EventTime, error: PlaybackException) {
        }

        override fun onPlayerErrorChanged(
            eventTime: EventTime,
            error: PlaybackException?
        ) {
        }

        override fun onAudioEnabled(
            eventTime: EventTime,
            decoderCounters: DecoderCounters
        ) {
        }

        override fun onAudioInputFormatChanged(
            eventTime: EventTime,
            audioFormat: Format,
            decoderReuseEvaluation: DecoderReuseEvaluation?
        ) {
        }

        override fun onAudioPositionAdvancing(
            eventTime: EventTime,
            playoutStartSystemTimeMs: Long
        ) {
        }

        override fun onAudioUnderrun(
            eventTime: EventTime,
            bufferSize: Int,
            bufferSizeMs: Long,
            elapsedSinceLastFeedMs: Long
        ) {
        }

        override fun onSkipSilenceEnabledChanged(
            eventTime: EventTime,
            skipSilenceEnabled: Boolean
        ) {
        }

        override fun onAudioDecoderInitialized(
            eventTime: EventTime,
            decoderName: String,
            initializedTimestampMs: Long,
            initializationDurationMs: Long
        ) {
        }

        @Deprecated("Deprecated in Java")
        override fun onAudioDecoderInitialized(
            eventTime: EventTime,
            decoderName: String,
            initializedTimestampMs: Long
        ) {
        }

        override fun onAudioDecoderReleased(
            eventTime: EventTime,
            decoderName: String
        ) {
        }

        override fun onAudioDisabled(
            eventTime: EventTime,
            decoderCounters: DecoderCounters
        ) {
        }

        override fun onAudioSessionIdChanged(
            eventTime: EventTime,
            audioSessionId: Int
        ) {
        }

        override fun onAudioAttributesChanged(
            eventTime: EventTime,
            audioAttributes: AudioAttributes
        ) {
        }

        override fun onVolumeChanged(
            eventTime: EventTime,
            volume: Float
        ) {
        }

        override fun onAudioSinkError(eventTime: EventTime, audioSinkError: Exception) {
        }

        override fun onAudioCodecError(
            eventTime: EventTime,
            audioCodecError: Exception
        ) {
        }

        override fun onAudioTrackInitialized(
            eventTime: EventTime,
            audioTrackConfig: PendingEvent
        ) {
        }

        override fun onAudioTrackReleased(
            eventTime: EventTime,
            audioTrackConfig: PendingEvent
        ) {
        }

        override fun onVideoEnabled(
            eventTime: EventTime,
            decoderCounters: DecoderCounters
        ) {
        }

        override fun onVideoDecoderInitialized(
            eventTime: EventTime,
            decoderName: String,
            initializedTimestampMs: Long,
            initializationDurationMs: Long
        ) {
        }

        @Deprecated("Deprecated in Java")
        override fun onVideoDecoderInitialized(
            eventTime: EventTime,
            decoderName: String,
            initializedTimestampMs: Long
        ) {
        }

        override fun onVideoInputFormatChanged(
            eventTime: EventTime,
            videoFormat: Format,
            decoderReuseEvaluation: DecoderReuseEvaluation?
        ) {
        }

        override fun onDroppedVideoFrames(
            eventTime: EventTime,
            droppedFrames: Int,
            elapsedMs: Long
        ) {
        }

        override fun onVideoDisabled(
            eventTime: EventTime,
            decoderCounters: DecoderCounters
        ) {
        }

        override fun onVideoFrameProcessingOffset(
            eventTime: EventTime,
            totalProcessingOffsetUs: Long,
            frameCount: Int
        ) {
        }

        override fun onVideoDecoderReleased(
            eventTime: EventTime,
            decoderName: String
        ) {
        }

        override fun onVideoSizeChanged(eventTime: EventTime, videoSize: VideoSize) {
        }

        override fun onRenderedFirstFrame(
            eventTime: EventTime,
            surface: Any,
            renderTimeMs: Long
        ) {
        }

        @Deprecated("Deprecated in Java")
        override fun onVideoSizeChanged(
            eventTime: EventTime,
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
        }

        override fun onSurfaceSizeChanged(
            eventTime: EventTime,
            width: Int,
            height: Int
        ) {
        }

        override fun onVideoCodecError(eventTime: EventTime, videoCodecError: Exception) {
        }

        override fun onRepeatModeChanged(eventTime: EventTime, repeatMode: Int) {
        }

        override fun onShuffleModeChanged(
            eventTime: EventTime,
            shuffleModeEnabled: Boolean
        ) {
        }

        override fun onRendererReadyChanged(
            eventTime: EventTime,
            rendererName: Int,
            rendererFormat: Int,
            ready: Boolean
        ) {
        }

        override fun onCues(eventTime: EventTime, cueGroup: CueGroup) {
        }

        @Deprecated("Deprecated in Java")
        override fun onCues(eventTime: EventTime, cues: List<Cue>) {
        }

        override fun onEvents(player: Player, events: KeyedItemMap) {
        }

        override fun onAvailableCommandsChanged(
            eventTime: EventTime,
            availableCommands: PlayerCommands
        ) {
        }

        override fun onDeviceInfoChanged(eventTime: EventTime, deviceInfo: DeviceInfo) {
        }

        override fun onDeviceVolumeChanged(
            eventTime: EventTime,
            volume: Int,
            muted: Boolean
        ) {
        }

        override fun onPlayerReleased(eventTime: EventTime) {
        }

        @Deprecated("Deprecated in Java")
        override fun onPlayerStateChanged(
            eventTime: EventTime,
            playWhenReady: Boolean,
            playbackState: Int
        ) {
        }
    }

    companion object {

        /**
         * Inflates item_audio against parent and builds the holder. The layout's root has to
         * satisfy the FrameLayout and player_view requirements checked when the binding is
         * created.
         */
        fun create(
            parent: ViewGroup,
            clickListener: OnPlayAudioListener,
            screenMode: String,
        ): AudioVH {
            return AudioVH(parent.inflate(R.layout.item_audio, false), clickListener, screenMode)
        }
    }

    /**
     * Each method takes the row's adapter position first. The seek times in the seek start and
     * seek complete callbacks are player positions in milliseconds.
     */
    interface OnPlayAudioListener {

        fun onPlay(position: Int)
        fun onPause(position: Int)
        fun onSeek(position: Int, seekStartTime: Int, seekCompleteTime: Int)
        fun onSeekStart(position: Int, seekStartTime: Int)
        fun onSeekComplete(position: Int, seekCompleteTime: Int)
        fun onClose(position: Int)
    }

    private fun getPlaybackStateCompat(playWhenReady: Boolean, playbackState: Int): Boolean {
        return when (playbackState) {
            1, 3 -> {
                playWhenReady
            }

            else -> {
                false
            }
        }
    }

    /**
     * A null player or a volume of exactly 0 gives the mute icon. Any positive volume, even 0.01,
     * gives the normal volume icon.
     */
    private fun getVolumeIcon(player: ExoPlayer?): Int {
        return if (player != null && player.volume > 0F) {
            R.drawable.ic_volume
        } else {
            R.drawable.ic_volume_mute
        }
    }

}
