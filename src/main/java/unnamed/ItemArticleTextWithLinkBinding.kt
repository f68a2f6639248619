package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The views of item_article_text_with_link that its holder binds. */
class ItemArticleTextWithLinkBinding(
    val label: TextView,
    val links: RecyclerView
)
