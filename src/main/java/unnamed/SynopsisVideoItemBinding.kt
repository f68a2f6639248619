package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The views of item_article_cia_synopsis_more_video that its holder binds. */
class SynopsisVideoItemBinding(
    val textView: TextView,
    val textArticle: TextView,
    val divider: View,
    val llArticle: LinearLayout,
    val llParent: LinearLayout,
    val recyclerView: RecyclerView
)
