package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_article_per_author that its holder binds. */
class ItemArticlePerAuthorBinding(
    val avatar: ShapeableImageView,
    val name: TextView
)
