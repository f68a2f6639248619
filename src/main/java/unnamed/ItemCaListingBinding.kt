/*
 * Wraps item_ca_listing. inflate creates the layout under a parent without attaching it, then
 * hands it to bind. bind resolves each child by id and throws a NullPointerException that names
 * any missing id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.valnedor.sg.channel8news.R

/** The views of item_ca_listing that the CA listing adapters bind. */
class ItemCaListingBinding private constructor(
    private val rootView: View,
    @JvmField val container: View,
    @JvmField val description: TextView,
    @JvmField val englishName: TextView,
    @JvmField val image: ImageView,
    @JvmField val name: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The parent only supplies layout params, because attachToRoot is false.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ItemCaListingBinding =
            bind(inflater.inflate(R.layout.item_ca_listing, parent, false))

        @JvmStatic
        fun bind(view: View): ItemCaListingBinding {
            // The local find infers T from the constructor parameter each call fills, so a view of
            // the wrong type fails with a cast error.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root view is passed twice, once as rootView and once as container.
            return ItemCaListingBinding(view, view, find(R.id.description), find(R.id.english_name),
                find(R.id.image), find(R.id.name))
        }
    }
}
