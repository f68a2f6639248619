package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_article_ent_top_story that its holder binds. */
class TopStoryBinding(
    val ivContent: ShapeableImageView,
    val tvCreatedDate: TextView,
    val tvDuration: TextView,
    val tvNumber: TextView,
    val tvTitle: TextView,
    val tvTopic: TextView
)
