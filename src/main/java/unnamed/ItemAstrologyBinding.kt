/*
 * Wraps an item_astrology view. bind finds the icon and the name among its children by id. If
 * either is absent, it throws a NullPointerException that names the missing id's resource name.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.valnedor.sg.channel8news.R

/** The views of item_astrology: the sign's icon and name. */
class ItemAstrologyBinding private constructor(
    private val rootView: View,
    @JvmField val ivIcon: ImageView,
    @JvmField val tvName: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ItemAstrologyBinding {
            val ivIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon) ?: missing(view, R.id.iv_icon)
            val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name) ?: missing(view, R.id.tv_name)
            return ItemAstrologyBinding(view, ivIcon, tvName)
        }

        /**
         * Returns Nothing, so it can stand on the right of ?: and the result type stays non-null.
         */
        private fun missing(view: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
