package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The views of item_ca_story_horizontal_list that its holder looks up. */
class CaHorizontalListNewsBinding(
    val dividerTv: TextView,
    val labelTv: TextView,
    val rvHorizontalContent: RecyclerView
) {
    val divider get() = dividerTv
    val label get() = labelTv
}
