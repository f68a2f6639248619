/*
 * Manages one Brightcove ExoPlayer video view for whichever pager page is bound to it, loading a
 * video from a direct URL or through a Catalog lookup by ID, and exposing UI state, progress,
 * position and duration as StateFlows. bind must run first: it creates the view on first use,
 * registers the event and player listeners, and reloads only when the item's source tag changes or
 * nothing is loaded. Later calls such as ensurePlaying, pause, replay and deactivate take a page
 * index and do nothing unless it matches the bound page. ExoPlayer callbacks and Brightcove events
 * both write the same flows, and completion is reported at most once per source until
 * lastCompletedSourceTag is reset. release detaches the view and returns the flows to their
 * initial values.
 */
package com.valnedor.sg.channel8news.ui.shorts.compose

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.MediaController
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import com.brightcove.player.playback.ExoMediaPlayback
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.android.exoplayer2.Player
import com.valnedor.sg.channel8news.security.NativeConstant
import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoItem
import com.valnedor.sg.channel8news.utils.MLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Owns one Brightcove SDK player instance for at most one VerticalPager slot.
 *
 * Key responsibilities:
 *  - Resolve a Brightcove Video from a Video ID (via Catalog API) or direct URL
 *  - Drive play / pause / replay / mute / seek
 *  - Track playback progress from player events
 *  - Emit state changes and playback callbacks
 */
internal class BrightcoveSlotController {

    // --- State exposed to Compose ---
    private val _uiState = MutableStateFlow(BrightcoveShortsUiState.IDLE)
    val uiState: StateFlow<BrightcoveShortsUiState> = _uiState.asStateFlow()

    private val _progress = MutableStateFlow(0f)
    /**
     * Fraction of position over duration, recomputed by syncProgressFromPlayer; stays 0 while the
     * duration is unknown or 0.
     */
    val progress: StateFlow<Float> = _progress.asStateFlow()

    private val _currentPosition = MutableStateFlow(0L)
    val currentPosition: StateFlow<Long> = _currentPosition.asStateFlow()

    private val _duration = MutableStateFlow(0L)
    val duration: StateFlow<Long> = _duration.asStateFlow()

    // --- Internal state ---
    private var videoView: BrightcoveExoPlayerVideoView? = null
    /**
     * Null before the first bind and after release, so every page-scoped call returns early in
     * those states.
     */
    private var boundPage: Int? = null
    /**
     * Identity of the loaded item, compared against the tag captured by a Catalog request so that
     * late responses for an older item are dropped.
     */
    private var boundSourceTag: String? = null
    private var isMuted = false
    /**
     * Both the COMPLETED event and ExoPlayer STATE_ENDED lead to dispatchCompletedIfEligible, so
     * remembering the last completed tag keeps onPlaybackCompleted from firing twice for one
     * ending.
     */
    private var lastCompletedSourceTag: String? = null

    /** Guard flag — true while this slot should be playing. */
    private var isActive = false

    // Callbacks
    var onPlaybackStarted: ((Int, Long) -> Unit)? = null
    /**
     * Arguments are the bound page and the synced position in milliseconds.
     */
    var onPlaybackPaused: ((Int, Long) -> Unit)? = null
    var onPlaybackCompleted: ((Int) -> Unit)? = null

    // Player listener
    private var playerListener: Player.Listener? = null
    /**
     * Guards so each emitter handler is registered only once per controller.
     */
    private var anyEventBound = false
    private var completedEventBound = false

    companion object {
        private const val TAG = "BCSlotCtrl"
    }

    // ════════════════════════════════════════════════════════════
    //  PUBLIC API
    // ════════════════════════════════════════════════════════════

    /**
     * Bind a [FrameLayout] host and [ShortsVideoItem] to this controller.
     * If the source hasn't changed and a video is loaded, the current video is kept.
     *
     * @param page          page index in the VerticalPager
     * @param host          FrameLayout that hosts the BrightcoveExoPlayerVideoView
     * @param item          video metadata (URL or Video ID)
     * @param isActive      true when this page is the current visible page
     * @param isMuted       current mute state
     */
    fun bind(
        page: Int,
        host: FrameLayout,
        item: ShortsVideoItem,
        isActive: Boolean,
        isMuted: Boolean,
    ) {
        val view = obtainVideoView(host)
        boundPage = page
        this.isActive = isActive
        this.isMuted = isMuted

        val nextTag = item.sourceTag()
        // Reload happens when the item changed or the view holds no video; rebinding the same item
        // to a new host keeps the loaded video and its position.
        if (boundSourceTag != nextTag || view.currentVideo == null) {
            // stopPlayback may throw on a view with nothing loaded, so it is wrapped and clearing
            // still runs.
            runCatching { view.stopPlayback() }
            view.clear()
            lastCompletedSourceTag = null
            boundSourceTag = nextTag
            // enqueueVideo can move this straight to READY for a direct URL, or leave it here
            // until the Catalog answers.
            _uiState.value = BrightcoveShortsUiState.LOADING_CATALOG
            _progress.value = 0f
            _currentPosition.value = 0L
            _duration.value = 0L
            enqueueVideo(view, item, nextTag)
        }

        // Sync player volume (0f = muted)
        runCatching {
            // Volume is applied on every bind, since the player object may only exist after the
            // video was enqueued.
            view.playback?.player?.volume = if (!isMuted) 1f else 0f
        }

        if (isActive) {
            // Checking first avoids calling start on a video that is already running.
            if (!playerIsPlaying(view)) {
                runCatching { view.start() }
            }
        } else {
            runCatching { view.pause() }
        }
    }

    /**
     * Start playback if this page is bound and not already playing.
     * Safe to call repeatedly.
     *
     * Only applies when [isActive] has NOT been set to false by [deactivate].
     */
    fun ensurePlaying(page: Int) {
        if (boundPage != page || !isActive) return
        val view = videoView ?: return
        if (playerIsPlaying(view)) return

        // Syncing before start means the position passed to onPlaybackStarted reflects where
        // playback resumes, not a stale value.
        syncProgressFromPlayer(view)
        runCatching { view.start() }
        _uiState.value = BrightcoveShortsUiState.PLAYING
    }

    /**
     * Mark this slot as inactive and pause playback.
     */
    fun deactivate(page: Int) {
        if (boundPage != page) return
        isActive = false
        // Clearing this lets a video that already completed report completion again after the page
        // becomes active once more.
        lastCompletedSourceTag = null
        videoView?.let { view ->
            syncProgressFromPlayer(view)
            runCatching { view.pause() }
        }
    }

    /**
     * Replay from the beginning.
     */
    fun replay(page: Int) {
        if (boundPage != page || !isActive) return
        val view = videoView ?: return
        lastCompletedSourceTag = null
        // Completion guard is cleared first so finishing the replay dispatches onPlaybackCompleted
        // again.
        seekToStart(view)
        syncProgressFromPlayer(view)
        runCatching { view.start() }
        _uiState.value = BrightcoveShortsUiState.PLAYING
    }

    /**
     * Pause the player if this slot is currently showing.
     */
    fun pause(page: Int) {
        if (boundPage != page) return
        videoView?.let { view ->
            syncProgressFromPlayer(view)
            runCatching { view.pause() }
            // Set directly so the UI shows PAUSED even if no PAUSE event or isPlaying change
            // arrives.
            _uiState.value = BrightcoveShortsUiState.PAUSED
        }
    }

    /**
     * Mute / unmute the ExoPlayer volume.
     */
    fun setMuted(muted: Boolean) {
        isMuted = muted
        runCatching {
            val exoPlayer = videoView?.playback?.player
            exoPlayer?.volume = if (muted) 0f else 1f
        }
    }

    /** Get current playback position in ms. */
    fun getCurrentPositionMs(): Long {
        videoView?.let { syncProgressFromPlayer(it) }
        return _currentPosition.value
    }

    /** Get total duration in ms. */
    fun getDurationMs(): Long {
        videoView?.let { syncProgressFromPlayer(it) }
        return _duration.value
    }

    /** True if the player is currently playing. */
    fun isPlaying(): Boolean = videoView?.let { playerIsPlaying(it) } ?: (_uiState.value == BrightcoveShortsUiState.PLAYING)

    /**
     * Release all resources.
     */
    fun release() {
        boundPage = null
        boundSourceTag = null
        isActive = false
        onPlaybackCompleted = null
        onPlaybackStarted = null
        onPlaybackPaused = null

        // Listener is removed before stopPlayback so the stop does not push further state changes
        // into the flows.
        videoView?.let { view ->
            // Remove ExoPlayer listener
            playerListener?.let { l ->
                (obtainPlayer(view) as? Player)?.let { p ->
                    runCatching { p.removeListener(l) }
                }
            }
            playerListener = null

            runCatching { view.stopPlayback() }
            view.clear()
            (view.parent as? ViewGroup)?.removeView(view)
        }
        // Dropping the reference makes the next bind build a fresh view.
        videoView = null
        _uiState.value = BrightcoveShortsUiState.IDLE
        _progress.value = 0f
        _currentPosition.value = 0L
        _duration.value = 0L
    }

    // ════════════════════════════════════════════════════════════
    //  INTERNAL
    // ════════════════════════════════════════════════════════════

    private fun obtainVideoView(host: FrameLayout): BrightcoveExoPlayerVideoView {
        val existing = videoView
        val view = if (existing != null) {
            existing
        } else {
            // Created once and reused across binds; it always fills the host.
            BrightcoveExoPlayerVideoView(host.context).apply {
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                // Brightcove video views must finish initialization before playback and emitter
                // use.
                finishInitialization()
                // Suppress the default Brightcove MediaController
                setMediaController(null as MediaController?)
            }.also {
                videoView = it
                // Listeners are registered only on creation, so a reused view is never subscribed
                // twice.
                bindCompletedEvent(it)
                bindAnyEvent(it)
                attachPlayerListener(it)
            }
        }
        // When the pager hands over a different host, the view is detached from the old parent and
        // becomes the only child of the new one.
        if (view.parent !== host) {
            (view.parent as? ViewGroup)?.removeView(view)
            host.removeAllViews()
            host.addView(view)
        }
        // Called on every bind because the poster image can reappear after clear or a new source.
        hideStillPreview(view)
        return view
    }

    /**
     * Attach an ExoPlayer Player.Listener for richer state tracking.
     * The player is taken from the view's [ExoMediaPlayback].
     */
    private fun attachPlayerListener(view: BrightcoveExoPlayerVideoView) {
        // Runs only when the view is created; if playback.player is not available yet, no listener
        // is added.
        if (playerListener != null) return
        val exoPlayer = obtainPlayer(view) as? Player ?: return
        playerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        // Buffering is shown with the same loading state used while a video is
                        // being resolved.
                        _uiState.value = BrightcoveShortsUiState.LOADING_CATALOG
                    }
                    Player.STATE_READY -> {
                        // A buffered page that is not the visible one stays READY, so preloaded
                        // neighbours do not appear as playing.
                        _uiState.value = if (isActive) {
                            BrightcoveShortsUiState.PLAYING
                        } else {
                            BrightcoveShortsUiState.READY
                        }
                    }
                    Player.STATE_ENDED -> {
                        dispatchCompletedIfEligible()
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                syncProgressFromPlayer(view)
                val page = boundPage
                if (isPlaying) {
                    // Read before the update so a repeat of PLAYING is not reported as a new
                    // start.
                    val wasPlaying = _uiState.value == BrightcoveShortsUiState.PLAYING
                    _uiState.value = BrightcoveShortsUiState.PLAYING
                    // Only the active slot with a bound page reports start, so preloaded
                    // neighbouring pages stay silent. A start already shown as PLAYING is not
                    // reported again.
                    if (isActive && page != null && !wasPlaying) {
                        onPlaybackStarted?.invoke(page, _currentPosition.value)
                    }
                } else {
                    // Only a PLAYING to not-playing change counts as a pause; stopping from READY
                    // or LOADING emits nothing.
                    if (_uiState.value == BrightcoveShortsUiState.PLAYING) {
                        _uiState.value = BrightcoveShortsUiState.PAUSED
                        if (isActive && page != null) {
                            onPlaybackPaused?.invoke(page, _currentPosition.value)
                        }
                    }
                }
            }
        }
        exoPlayer.addListener(playerListener!!)
    }

    private fun bindCompletedEvent(view: BrightcoveExoPlayerVideoView) {
        if (completedEventBound) return
        // Completion is registered on this handler and also handled inside the wildcard handler;
        // the tag guard absorbs the repeat.
        view.eventEmitter.on(EventType.COMPLETED) {
            dispatchCompletedIfEligible()
        }
        completedEventBound = true
    }

    private fun bindAnyEvent(view: BrightcoveExoPlayerVideoView) {
        if (anyEventBound) return
        // Wildcard handler receives every emitter event and picks the types it cares about.
        view.eventEmitter.on("*") { event ->
            when (event.type) {
                EventType.COMPLETED -> dispatchCompletedIfEligible()
                EventType.READY_TO_PLAY -> {
                    _uiState.value = BrightcoveShortsUiState.READY
                    hideStillPreview(view)
                }
                EventType.PLAY -> {
                    syncProgressFromPlayer(view)
                    val page = boundPage
                    // Inactive slots ignore PLAY so preloaded pages neither change state nor
                    // report a start.
                    if (isActive && page != null) {
                        _uiState.value = BrightcoveShortsUiState.PLAYING
                        onPlaybackStarted?.invoke(page, _currentPosition.value)
                    }
                }
                EventType.PAUSE -> {
                    syncProgressFromPlayer(view)
                    val page = boundPage
                    if (isActive && page != null) {
                        _uiState.value = BrightcoveShortsUiState.PAUSED
                        onPlaybackPaused?.invoke(page, _currentPosition.value)
                    }
                }
                // A newly set source resets the UI to loading until READY_TO_PLAY or the player
                // reports readiness.
                EventType.DID_SET_SOURCE -> {
                    _uiState.value = BrightcoveShortsUiState.LOADING_CATALOG
                    hideStillPreview(view)
                }
                EventType.PROGRESS -> {
                    // PROGRESS events keep position, duration and progress flows current during
                    // playback.
                    syncProgressFromPlayer(view)
                }
                EventType.ERROR -> {
                    MLog.e(TAG, "Brightcove error event")
                    _uiState.value = BrightcoveShortsUiState.ERROR
                }
            }
        }
        anyEventBound = true
    }

    private fun enqueueVideo(view: BrightcoveExoPlayerVideoView, item: ShortsVideoItem, expectedSourceTag: String) {
        // Try direct URL first
        val videoUrl = item.videoUrl
        // A direct URL takes precedence; an item with both a URL and an ID never queries the
        // Catalog unless adding the URL throws.
        if (!videoUrl.isNullOrBlank()) {
            try {
                view.clear()
                view.add(Video.createVideo(videoUrl))
                // READY is set at once, before the player has buffered; later events refine the
                // state.
                _uiState.value = BrightcoveShortsUiState.READY
                return
            } catch (t: Throwable) {
                // Failure falls through to the ID path below.
                MLog.e(TAG, "Direct URL enqueue failed: ${t.message}")
            }
        }

        // Fall back to Catalog API
        val videoId = item.videoId
        // No URL that could be added and no ID leaves nothing to load.
        if (videoId.isNullOrBlank()) {
            _uiState.value = BrightcoveShortsUiState.ERROR
            return
        }

            val eventEmitter: EventEmitter = try {
                view.eventEmitter
            } catch (t: Throwable) {
                null
        } ?: run {
            _uiState.value = BrightcoveShortsUiState.ERROR
            return
        }

        // Catalog lookup is asynchronous, so the slot may already be bound to another item when
        // the listener runs.
        runCatching {
            Catalog.Builder(eventEmitter, "YOUR_BRIGHTCOVE_ACCOUNT_ID")
                .setPolicy(NativeConstant.BRIGHTCOVE_POLICY_KEY)
                .build()
                .findVideoByID(videoId, object : VideoListener() {
                    override fun onVideo(video: Video?) {
                        // If the user swiped to another item in the meantime, bind changed
                        // boundSourceTag and this result is discarded rather than replacing the
                        // newer video.
                        if (boundSourceTag != expectedSourceTag) return
                        if (video != null) {
                            view.clear()
                            view.add(video)
                            _uiState.value = BrightcoveShortsUiState.READY
                        } else {
                            _uiState.value = BrightcoveShortsUiState.ERROR
                        }
                    }
                    override fun onError(errors: MutableList<CatalogError>) {
                        if (boundSourceTag != expectedSourceTag) return
                        MLog.e(TAG, "Catalog error: $errors")
                        _uiState.value = BrightcoveShortsUiState.ERROR
                    }
                })
        }.onFailure { t ->
            MLog.e(TAG, "Catalog init failed: ${t.message}")
            // Builder or request setup failures end in ERROR rather than leaving the slot loading.
            _uiState.value = BrightcoveShortsUiState.ERROR
        }
    }

    private fun dispatchCompletedIfEligible() {
        val page = boundPage ?: return
        val tag = boundSourceTag ?: return
        // Inactive slots never report completion, and a tag already completed is skipped; for
        // example a second ending signal for "url:|id:42" returns here.
        if (!isActive || tag == lastCompletedSourceTag) return
        videoView?.let { syncProgressFromPlayer(it) }
        // Recorded before invoking the callback so a re-entrant completion signal is ignored.
        lastCompletedSourceTag = tag
        _uiState.value = BrightcoveShortsUiState.COMPLETED
        onPlaybackCompleted?.invoke(page)
    }

    private fun hideStillPreview(view: BrightcoveExoPlayerVideoView) {
        runCatching {
            // Wrapped because stillView access may throw on a view that is not fully set up.
            view.stillView?.visibility = View.GONE
            view.stillView?.alpha = 0f
        }
    }

    private fun seekToStart(view: BrightcoveExoPlayerVideoView) {
        (obtainPlayer(view) as? Player)?.let { exoPlayer ->
            runCatching { exoPlayer.seekTo(0L) }
        }
        // Both the ExoPlayer and the Brightcove view are seeked so their positions agree whichever
        // one drives playback.
        runCatching { view.seekTo(0L) }
    }

    private fun syncProgressFromPlayer(view: BrightcoveExoPlayerVideoView) {
        val exoPlayer = obtainPlayer(view)
        // ExoPlayer values are preferred, then the view's values, then 0; ExoPlayer reports an
        // unknown duration as a negative constant, which the clamp below turns into 0.
        val duration = playerDuration(exoPlayer) ?: view.durationLong ?: 0L
        val position = playerCurrentPosition(exoPlayer) ?: view.currentPositionLong ?: 0L
        val safeDuration = duration.coerceAtLeast(0L)
        val safePosition = position.coerceAtLeast(0L)
        _duration.value = safeDuration
        _currentPosition.value = safePosition
        // For example position 3000 and duration 12000 give progress 0.25; a duration of 0 yields
        // 0 instead of dividing by zero.
        _progress.value = if (safeDuration > 0L) safePosition.toFloat() / safeDuration.toFloat() else 0f
    }

    private fun playerIsPlaying(view: BrightcoveExoPlayerVideoView): Boolean {
        (obtainPlayer(view) as? Player)?.let { p ->
            return p.isPlaying
        }
        // Falls back to the view's own flag when no ExoPlayer is reachable, treating an exception
        // as not playing.
        return runCatching { view.isPlaying }.getOrDefault(false)
    }

    /** Obtain the live ExoPlayer from the Brightcove video view (via [ExoMediaPlayback]). */
    private fun obtainPlayer(view: BrightcoveExoPlayerVideoView?): Any? = runCatching {
        view?.playback?.player
    }.getOrNull()

    /**
     * Returns null for anything that is not a Player, so callers move on to the view's value.
     */
    private fun playerDuration(p: Any?): Long? = when (p) {
        is Player -> p.duration
        else -> null
    }

    private fun playerCurrentPosition(p: Any?): Long? = when (p) {
        is Player -> p.currentPosition
        else -> null
    }

    /**
     * Combines both fields so a change in either forces a reload; videoUrl null and videoId "42"
     * give "url:|id:42".
     */
    private fun ShortsVideoItem.sourceTag(): String {
        val url = videoUrl.orEmpty()
        val id = videoId.orEmpty()
        return "url:$url|id:$id"
    }
}
