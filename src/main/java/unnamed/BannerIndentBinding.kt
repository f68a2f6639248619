package unnamed

import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_story_banner_indent that its holder looks up. */
class BannerIndentBinding(
    val ivBanner: ShapeableImageView,
    val tvCreatedDate: TextView,
    val tvDuration: TextView,
    val tvTitle: TextView
)
