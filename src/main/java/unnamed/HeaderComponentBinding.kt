/*
 * Wraps an already inflated header view. bind finds its description, English title, follow tag and
 * title through ViewLookup.require, in that order, and keeps the view itself as root.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.valnedor.sg.channel8news.R

/** The views of include_header_ca_detail that its holder looks up. */
class HeaderComponentBinding(
    val root: View,
    val description: TextView,
    val englishTitle: TextView,
    val followTag: TextView,
    val title: TextView
) {
    companion object {
        /**
         * Lets Java callers write HeaderComponentBinding.bind(view) without going through
         * Companion.
         */
        @JvmStatic
        fun bind(view: View): HeaderComponentBinding = HeaderComponentBinding(
            view,
            ViewLookup.require(R.id.description, view),
            ViewLookup.require(R.id.english_title, view),
            ViewLookup.require(R.id.follow_tag, view),
            ViewLookup.require(R.id.title, view)
        )
    }
}
