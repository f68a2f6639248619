package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The views of item_top_news_list that its holder looks up. */
class ItemTopNewsListBinding(
    val rvVerticalContent: RecyclerView
) {
    val recyclerView get() = rvVerticalContent
}
