/*
 * Wraps one profile menu row: bind casts the root to LinearLayout and finds five children by id,
 * among them container, which is looked up under the root like the rest. The binding holds views
 * only and sets no text; rootView stays private and is reached through getRoot.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of item_profile_menu: icon, label, optional description and sub-label. */
class ProfileMenuItemBinding(
    private val rootView: LinearLayout,
    val container: LinearLayout,
    val ivIcon: ImageView,
    val tvLabel: TextView,
    val tvDescription: TextView,
    val tvSubLabel: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ProfileMenuItemBinding(
            view as LinearLayout,
            view.requireView(R.id.container),
            view.requireView(R.id.iv_icon),
            view.requireView(R.id.tv_label),
            view.requireView(R.id.tv_description),
            view.requireView(R.id.tv_sub_label)
        )
    }
}
