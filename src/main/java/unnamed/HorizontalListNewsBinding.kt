package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_story_horizontal_list that its holder looks up. */
class HorizontalListNewsBinding(
    val dividerTv: TextView,
    val ivNext: ShapeableImageView,
    val labelRl: ConstraintLayout,
    val labelTv: TextView,
    val llContainer: LinearLayout,
    val rvHorizontalContent: RecyclerView
)
