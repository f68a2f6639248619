/*
 * Hosts a BeyondWords audio player in a draggable bar with a mini and a full layout, and turns the
 * player's event strings into UI state and analytics events. A fresh PlayerView is prepared and
 * loaded with settings. It reports back through the shared listener into onPlayerEvent, which
 * updates the loading, enabled and play/pause state of both layouts and forwards events to the
 * registered listener. The PlayerView is replaced on each prepare and release, so the listener is
 * added again each time, and isPrepared, isStarted and isPlaying track where the current audio is
 * in that cycle. In playlist mode, a list iterator placed just after the current item lets a
 * finished audio start the next one on its own.
 */
package com.valnedor.sg.channel8news.texttospeech.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.TtsPlaylistItem
import com.valnedor.sg.channel8news.content.model.analytics.BeyondWordsPlayerEvent
import com.valnedor.sg.channel8news.content.model.enumclass.PlaylistLaunchType
import com.valnedor.sg.channel8news.content.model.enumclass.PlaylistPlayInit
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.setVisibility
import databinding.TtsPlayerBinding
import databinding.TtsPlayerViews
import io.beyondwords.player.PlayerSettings
import io.beyondwords.player.PlayerView
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import ttsplayer.PlayerViewListener
import unnamed.DragTouchListener
import unnamed.MixpanelAudioSetting
import unnamed.TtsPlayerControlListener

@SuppressLint("ClickableViewAccessibility")
class TTSBeyondWordsPlayerView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0, 0) {

    /**
     * Inflates the layout into this view and binds it; the binding exposes the mini and full
     * layouts, which most methods below update together.
     */
    val playerBinding: TtsPlayerBinding =
        TtsPlayerBinding.bind(View.inflate(context, R.layout.layout_tts_beyondwords_player, this))

    /**
     * Replaced by preparePlayer and releasePlayer, so anything holding the old instance keeps a
     * released player.
     */
    @JvmField
    var playerView: PlayerView = PlayerView(context)
    var playbackSpeed: Float = 1.0f
    /**
     * Keeps every event type string the player reports, including ones that match no
     * BeyondWordsPlayerState.
     */
    var lastStatus: String? = "NA"
    /**
     * Used for durations in start events: at most two decimals, so 125.456 becomes "125.46" and
     * 90.0 becomes "90".
     */
    private val timeFormat = DecimalFormat("#.##")
    /**
     * One listener instance is added to each PlayerView this class creates.
     */
    private val playerListener = PlayerViewListener(this)
    @JvmField
    var currentTime: Float = 0f
    @JvmField
    var duration: Float = 0f
    /**
     * The last settings applied; releasePlayer gives them to the replacement PlayerView.
     */
    private var playerSettings: PlayerSettings? = null
    /**
     * Set true only by the MediaLoaded event, and false again on prepare and release.
     */
    var playerReady: Boolean = false
    var isActive: Boolean = false
    /**
     * Set by preparePlayer and cleared by releasePlayer; release() checks it, so EndEvent is sent
     * once per prepared audio, not on every release call.
     */
    var isPrepared: Boolean = false
    @JvmField
    var beyondWordsPlayerEventListener: BeyondWordsPlayerEventListener? = null
    @JvmField
    var beyondWordsPlayerErrorListener: BeyondWordsPlayerErrorListener? = null
    var isShowing: Boolean = false
    @JvmField
    var player: MainActivity.PlayerCloseListener? = null

    @JvmField
    var isPlaying: Boolean = false
    var isPlayerVisible: Boolean = false
    // the full player (with the seek and skip controls) shows instead of the mini one
    var isExpanded: Boolean = false
    /**
     * Changed only through switchMode, which also updates the previous and next buttons.
     */
    var playerMode: TTSPlayerMode = TTSPlayerMode.SINGLE
        private set
    var screenMode: String = "light"
    var sourceType: String = "Article"
    var playbackType: String = "article"
    var fontVariant: FontVariant = FontVariant.SIMPLIFIED
    var articleId: String = "NA"
    var currentAudioId: String = "NA"
    var mixpanelAudioSetting: MixpanelAudioSetting? = null

    // playlist mode: the playlists by screen, the one playing and the cursor just after its item
    private var playlists: Map<String, List<TtsPlaylistItem>> = emptyMap()
    var playlistItems: List<TtsPlaylistItem> = emptyList()
    var selectedCategoryPosition: Int = 0
    @JvmField
    var playlistIterator: ListIterator<TtsPlaylistItem>? = null
    private var playlistItem: TtsPlaylistItem? = null
    /**
     * launchType and playInit feed the analytics of the playlist start event.
     */
    private var launchType: PlaylistLaunchType = PlaylistLaunchType.LANDING
    private var playInit: PlaylistPlayInit = PlaylistPlayInit.NONE
    var isPlaylistInitialized: Boolean = false
    var isPlaylistLoaded: Boolean = false
    var isPlaylistPlaying: Boolean = false
    /**
     * Copied from currentTime and duration by applySettings, but only in playlist mode.
     */
    var playlistCurrentTime: Float = 0f
    var playlistDuration: Float = 0f
    // paused because another sound started; the player plays on when that ends
    var wasPlaying: Boolean = false
    // the start event of the loaded audio was sent; later plays send play events
    private var isStarted: Boolean = false

    companion object {
        const val DEFAULT_FLAGS = 0
        /**
         * The project id put into every PlayerSettings that playItem builds.
         */
        private const val PROJECT_ID = 36754

        /** How far the player may be dragged up and down inside its parent. */
        @JvmStatic
        fun getDragBounds(container: View): DragBounds {
            // If the parent is not a View, its own height is used, so the range becomes 0 to 0.
            // Example: parent 800, player 120 gives 0 to 680. A player taller than its parent is
            // clamped to 0.
            val parentHeight = (container.parent as? View)?.height ?: container.height
            return DragBounds(0f, (parentHeight - container.height).coerceAtLeast(0).toFloat())
        }
    }

    class DragBounds(val min: Float, val max: Float)

    /**
     * Wires the touch and click handlers, then starts with controls disabled and in single mode
     * with the mini layout.
     */
    init {
        // shared touch start and last positions for the drag handling
        val touchStart = Ref.FloatRef()
        val lastTouch = Ref.FloatRef()
        /**
         * System touch slop in pixels for this display, handed to the drag listener.
         */
        val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

        setOnTouchListener(DragTouchListener(touchStart, lastTouch, this, this, touchSlop))
        // a tap on the player (not a drag) switches between the mini and the full player
        setOnClickListener(TtsPlayerControlListener(this, 3))
        /**
         * Each replacement PlayerView gets this same listener again in releasePlayer and
         * preparePlayer.
         */
        playerView.listeners.add(playerListener)
        with(playerBinding.miniPlayer) {
            playButton.setOnClickListener(TtsPlayerControlListener(this@TTSBeyondWordsPlayerView, 4))
            closeButton.setOnClickListener(TtsPlayerControlListener(this@TTSBeyondWordsPlayerView, 2))
            titleText.setOnClickListener(TtsPlayerControlListener(this@TTSBeyondWordsPlayerView, 5))
            controls.setVisibility(false)
        }
        with(playerBinding.fullPlayer) {
            nextButton.setOnClickListener(TtsPlayerControlListener(this@TTSBeyondWordsPlayerView, 0))
            prevButton.setOnClickListener(TtsPlayerControlListener(this@TTSBeyondWordsPlayerView, 1))
            titleText.setOnClickListener(TtsPlayerControlListener(this@TTSBeyondWordsPlayerView, 8))
            playButton.setOnClickListener(TtsPlayerControlListener(this@TTSBeyondWordsPlayerView, 9))
            forwardButton.setOnClickListener(TtsPlayerControlListener(this@TTSBeyondWordsPlayerView, 6))
            backwardButton.setOnClickListener(TtsPlayerControlListener(this@TTSBeyondWordsPlayerView, 7))
            closeButton.setOnClickListener(TtsPlayerControlListener(this@TTSBeyondWordsPlayerView, 2))
        }

        /**
         * Controls stay disabled until the MediaLoaded event enables them.
         */
        setControlsEnabled(false)
        switchMode(TTSPlayerMode.SINGLE)
    }

    // shows the gradient overlay only when the title does not fit
    private class TitleLayoutListener(
        private val views: TtsPlayerViews,
        private val settings: PlayerSettings,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Removes itself first, so it measures only once after each title change. Example: a title
         * measuring 420 px in a 300 px view shows the overlay.
         */
        override fun onGlobalLayout() {
            views.titleText.viewTreeObserver.removeOnGlobalLayoutListener(this)
            views.gradientOverlay.setVisibility(
                views.titleText.paint.measureText(this.settings.playerTitle.orEmpty()) > views.titleText.width
            )
        }
    }

    fun interface BeyondWordsPlayerEventListener {
        fun onEvent(event: BeyondWordsPlayerEvent)
    }

    /**
     * Missing times count as 0.
     */
    private fun setTimes(settings: PlayerSettings) {
        currentTime = settings.currentTime ?: 0f
        duration = settings.duration ?: 0f
    }

    fun interface BeyondWordsPlayerErrorListener {
        fun onError(description: String)
    }

    // formats seconds as m:ss
    fun formatTime(timeInSec: Float?): String {
        // Rounds to whole seconds and does not roll over into hours. Examples: 125.6 gives "2:06",
        // null gives "0:00" and 3661 gives "61:01".
        val totalSeconds = (timeInSec ?: 0f).roundToLong()
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return "$minutes:${seconds.toString().padStart(2, '0')}"
    }

    /**
     * Sends EndEvent and leaves a fresh PlayerView, with the listener and the last settings, that
     * is not added to the container. Times go back to 0.
     */
    fun releasePlayer() {
        isShowing = false
        isPrepared = false
        val oldPlayerView = playerView
        oldPlayerView.release()
        playerBinding.container.removeView(oldPlayerView)
        beyondWordsPlayerEventListener?.onEvent(BeyondWordsPlayerEvent.EndEvent)
        playerView = PlayerView(context)
        playerView.listeners.add(playerListener)
        playerReady = false
        currentTime = 0f
        duration = 0f
        playerSettings?.let { playerView.setPlayerSettings(it) }
    }

    //title text
    fun updateTitle(settings: PlayerSettings) {
        for (views in listOf(playerBinding.miniPlayer, playerBinding.fullPlayer)) {
            // An unchanged title is skipped, so no layout listener is added for it.
            if (views.titleText.text.toString() == settings.playerTitle) continue

            // The listener is added before the text changes, so the measurement happens on the
            // layout that follows the new title.
            views.titleText
                .viewTreeObserver
                .addOnGlobalLayoutListener(TitleLayoutListener(views, settings))
            views.titleText.text = settings.playerTitle
        }
    }

    fun setPlayer(listener: MainActivity.PlayerCloseListener) {
        player = listener
    }

    fun setBeyondWordsPlayerEventListener(listener: BeyondWordsPlayerEventListener) {
        beyondWordsPlayerEventListener = listener
    }

    fun setBeyondWordsPlayerErrorListener(listener: BeyondWordsPlayerErrorListener) {
        beyondWordsPlayerErrorListener = listener
    }

    /** A fresh BeyondWords player in the container, showing loading until its audio is ready. */
    fun preparePlayer() {
        // Releases and detaches the current view before adding a new one. isStarted is cleared so
        // the next PLAY event counts as a start.
        playerView.release()
        playerBinding.container.removeView(playerView)
        playerView = PlayerView(context)
        playerView.listeners.add(playerListener)
        playerBinding.container.addView(playerView)
        isPrepared = true
        isShowing = true
        isActive = true
        playerReady = false
        isPlaying = false
        isStarted = false
        showLoading(true)
        setControlsEnabled(false)
        updatePlayButtons()
    }

    /** Stops the audio; the player ends (EndEvent) only if an audio was prepared. */
    fun release() {
        // Flags are cleared even when nothing was prepared, so the buttons always go back to
        // "play".
        if (isPrepared) releasePlayer()
        wasPlaying = false
        isActive = false
        isPlaying = false
        isStarted = false
        showLoading(false)
        updatePlayButtons()
    }

    fun cleanUp() {
        // The release comes first, so EndEvent still reaches the listener before it is cleared
        // below.
        release()
        playerView.release()
        // Removes every child of the container, not only the PlayerView.
        playerBinding.container.removeAllViews()
        player = null
        beyondWordsPlayerEventListener = null
        beyondWordsPlayerErrorListener = null
    }

    fun applySettings(settings: PlayerSettings) {
        playerSettings = settings
        setTimes(settings)
        // Single mode leaves the playlist times untouched.
        if (playerMode == TTSPlayerMode.PLAYLIST) {
            playlistCurrentTime = currentTime
            playlistDuration = duration
        }
        updateTitle(settings)
    }

    fun applyScreenMode(screenMode: String) {
        this.screenMode = screenMode
        // "dark" and "green" share the dark text color; any other value, for example "sepia", gets
        // the light colors.
        val (background, text) = when (screenMode) {
            "dark" -> R.color.tts_player_dark to R.color.tts_player_text_dark
            "green" -> R.color.tts_player_green to R.color.tts_player_text_dark
            else -> R.color.tts_player_light to R.color.tts_player_text_light
        }
        for (views in listOf(playerBinding.miniPlayer, playerBinding.fullPlayer)) {
            views.root.setBackgroundResource(background)
            views.gradientOverlay.setBackgroundResource(background)
            views.titleText.setTextColor(context.getColor(text))
        }
    }

    /** Single mode plays one article's audio; playlist mode adds previous and next. */
    fun switchMode(mode: TTSPlayerMode) {
        // The expanded or mini state is kept; showPlayer only applies it again.
        playerMode = mode
        val isPlaylist = mode == TTSPlayerMode.PLAYLIST
        playerBinding.fullPlayer.prevButton.setVisibility(isPlaylist)
        playerBinding.fullPlayer.nextButton.setVisibility(isPlaylist)
        showPlayer()
    }

    fun handleControlClick() {
        // Each tap swaps which of the two layouts is visible.
        isExpanded = !isExpanded
        showPlayer()
    }

    private fun showPlayer() {
        playerBinding.miniPlayer.root.setVisibility(!isExpanded)
        playerBinding.fullPlayer.root.setVisibility(isExpanded)
    }

    private fun showLoading(isLoading: Boolean) {
        // While loading, the spinner replaces the play button in both layouts, while the title and
        // close button stay visible.
        for (views in listOf(playerBinding.miniPlayer, playerBinding.fullPlayer)) {
            views.loadingIndicator.setVisibility(isLoading)
            views.playButton.setVisibility(!isLoading)
            views.titleText.setVisibility(true)
            views.closeButton.setVisibility(true)
        }
        // Only the full layout has a controls row to hide.
        playerBinding.fullPlayer.controls.setVisibility(!isLoading)
    }

    private fun setControlsEnabled(isEnabled: Boolean) {
        for (views in listOf(playerBinding.miniPlayer, playerBinding.fullPlayer)) {
            views.playButton.isEnabled = isEnabled
            views.forwardButton.isEnabled = isEnabled
            views.backwardButton.isEnabled = isEnabled
        }
    }

    private fun updatePlayButtons() {
        // Both buttons always show the same label, taken from isPlaying.
        val label = if (isPlaying) R.string.tts_pause else R.string.tts_play
        playerBinding.miniPlayer.playButton.setText(label)
        playerBinding.fullPlayer.playButton.setText(label)
    }

    fun stopPlayback() {
        // The flag and label change at once, without waiting for the player's pause event, which
        // later sets them again.
        playerView.setPlaybackState("paused")
        isPlaying = false
        updatePlayButtons()
    }

    /** Plays on after a pause for another sound (see [wasPlaying]). */
    fun restartPlayback() {
        // isPlaying is not set here; it follows the PLAY event that the player sends.
        wasPlaying = false
        playerView.setPlaybackState("playing")
    }

    fun setPlaylists(screenName: String, playlists: HashMap<String, List<TtsPlaylistItem>>) {
        // A screen missing from the map gets an empty list.
        this.playlists = playlists
        playlistItems = playlistFor(screenName)
    }

    fun playlistFor(name: String): List<TtsPlaylistItem> = playlists[name].orEmpty()

    /** Starts a playlist at [item]: its category's playlist when loaded, else the current one. */
    fun play(item: TtsPlaylistItem, launchType: PlaylistLaunchType) {
        this.launchType = launchType
        // Uses the item's category list, or the current list if that category has none. An item
        // found in neither list plays alone, so it has no next item.
        val items = playlistFor(item.categoryEnglish).ifEmpty { playlistItems }
        playlistItems = if (item in items) items else listOf(item)
        // Example: list [a, b, c] and item b give index 1, so the iterator starts at 2 and next()
        // returns c.
        playlistIterator = playlistItems.listIterator(playlistItems.indexOf(item) + 1)
        playlistItem = item
        playInit = PlaylistPlayInit.NONE
        isPlaylistInitialized = true
        isPlaylistLoaded = false
        switchMode(TTSPlayerMode.PLAYLIST)
        // a hidden player loads the playlist when it shows
        if (isPlayerVisible) loadPlaylist()
    }

    fun loadPlaylist() {
        // Does nothing until play or playItem has set an item; playInit holds the last init type.
        playlistItem?.let { playItem(it, playInit) }
    }

    /** Ends the playing item before previous or next. */
    fun prepareForSkip() {
        // The playlist time goes back to 0 and the next PLAY event counts as a start again.
        playerView.release()
        isPlaying = false
        isStarted = false
        playlistCurrentTime = 0f
        updatePlayButtons()
    }

    /**
     * Records the item and its analytics data, then prepares a fresh player, loads the audio and
     * applies the same settings for times and title.
     */
    fun playItem(item: TtsPlaylistItem, playInit: PlaylistPlayInit) {
        playlistItem = item
        this.playInit = playInit
        isPlaylistLoaded = true
        sourceType = item.sourceType
        val title = item.audioTitle ?: item.title
        // An absent audio duration is stored as null, not as a string.
        mixpanelAudioSetting = MixpanelAudioSetting(
            id = item.audioId,
            title = title,
            duration = item.audioDuration?.toString(),
            publishedAt = item.audioPublishDate,
            screenMode = item.getScreenMode(),
            articleId = item.id,
            sectionTitle = fontVariant,
            authors = "playlist"
        )
        val settings = PlayerSettings(
            null, PROJECT_ID, item.audioId, null, null, null, null, null, null,
            null, null, null, null, null, false, null, title
        )
        switchMode(TTSPlayerMode.PLAYLIST)
        preparePlayer()
        playerView.load(settings)
        // An item without an audio id is recorded as "NA".
        currentAudioId = item.audioId ?: "NA"
        applySettings(settings)
    }

    /**
     * Leaves playlistItems and the initialized and loaded flags as they are.
     */
    fun resetPlaylistState() {
        playlistIterator = null
        playlistItem = null
        playInit = PlaylistPlayInit.NONE
    }

    /** What the BeyondWords player reports, by its event type ([BeyondWordsPlayerState] labels). */
    fun onPlayerEvent(type: String) {
        // An event type that matches no label is recorded in lastStatus and otherwise ignored.
        lastStatus = type
        val isPlaylist = playerMode == TTSPlayerMode.PLAYLIST
        when (BeyondWordsPlayerState.entries.firstOrNull { it.label == type }) {
            BeyondWordsPlayerState.MEDIA_READY -> {
                playerReady = true
                showLoading(false)
                setControlsEnabled(true)
                emit(BeyondWordsPlayerEvent.LoadedEvent)
            }
            BeyondWordsPlayerState.PLAY -> {
                isPlaying = true
                isPlaylistPlaying = isPlaylist
                updatePlayButtons()
                // The event is built before isStarted becomes true, so the first PLAY after a
                // prepare sends a start event.
                emit(playEvent(isPlaylist))
                isStarted = true
            }
            BeyondWordsPlayerState.PAUSE -> {
                isPlaying = false
                updatePlayButtons()
                emit(BeyondWordsPlayerEvent.PauseEvent(currentTime))
            }
            BeyondWordsPlayerState.PROGRESS -> emit(BeyondWordsPlayerEvent.ProgressEvent(currentTime))
            BeyondWordsPlayerState.COMPLETED -> {
                isPlaying = false
                updatePlayButtons()
                emit(BeyondWordsPlayerEvent.CompletedEvent)
                val iterator = playlistIterator
                // Moves on only in playlist mode and only if an item follows. Example: after c in
                // [a, b, c], hasNext is false and playback stops.
                if (isPlaylist && iterator != null && iterator.hasNext()) {
                    prepareForSkip()
                    playItem(iterator.next(), PlaylistPlayInit.AUTO)
                }
            }
            BeyondWordsPlayerState.LOAD_FAILED, BeyondWordsPlayerState.PLAYBACK_ERROR -> {
                isPlaying = false
                // Hides the spinner and shows the play button again, so the user can retry or
                // close the player.
                showLoading(false)
                updatePlayButtons()
                emit(BeyondWordsPlayerEvent.LoadFailedEvent)
                // The error listener gets the localized error text, not the player's event type.
                beyondWordsPlayerErrorListener?.onError(context.getString(R.string.error_tts))
            }
            null -> Unit
        }
    }

    // the first play of an audio starts it; later plays resume it
    private fun playEvent(isPlaylist: Boolean): BeyondWordsPlayerEvent {
        val item = playlistItem
        return when {
            // A playlist event needs a current item; without one, playlist mode falls back to the
            // single-audio events below.
            isPlaylist && item != null && !isStarted -> BeyondWordsPlayerEvent.PlaylistStartEvent(
                currentTime, item.getAnalyticsPlaylist(launchType), item.id, item.audioId ?: "NA",
                item.sourceType, launchType, playInit.initType, selectedCategoryPosition,
                item.audioTitle ?: item.title, timeFormat.format(duration)
            )
            isPlaylist && item != null -> BeyondWordsPlayerEvent.PlaylistPlayEvent(currentTime, item.id)
            !isStarted -> BeyondWordsPlayerEvent.StartEvent(
                currentTime, articleId, timeFormat.format(duration), currentAudioId, screenMode,
                playerSettings?.playerTitle
            )
            else -> BeyondWordsPlayerEvent.PlayEvent(currentTime, currentAudioId)
        }
    }

    /**
     * Events are dropped while no listener is set, for example after cleanUp.
     */
    private fun emit(event: BeyondWordsPlayerEvent) {
        beyondWordsPlayerEventListener?.onEvent(event)
    }

    //enum class for states
    enum class BeyondWordsPlayerState(val label: String) {
        /**
         * Labels must match the player's event type strings exactly.
         */
        PLAY("PlaybackPlaying"),
        PAUSE("PlaybackPaused"),
        PROGRESS("CurrentTimeUpdated"),
        COMPLETED("PlaybackEnded"),
        LOAD_FAILED("NoContentAvailable"),
        MEDIA_READY("MediaLoaded"),
        PLAYBACK_ERROR("PlaybackErrored");
    }
}
