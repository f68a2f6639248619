package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The views of item_article_reference_card_list that its holder binds. */
class ReferenceListBinding(
    val label: TextView,
    val rvContent: RecyclerView
)
