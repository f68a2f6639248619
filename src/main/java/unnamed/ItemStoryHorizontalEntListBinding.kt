package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_story_horizontal_ent_list that its holder looks up. */
class ItemStoryHorizontalEntListBinding(
    val dividerTvEnt: TextView,
    val labelTv: TextView,
    val labelRl: ConstraintLayout,
    val rvHorizontalContent: RecyclerView,
    val ivNext: ShapeableImageView
)
