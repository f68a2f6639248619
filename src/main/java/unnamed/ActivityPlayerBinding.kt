package unnamed

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.brightcove.player.view.BrightcoveExoPlayerVideoView

/**
 * The views of activity_play_video: the Brightcove player and its loading indicator. The player
 * screen's other names are the same two views: the player shows the content, ads and the fallback
 * after a failed ad; the indicator is the placeholder until the video's size is known.
 */
class ActivityPlayerBinding(
    private val rootView: ConstraintLayout,
    val player: BrightcoveExoPlayerVideoView,
    val progressBar: ProgressBar
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    val playerView get() = player
    val videoView get() = player
    val playerContainer: View get() = player
    val adContainer: View get() = player
    val fallbackView: View get() = player
    val placeholderView: View get() = progressBar
    val loadingIndicator: View get() = progressBar
}
