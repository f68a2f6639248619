package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of fragment_ca_list, the CA listing: its toolbar, the list and the not-found container. */
class FragmentCaListBinding(
    private val rootView: LinearLayout,
    val pageNotFoundContainer: FrameLayout,
    val rcvCaListing: RecyclerView,
    val toolbar: Toolbar
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The views of layout_listing_share_toolbar. */
    class Toolbar(val toolbar: FrameLayout, val backLayout: BackButtonBinding, val title: TextView, val shareButton: ImageView) {
        companion object {
            @JvmStatic
            fun bind(view: View) = Toolbar(
                view as FrameLayout,
                BackButtonBinding.bind(view.requireView(R.id.back_layout)),
                view.requireView(R.id.title),
                view.requireView(R.id.share_button)
            )
        }
    }

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentCaListBinding(
            view as LinearLayout,
            view.requireView(R.id.page_not_found_container),
            view.requireView(R.id.rcv_ca_listing),
            Toolbar.bind(view.requireView(R.id.toolbar))
        )
    }
}
