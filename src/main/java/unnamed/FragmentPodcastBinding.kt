package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.valnedor.sg.channel8news.R

/** The views of fm_podcast, the listen tab: toolbar, then the source tabs over their pages. */
class FragmentPodcastBinding(
    private val rootView: LinearLayout,
    val clTtsPlaylist: ConstraintLayout,
    val containerListing: RelativeLayout,
    val rootLayout: LinearLayout,
    val llError: LinearLayout,
    val scrollView: ScrollView,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val tabTtsPlaylist: TabLayout,
    val toolbar: Toolbar,
    val tvErrorHeadline: TextView,
    val tvErrorMessage: TextView,
    val viewPagerTtsPlaylist: ViewPager2
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The tab toolbar: logo or header, a start action, search and an end action. */
    class Toolbar(
        val toolbarLayout: View,
        val imgLogo: ImageView,
        val tvHeader: TextView,
        val startAction: View,
        val imgSearch: ImageView,
        val endAction: View
    ) {
        companion object {
            @JvmStatic
            fun bind(view: View) = Toolbar(
                view,
                view.requireView(R.id.img_logo),
                view.requireView(R.id.tv_header),
                view.requireView(R.id.start_action),
                view.requireView(R.id.img_search),
                view.requireView(R.id.end_action)
            )
        }
    }
}
