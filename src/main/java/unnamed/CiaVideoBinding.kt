package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_article_new_cia_video that its holder binds. */
class CiaVideoBinding(
    val ivContent: ShapeableImageView,
    val tvCreatedDate: TextView,
    val tvTitle: TextView
)
