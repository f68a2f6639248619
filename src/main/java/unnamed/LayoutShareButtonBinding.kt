/*
 * Wraps an inflated share-button layout: bind casts the view to LinearLayout, which throws
 * ClassCastException for any other root, and finds the share button beneath it.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of layout_share_button, the shorts overlay's share button. */
class LayoutShareButtonBinding(
    val rootLayout: LinearLayout,
    val shareButton: LinearLayoutCompat
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootLayout

    companion object {
        @JvmStatic
        fun bind(view: View) = LayoutShareButtonBinding(view as LinearLayout, view.requireView(R.id.share_button))
    }
}
