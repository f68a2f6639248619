/*
 * Holds the generic web view screen's views as typed fields. A Toolbar class groups the top bar
 * and a PageNotFound class wraps the fallback page. bind looks up every view from the screen root,
 * including the toolbar's children, so the toolbar's ids are resolved against the whole layout
 * rather than within the bar.
 */
package unnamed

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of fm_generic_web_view (GenericWebViewFragment): bar, page, unavailable page and back/forward bar. */
class FmGenericWebViewBinding(
    private val rootView: LinearLayout,
    val llContent: LinearLayout,
    val toolbar: Toolbar,
    val webView: WebView,
    val pageNotFound: PageNotFound,
    val buttonContainer: LinearLayout,
    val btPrevious: ImageView,
    val btNext: ImageView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The bar: close, an icon, reload and share. */
    class Toolbar(
        val notification: LinearLayout,
        val close: TextView,
        val iconButton: ImageView,
        val refresh: ImageView,
        val share: ImageView
    )

    /** The page shown in place of one that could not be loaded. */
    class PageNotFound(val root: FrameLayout)

    companion object {
        /**
         * Arguments are positional. notification, close, icon_button, refresh and share fill the
         * Toolbar in that order, and the previous and next buttons come last.
         */
        @JvmStatic
        fun bind(view: View) = FmGenericWebViewBinding(
            view as LinearLayout,
            view.requireView(R.id.ll_content),
            Toolbar(
                view.requireView(R.id.notification),
                view.requireView(R.id.close),
                view.requireView(R.id.icon_button),
                view.requireView(R.id.refresh),
                view.requireView(R.id.share)
            ),
            view.requireView(R.id.web_view),
            PageNotFound(view.requireView(R.id.page_not_found)),
            view.requireView(R.id.button_container),
            view.requireView(R.id.bt_previous),
            view.requireView(R.id.bt_next)
        )
    }
}
