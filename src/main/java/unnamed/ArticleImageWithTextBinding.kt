/*
 * Binds a row's image and HTML description text from an inflated LinearLayout.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView

/** The views of item_article_image_with_text that its holder binds. */
class ArticleImageWithTextBinding(
    private val rootView: LinearLayout,
    val ivContent: ImageView,
    val tvDescription: HtmlTextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /**
     * bind casts the root to LinearLayout, throwing ClassCastException for any other type, and
     * requires iv_content and tv_description through requireView, whose failure message names the
     * missing id.
     */
    companion object {
        @JvmStatic
        fun bind(view: View) = ArticleImageWithTextBinding(
            view as LinearLayout,
            view.requireView(R.id.iv_content),
            view.requireView(R.id.tv_description)
        )
    }
}
