package unnamed

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of fm_web_view, the app's web view: toolbar (back, title, reload, share) and the page. */
class FmWebViewBinding(
    private val rootView: LinearLayout,
    val ivBack: ImageView,
    val tvTitle: TextView,
    val tvReload: TextView,
    val tvShare: TextView,
    val flContent: FrameLayout,
    val webView: WebView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FmWebViewBinding(
            view as LinearLayout,
            view.requireView(R.id.iv_back),
            view.requireView(R.id.tv_title),
            view.requireView(R.id.tv_reload),
            view.requireView(R.id.tv_share),
            view.requireView(R.id.fl_content),
            view.requireView(R.id.web_view)
        )
    }
}
