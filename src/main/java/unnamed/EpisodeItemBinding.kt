package unnamed

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.chip.Chip

/** The views of item_episode_title that its holder binds. */
class EpisodeItemBinding(
    val root: FrameLayout,
    val episodeTitle: Chip
)
