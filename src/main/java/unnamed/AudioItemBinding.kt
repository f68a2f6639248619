package unnamed

import android.widget.FrameLayout
import androidx.media3.ui.PlayerView

/** item_audio: its root frame and the player view that AudioVH binds. */
class AudioItemBinding(val root: FrameLayout, val playerView: PlayerView)
