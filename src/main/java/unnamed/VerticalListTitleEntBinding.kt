package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_story_vertical_list_ent that its holder looks up. */
class VerticalListTitleEntBinding(
    val dividerTv: TextView,
    val ivNext: ShapeableImageView,
    val labelLl: LinearLayout,
    val labelTv: TextView
)
