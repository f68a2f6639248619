package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The views of item_article_ciadata_more_video that its holder binds. */
class MoreVideoItemBinding(
    val divider: View,
    val seprator: View,
    val llArticle: LinearLayout,
    val llParent: LinearLayout,
    val textView: TextView,
    val textArticle: TextView,
    val recyclerView: RecyclerView
)
