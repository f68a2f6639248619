package com.valnedor.sg.channel8news.texttospeech.view

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.analytics.BeyondWordsPlayerEvent
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.utils.setVisibility
import databinding.TtsPlayerBinding
import databinding.TtsPlayerViews
import io.beyondwords.player.PlayerSettings
import io.beyondwords.player.PlayerView
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import kotlinx.coroutines.cancel
import playercontrols.PlayerButtonClickListener
import ttsplayer.PlayerClickListener
import ttsplayer.PlayerTouchListener
import ttsplayer.PlayerViewListener

/**
 * Suppressed because a touch listener is set on the layout in init.
 */
@SuppressLint("ClickableViewAccessibility")
class TTSBeyondWordsPlayerView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0, 0) {

    /**
     * The layout is inflated with this view as its root, then bound.
     */
    private val binding: TtsPlayerBinding =
        TtsPlayerBinding.bind(View.inflate(context, R.layout.layout_tts_beyondwords_player, this))

    private var playerView: PlayerView = PlayerView(context)
    var playbackSpeed: Float = 1.0f
    var lastStatus: String? = "NA"
    private val timeFormat = DecimalFormat("#.##")
    private val playerListener = PlayerViewListener(this)
    var currentTime: Float = 0f
    var duration: Float = 0f
    private var playerSettings: PlayerSettings? = null
    var playerReady: Boolean = false
    var isActive: Boolean = false
    var isPrepared: Boolean = false
    var beyondWordsPlayerEventListener: BeyondWordsPlayerEventListener? = null
    var beyondWordsPlayerErrorListener: BeyondWordsPlayerErrorListener? = null
    var isShowing: Boolean = false
    var player: MainActivity.PlayerCloseListener? = null

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    init {
        val layout = binding.clTtsPlayerView
        // shared touch start position for the drag handling
        val touchStart = Ref.FloatRef()
        val touchSlop: Int = ViewConfiguration.get(layout.context).scaledTouchSlop

        layout.setOnTouchListener(
            PlayerTouchListener(touchStart, layout, touchSlop)
        )
        playerView.listeners.add(playerListener)
        binding.views.playerToggleView.setOnClickListener(PlayerButtonClickListener(this))
        binding.views.ivForward.setOnClickListener(PlayerClickListener(this, 0))
        binding.views.ivBackward.setOnClickListener(PlayerClickListener(this, 1))
        binding.views.tvSpeed.setOnClickListener(PlayerClickListener(this, 2))
        binding.views.rlPlayPause.setOnClickListener(PlayerClickListener(this, 3))
        binding.views.ivClose.setOnClickListener(PlayerClickListener(this, 4))

        // These controls start disabled.
        binding.views.playPauseButton.isEnabled = false
        binding.views.ivForward.isEnabled = false
        binding.views.ivBackward.isEnabled = false
    }

    // shows the gradient overlay only when the title does not fit
    private class TitleLayoutListener(
        private val views: TtsPlayerViews,
        private val settings: PlayerSettings,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Unregisters itself first, so the overlay check runs once per title change instead of
            // on every later layout pass.
            views.title.viewTreeObserver.removeOnGlobalLayoutListener(this)
            views.gradientOverlay.setVisibility(
                views.title.paint.measureText(this.settings.playerTitle) > views.title.width
            )
        }
    }

    interface BeyondWordsPlayerEventListener {
        fun onEvent(event: BeyondWordsPlayerEvent)
    }

    private fun setTimes(settings: PlayerSettings) {
        // Missing values fall back to zero.
        currentTime = settings.currentTime ?: 0f
        duration = settings.duration ?: 0f
    }

    interface BeyondWordsPlayerErrorListener {
        fun onError()
    }

    // formats seconds as m:ss
    fun formatTime(timeInSec: Float?): String {
        // Rounds to whole seconds, e.g. 125.6 becomes 126, shown as "2:06"; null gives "0:00".
        val totalSeconds = (timeInSec ?: 0f).roundToLong()
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        // Seconds are zero-padded to two digits, so 61 seconds shows "1:01".
        return "$minutes:${seconds.toString().padStart(2, '0')}"
    }

    fun releasePlayer() {
        isShowing = false
        isPrepared = false
        // Kept in a local because playerView is replaced with a fresh instance at the end.
        val oldPlayerView = playerView
        oldPlayerView.f = false
        oldPlayerView.d.clear()
        oldPlayerView.e.clear()
        oldPlayerView.a.cancel()
        val mediaSession = oldPlayerView.h
        if (mediaSession != null) {
            mediaSession.d.unregisterReceiver(mediaSession.e)
            mediaSession.a.removeJavascriptInterface("MediaSessionBridge")
            mediaSession.b.cancel()
            mediaSession.f?.isActive = false
            mediaSession.f?.release()
            mediaSession.f = null
            ContextCompat.getSystemService(mediaSession.d, NotificationManager::class.java)
                ?.cancel(mediaSession.c)
        }
        oldPlayerView.h = null
        oldPlayerView.c.removeAllViews()
        val container: View = oldPlayerView.c
        val layoutParams = container.layoutParams
        layoutParams.height = 0
        // The params are assigned back so the zero height is applied to the view.
        container.layoutParams = layoutParams
        oldPlayerView.g?.removeJavascriptInterface("PlayerViewBridge")
        oldPlayerView.g?.destroy()
        oldPlayerView.g = null
        // EndEvent is sent after the old view is torn down and before the replacement exists.
        beyondWordsPlayerEventListener?.onEvent(BeyondWordsPlayerEvent.EndEvent)
        playerView = PlayerView(context)
        // The same playerListener is attached to the new view, so its callbacks still reach this
        // class.
        playerView.listeners.add(playerListener)
        playerReady = false
        currentTime = 0f
        duration = 0f
        // If settings were stored earlier, they are passed on to the new view.
        playerSettings?.let { playerView.setPlayerSettings(it) }
    }

    //title text
    fun updateTitle(settings: PlayerSettings) {
        // The same title returns early, so no second one-shot listener is registered.
        if (binding.views.title.text == settings.playerTitle) return

        // The listener is added before the text is set, so it measures against the layout that
        // follows the new title.
        binding.views.title
            .viewTreeObserver
            .addOnGlobalLayoutListener(TitleLayoutListener(binding.views, settings))
        binding.views.title.text = settings.playerTitle
    }

    //enum class for states
    enum class BeyondWordsPlayerState(val label: String) {
        PLAY("PlaybackPlaying"),
        PAUSE("PlaybackPaused"),
        PROGRESS("CurrentTimeUpdated"),
        COMPLETED("PlaybackEnded"),
        LOAD_FAILED("NoContentAvailable"),
        MEDIA_READY("MediaLoaded"),
        PLAYBACK_ERROR("PlaybackErrored");
    }
}
