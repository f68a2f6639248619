/*
 * Holds the synopsis listing screen's views: its toolbar, the listing grid and the container for a
 * not-found page. Binding is nested. The screen's bind finds the toolbar view and passes it to
 * Toolbar.bind, which passes back_button on to BackButtonBinding.bind. Each layer looks up ids
 * only within its own root.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of fm_synopsis_listing, the synopsis (drama) listing: its toolbar, the grid and the not-found container. */
class FmSynopsisListingBinding(
    private val rootView: LinearLayout,
    val pageNotFoundContainer: FrameLayout,
    val rcvSynopsisListing: RecyclerView,
    val toolbar: Toolbar
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The views of layout_listing_notification_toolbar. */
    class Toolbar(
        val root: FrameLayout,
        val backButton: BackButtonBinding,
        val subtitle: TextView,
        val buttonAction: View,
        val notification: ImageView
    ) {
        companion object {
            /**
             * The view passed in must be a FrameLayout, since it becomes the toolbar's root.
             */
            @JvmStatic
            fun bind(view: View) = Toolbar(
                view as FrameLayout,
                BackButtonBinding.bind(view.requireView(R.id.back_button)),
                view.requireView(R.id.subtitle),
                view.requireView(R.id.button_action),
                view.requireView(R.id.notification)
            )
        }
    }

    companion object {
        /**
         * The root must be a LinearLayout. The toolbar is built through its own bind rather than
         * field by field.
         */
        @JvmStatic
        fun bind(view: View) = FmSynopsisListingBinding(
            view as LinearLayout,
            view.requireView(R.id.page_not_found_container),
            view.requireView(R.id.rcv_synopsis_listing),
            Toolbar.bind(view.requireView(R.id.toolbar))
        )
    }
}
