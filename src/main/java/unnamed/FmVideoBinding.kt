/*
 * Holds the video tab's views as typed fields, with nested classes that mirror its included
 * toolbar and live stream banner. bind finds the toolbar and banner roots from the screen root
 * first, then looks up their children inside each one. Ids such as tv_title are therefore searched
 * only within the banner. The remaining fields, such as the refresh layout, the scroll view and
 * both lists, are looked up from the screen root.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of fm_video, the video tab: toolbar, live stream banner, video sections, meWatch row. */
class FmVideoBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val scrollView: NestedScrollView,
    val livestreamBanner: LivestreamBanner,
    val rvContent: RecyclerView,
    val tvSubtitle: TextView,
    val ivNext: ImageView,
    val rvMeWatchList: RecyclerView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /**
     * Every field is a child of root, looked up inside the toolbar rather than from the screen
     * root.
     */
    class Toolbar(
        val root: FrameLayout,
        val headerBackground: View,
        val statusBarSpace: StatusBarSpace,
        val backIcon: ImageView,
        val titleText: TextView,
        val searchContainer: FrameLayout,
        val searchIcon: ImageView,
        val shareIcon: ImageView
    )

    /**
     * Wraps the single spacer view at the top of the toolbar.
     */
    class StatusBarSpace(val root: View)

    /** The banner's root sits in a ConstraintLayout, which sizes it by width percent. */
    class LivestreamBanner(
        val root: FrameLayout,
        val clContent: FrameLayout,
        val ivBackground: ImageView,
        val tvTitle: TextView,
        val tvFutureDate: TextView,
        val rightView: LinearLayout,
        val tvTimeHeading: TextView,
        val tvTime: TextView
    )

    companion object {
        @JvmStatic
        fun bind(view: View): FmVideoBinding {
            // These roots are found before the constructor call so that their children can be
            // searched inside them while the arguments are built.
            val toolbar: FrameLayout = view.requireView(R.id.toolbar)
            val banner: FrameLayout = view.requireView(R.id.livestream_banner)
            // Arguments are positional. The refresh layout's id is swipeRefreshLayout, in camel
            // case unlike the other ids, so a rename in the layout must keep the two in step.
            return FmVideoBinding(
                view as LinearLayout,
                Toolbar(
                    toolbar,
                    toolbar.requireView(R.id.header_background),
                    StatusBarSpace(toolbar.requireView(R.id.status_bar_space)),
                    toolbar.requireView(R.id.back_icon),
                    toolbar.requireView(R.id.title_text),
                    toolbar.requireView(R.id.search_container),
                    toolbar.requireView(R.id.search_icon),
                    toolbar.requireView(R.id.share_icon)
                ),
                view.requireView(R.id.swipeRefreshLayout),
                view.requireView(R.id.scroll_view),
                LivestreamBanner(
                    banner,
                    banner.requireView(R.id.cl_content),
                    banner.requireView(R.id.iv_background),
                    banner.requireView(R.id.tv_title),
                    banner.requireView(R.id.tv_future_date),
                    banner.requireView(R.id.right_view),
                    banner.requireView(R.id.tv_time_heading),
                    banner.requireView(R.id.tv_time)
                ),
                view.requireView(R.id.rv_content),
                view.requireView(R.id.tv_subtitle),
                view.requireView(R.id.iv_next),
                view.requireView(R.id.rv_me_watch_list)
            )
        }
    }
}
