package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of item_article_top_story_list that its holder binds. */
class ItemArticleTopStoryListBinding(
    val rvContent: RecyclerView
)
