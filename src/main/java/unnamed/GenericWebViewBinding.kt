package unnamed

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of generic_web_view, the in-page web view (World8Webview): its bar, the page, the loader and the back/forward bar. */
class GenericWebViewBinding(
    private val rootView: ConstraintLayout,
    val toolbar: Toolbar,
    val webView: WebView,
    val progressLoader: ProgressBar,
    val clBottomLayout: ConstraintLayout,
    val btPrevious: ImageView,
    val btNext: ImageView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** The bar: close (home), reload (controls), search and share (airship). */
    class Toolbar(
        val root: View,
        val icHome: TextView,
        val controls: ImageView,
        val icSearch: ImageView,
        val airship: ImageView
    )

    companion object {
        /** [view] is the World8Webview the layout was inflated into. */
        @JvmStatic
        fun bind(view: View): GenericWebViewBinding {
            val bar: View = view.requireView(R.id.web_view_toolbar)
            return GenericWebViewBinding(
                view as ConstraintLayout,
                Toolbar(bar, bar.requireView(R.id.ic_home), bar.requireView(R.id.controls), bar.requireView(R.id.ic_search), bar.requireView(R.id.airship)),
                view.requireView(R.id.web_view),
                view.requireView(R.id.progress_loader),
                view.requireView(R.id.cl_bottom_layout),
                view.requireView(R.id.bt_previous),
                view.requireView(R.id.bt_next)
            )
        }
    }
}
