/*
 * Holds the CIA vertical card's views. dividerVertical is nullable, so callers must handle it
 * being null.
 */
package unnamed

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_cia_vertical that its holder looks up. */
class ItemCiaVerticalBinding(
    val root: RelativeLayout,
    val cardView: CardView,
    val dividerVertical: View?,
    val groupCategoryTopicBinding: GroupCategoryTopicBinding,
    val ivThumbnail: ShapeableImageView,
    val tvCreatedDate: TextView,
    val tvDuration: TextView,
    val tvTitle: TextView
) {
    /**
     * Gives the nested topic binding a second, shorter name.
     */
    val groupCategoryTopic get() = groupCategoryTopicBinding
}
