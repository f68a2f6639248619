package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The views of block_list_view that its holder binds. */
class BlockListViewBinding(
    val divider: View,
    val separator: View,
    val llArticle: LinearLayout,
    val llParent: LinearLayout,
    val hListTitle: TextView,
    val vListTitle: TextView,
    val rvContent: RecyclerView
)
