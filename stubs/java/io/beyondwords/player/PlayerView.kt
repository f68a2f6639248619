// Stand-in for the BeyondWords text-to-speech player (io.beyondwords:player, not served). The
// BeyondWords service can't be reached here: a loaded player tells its listeners, after the call
// returns (as the real player answers from its web view), that the settings changed and that no
// content is available.
package io.beyondwords.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

class PlayerSettings(
    playerApiUrl: String? = null,
    projectId: Int? = null,
    contentId: String? = null,
    playlistId: Int? = null,
    sourceId: String? = null,
    sourceUrl: String? = null,
    playerStyle: String? = null,
    playerTheme: String? = null,
    textColor: String? = null,
    backgroundColor: String? = null,
    iconColor: String? = null,
    highlightColor: String? = null,
    val currentTime: Float? = null,
    val duration: Float? = null,
    showUserInterface: Boolean? = null,
    playbackState: String? = null,
    val playerTitle: String? = null,
)

class PlayerEvent(val type: String)

interface EventListener {
    fun onEvent(event: PlayerEvent) {}
    fun onSettingsUpdate(settings: PlayerSettings) {}
}

class PlayerView(context: Context) : FrameLayout(context) {
    val listeners: MutableSet<EventListener> = LinkedHashSet()
    private val handler = Handler(Looper.getMainLooper())

    fun load(settings: PlayerSettings) {
        handler.post {
            setPlayerSettings(settings)
            listeners.toList().forEach { it.onEvent(PlayerEvent("NoContentAvailable")) }
        }
    }

    fun setPlayerSettings(settings: PlayerSettings) {
        listeners.toList().forEach { it.onSettingsUpdate(settings) }
    }

    /** With no content loaded, there is nothing to play or seek. */
    fun setPlaybackState(state: String) {}

    fun setCurrentTime(time: Float) {}

    fun release() {
        handler.removeCallbacksAndMessages(null)
        listeners.clear()
        removeAllViews()
    }
}
