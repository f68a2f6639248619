/*
 * Collects the leaderboard ad layout's six child views with its root, either from a view already
 * inflated through bind or by inflating a fresh copy through inflate.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.valnedor.sg.channel8news.R

/** The views of ad_view_leader_board that its holder looks up. */
class LeaderBoardAdBinding(
    val root: View,
    val adContainer: FrameLayout,
    val adLabel: TextView,
    val adsContainer: FrameLayout,
    val loader: ProgressBar,
    val reservedContainer: FrameLayout,
    val titleText: TextView
) {
    companion object {
        @JvmStatic
        fun bind(view: View): LeaderBoardAdBinding = LeaderBoardAdBinding(
            view,
            ViewLookup.require(R.id.ad_container, view),
            ViewLookup.require(R.id.ad_label, view),
            ViewLookup.require(R.id.ads_container, view),
            ViewLookup.require(R.id.loader, view),
            ViewLookup.require(R.id.reserved_container, view),
            ViewLookup.require(R.id.title_text, view)
        )

        /**
         * JvmOverloads gives Java callers inflate(inflater), inflate(inflater, parent) and the
         * full form; attachToParent defaults to true only when a parent is given.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = parent != null): LeaderBoardAdBinding {
            val root = inflater.inflate(R.layout.ad_view_leader_board, parent, false)
            // With attachToParent true but no parent, the safe call skips the add and the binding
            // comes back unattached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }
    }
}
