package unnamed

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** The views of item_story_livestream that its holder looks up. */
class LiveStreamBinding(
    val root: FrameLayout,
    val banner: ImageView,
    val status: TextView,
    val title: TextView
)
