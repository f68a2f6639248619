package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of item_video_content that its holder binds. */
class ItemVideoContentBinding(
    val contentImageView: ImageView,
    val playButton: ImageView,
    val videoDurationTextView: TextView
)
