/*
 * Binds a breaking-news row's label and HTML headline under a LinearLayout root.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView

/** The views of item_story_breaking_news that its holder binds. */
class BreakingNewsBinding(
    private val rootView: LinearLayout,
    val tvLabel: TextView,
    val tvHeadline: HtmlTextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /**
     * bind casts the root and requires tv_label and tv_headline through requireView, so a layout
     * missing either reaches its failure at bind time.
     */
    companion object {
        @JvmStatic
        fun bind(view: View) = BreakingNewsBinding(
            view as LinearLayout,
            view.requireView(R.id.tv_label),
            view.requireView(R.id.tv_headline)
        )
    }
}
