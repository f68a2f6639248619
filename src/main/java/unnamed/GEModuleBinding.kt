package unnamed

import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_ge_liveblog that its holder looks up. */
class GEModuleBinding(
    val ivBanner: ShapeableImageView,
    val liveButton: TextView,
    val liveStreamTitle: TextView,
    val playButton: ImageView,
    val viewMoreText: TextView
)
