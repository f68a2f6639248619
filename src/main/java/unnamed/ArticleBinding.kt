/*
 * Groups the article screen's views as handed to the constructor: the newsletter footer's own
 * binding, a guideline, three lists, a scroll container and a web view.
 */
package unnamed

import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The views of fm_article that ArticleFragment binds (built by its createViewBinding). */
class ArticleBinding(
    private val rootView: ConstraintLayout,
    val newsletterFooter: ArticleNewsletterBinding,
    val railGuide: Guideline,
    val rvContent: RecyclerView,
    val rvRelated: RecyclerView,
    val rvTopStories: RecyclerView,
    val scrollContainer: NestedScrollView,
    val webView: WebView,
) : ViewBinding {
    /**
     * The root is private and reached only through this ViewBinding method.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
