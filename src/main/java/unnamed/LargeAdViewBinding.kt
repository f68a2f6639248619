/*
 * Gives the large ad view typed access to its container, label and text, either from a view that
 * already holds them or by inflating the layout into a parent first.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.valnedor.sg.channel8news.R

/** The views of ad_view_large (a merge layout) inside LargeAdView. */
class LargeAdViewBinding(
    val root: View,
    val adContainer: FrameLayout,
    val adLabel: TextView,
    val adText: TextView
) {
    companion object {
        @JvmStatic
        fun bind(view: View): LargeAdViewBinding = LargeAdViewBinding(
            view,
            ViewLookup.require(R.id.ad_container, view),
            ViewLookup.require(R.id.ad_label, view),
            ViewLookup.require(R.id.ad_text, view)
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): LargeAdViewBinding {
            inflater.inflate(R.layout.ad_view_large, parent)
            // bind gets parent rather than a new root, so root is parent itself and the three
            // lookups search under it.
            return bind(parent)
        }
    }
}
