/*
 * Wraps one gallery page. bind looks up the zoomable image, title, caption and counter by id, and
 * the root stays private behind getRoot.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.custom.TouchImageView

/** The views of item_gallery, one page of the gallery dialog. */
class ItemGalleryBinding(
    private val rootView: View,
    val image: TouchImageView,
    val title: TextView,
    val caption: TextView,
    val counter: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView


    companion object {
        @JvmStatic
        fun bind(view: View) = ItemGalleryBinding(
            view,
            view.requireView(R.id.image),
            view.requireView(R.id.title),
            view.requireView(R.id.caption),
            view.requireView(R.id.counter)
        )
    }
}
