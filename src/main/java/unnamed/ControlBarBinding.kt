package unnamed

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import com.brightcove.player.mediacontroller.BrightcoveSeekBar

/** The views of the player's custom control bar that the player screen wires. */
class ControlBarBinding(
    val fastForward: AppCompatButton,
    val audioReplay: AppCompatButton,
    val closeButton: ImageView,
    val muteButton: ImageView,
    val seekBar: BrightcoveSeekBar
)
