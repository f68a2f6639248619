// Stand-in for the BeyondWords text-to-speech player (io.beyondwords:player, not served). The
// BeyondWords service can't be reached here: a loaded player keeps its settings, tells its listeners
// that the settings changed and that no content is available.
package io.beyondwords.player

import android.content.Context
import android.widget.FrameLayout

class PlayerSettings(
    val playerApiUrl: String? = null,
    val projectId: Int? = null,
    val contentId: String? = null,
    val playlistId: Int? = null,
    val sourceId: String? = null,
    val sourceUrl: String? = null,
    val playerStyle: String? = null,
    val playerTheme: String? = null,
    val textColor: String? = null,
    val backgroundColor: String? = null,
    val iconColor: String? = null,
    val highlightColor: String? = null,
    val currentTime: Float? = null,
    val duration: Float? = null,
    val showUserInterface: Boolean? = null,
    val playbackState: String? = null,
    val playerTitle: String? = null,
)

class PlayerEvent(val type: String, val settings: PlayerSettings?)

interface EventListener {
    fun onEvent(event: PlayerEvent) {}
    fun onSettingsUpdate(settings: PlayerSettings) {}
}

class PlayerView(context: Context) : FrameLayout(context) {
    val listeners: MutableSet<EventListener> = LinkedHashSet()
    var settings: PlayerSettings? = null
        private set
    var isReleased = false
        private set

    fun load(settings: PlayerSettings) {
        setPlayerSettings(settings)
        listeners.toList().forEach { it.onEvent(PlayerEvent("NoContentAvailable", settings)) }
    }

    fun setPlayerSettings(settings: PlayerSettings) {
        this.settings = settings
        listeners.toList().forEach { it.onSettingsUpdate(settings) }
    }

    fun release() {
        isReleased = true
        listeners.clear()
        removeAllViews()
    }
}
