/*
 * Holds the topic listing screen's views as typed fields: the app bar and collapsing toolbar, the
 * header with its nested article binding, the toolbar buttons and title, a blur view and the
 * in-page web view. The getters below only rename fields for the fragments and return the same
 * objects, so no view is looked up again.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.valnedor.sg.channel8news.ui.custom.World8Webview

/** The views of fm_topic_listing, the topic and category listings (ListingFragment): a collapsing header over the story list, and the in-page web view. */
class TopicListingBinding(
    private val rootView: CoordinatorLayout,
    val appBar: AppBarLayout,
    val btNavigation: AppCompatImageButton,
    val btShare: AppCompatImageButton,
    val collapsingToolbarLayout: CollapsingToolbarLayout,
    val expandLayout: ConstraintLayout,
    val toolbarBinding: BackButtonBinding,
    val headerContainer: LinearLayout,
    val headerContent: ArticleLayoutBinding,
    val ivToolbar: AppCompatImageView,
    val toolbar: Toolbar,
    val tvToolbarTitle: AppCompatTextView,
    val viewBlur: View,
    val webView: World8Webview
) : ViewBinding {
    /**
     * getRoot and coordinatorLayout both return the CoordinatorLayout passed in as rootView.
     */
    override fun getRoot(): CoordinatorLayout = rootView

    // The names the listing fragments use for the same views.
    val coordinatorLayout: CoordinatorLayout get() = rootView
    /**
     * Each getter returns the field it names, so topicHeader is headerContent and contentContainer
     * is the AppBarLayout.
     */
    val topicHeader: ArticleLayoutBinding get() = headerContent
    val headerBackground: LinearLayout get() = headerContainer
    val contentContainer: AppBarLayout get() = appBar
    val internalWebview: World8Webview get() = webView
    /**
     * toolbarExtraView is the navigation button btNavigation, and ivTopicImage is the toolbar
     * image ivToolbar.
     */
    val toolbarExtraView: AppCompatImageButton get() = btNavigation
    val tvScreenTitle: AppCompatTextView get() = tvToolbarTitle
    val ivTopicImage: AppCompatImageView get() = ivToolbar
    val btnShare: AppCompatImageButton get() = btShare
}
