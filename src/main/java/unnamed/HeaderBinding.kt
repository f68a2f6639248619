/*
 * Holds the author header's views for a caller that has already found them; nothing here inflates
 * or looks anything up.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView

/** The views of layout_author_header: the author's names, description and follow tag. */
class HeaderBinding(
    private val root: ConstraintLayout,
    val divider: View,
    val tvAttention: TextView,
    val tvDescription: HtmlTextView,
    val tvEnglishTitle: TextView,
    val tvTitle: TextView
) : ViewBinding {
    /**
     * Returns the concrete ConstraintLayout, so callers get its type without a cast.
     */
    override fun getRoot(): ConstraintLayout = root
}
