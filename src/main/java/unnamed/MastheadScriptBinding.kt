/*
 * Holds a script masthead row's root, its frame and the web view inside it, built by bind from an
 * inflated row; root is kept as a plain View with no cast.
 */
package unnamed

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.valnedor.sg.channel8news.R

/** The views of item_story_script_masthead that its holder looks up. */
class MastheadScriptBinding(
    val root: View,
    val holder: FrameLayout,
    val wvBanner: WebView
) {
    companion object {
        @JvmStatic
        fun bind(view: View): MastheadScriptBinding = MastheadScriptBinding(
            view,
            ViewLookup.require(R.id.holder, view),
            ViewLookup.require(R.id.wv_banner, view)
        )
    }
}
