package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_landing_video_carousel that its holder looks up. */
class VideoCarouselListBinding(
    val dividerView: TextView,
    val nextView: ShapeableImageView,
    val labelLayout: ConstraintLayout,
    val labelView: TextView,
    val containerView: LinearLayout,
    val recyclerView: RecyclerView
)
