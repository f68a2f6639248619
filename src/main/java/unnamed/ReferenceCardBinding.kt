package unnamed

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_article_reference_card that its holder binds. */
class ReferenceCardBinding(
    val card: CardView,
    val divider: View,
    val ivContent: ShapeableImageView,
    val tvDuration: TextView,
    val tvTitle: TextView
)
