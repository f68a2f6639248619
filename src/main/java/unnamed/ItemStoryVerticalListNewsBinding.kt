package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_story_vertical_list_news that its holder looks up. */
class ItemStoryVerticalListNewsBinding(
    val root: ConstraintLayout,
    val dividerTv: TextView,
    val ivNext: ShapeableImageView,
    val labelLl: LinearLayout,
    val labelRl: ConstraintLayout,
    val labelTv: TextView
)
