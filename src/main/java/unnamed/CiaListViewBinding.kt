package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The views of item_article_ciadata_like_video that its holder binds. */
class CiaListViewBinding(
    val devider2: View,
    val divider: View,
    val lightLayout: LinearLayout,
    val darkLayout: LinearLayout,
    val ciaTitle: TextView,
    val ciaTitleSynopsys: TextView,
    val rvContentCia: RecyclerView
)
