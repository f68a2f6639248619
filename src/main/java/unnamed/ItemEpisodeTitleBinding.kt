package unnamed

import android.widget.FrameLayout
import com.google.android.material.chip.Chip

/** The views of item_episode_title that the article's EpisodeItemVH binds. */
class ItemEpisodeTitleBinding(
    val root: FrameLayout,
    val episodeTitle: Chip
)
