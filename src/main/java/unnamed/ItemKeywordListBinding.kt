package unnamed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of item_keyword_list that its holder looks up. */
class ItemKeywordListBinding(
    val root: LinearLayout,
    val groupTags: RecyclerView,
    val rvTopArticles: RecyclerView
)
