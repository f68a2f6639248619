package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valnedor.sg.channel8news.R

/** A listing's pull-to-refresh list (rv_content in swipe_refresh_layout), looked up from the page's root. */
class DramaLandingBinding(
    val root: View,
    val rvContent: RecyclerView,
    val swipeRefreshLayout: SwipeRefreshLayout
) {
    /** The drama landing page names the list so (ContentRecyclerBinding there), with the page's background. */
    val recyclerView: RecyclerView get() = rvContent
    val backgroundView: View? get() = root.findViewById(R.id.background_view)

    companion object {
        @JvmStatic
        fun bind(view: View) = DramaLandingBinding(
            view,
            view.requireView(R.id.rv_content),
            view.requireView(R.id.swipe_refresh_layout)
        )
    }
}
