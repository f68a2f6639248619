/*
 * Binds a list row made of a divider, a dot image and the serial, category, topic, title and
 * created-date texts, under a LinearLayout root.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of item_article_news_cia_alsolike that its holder binds. */
class ArticleItemNewsCiaAlsoLikeBinding(
    private val rootView: LinearLayout,
    val divider: View,
    val ivDot: ImageView,
    val tvSerial: TextView,
    val tvCategory: TextView,
    val tvTopic: TextView,
    val tvTitle: TextView,
    val tvCreatedDate: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /**
     * bind requires all seven children by id, in constructor order, through requireView, so a
     * layout without any one of them reaches requireView's failure naming that id.
     */
    companion object {
        @JvmStatic
        fun bind(view: View) = ArticleItemNewsCiaAlsoLikeBinding(
            view as LinearLayout,
            view.requireView(R.id.divider),
            view.requireView(R.id.iv_dot),
            view.requireView(R.id.tv_serial),
            view.requireView(R.id.tv_category),
            view.requireView(R.id.tv_topic),
            view.requireView(R.id.tv_title),
            view.requireView(R.id.tv_created_date)
        )
    }
}
