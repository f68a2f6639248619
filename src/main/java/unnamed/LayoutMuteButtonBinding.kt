/*
 * Wraps an inflated mute-button layout so callers reach the button and its icon through typed
 * fields; bind casts the given view to LinearLayout and finds both children under it.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of layout_mute_button, the shorts overlay's mute button and its icon. */
class LayoutMuteButtonBinding(
    val rootLayout: LinearLayout,
    val muteButton: LinearLayoutCompat,
    val muteIcon: AppCompatImageView
) : ViewBinding {
    /**
     * Narrows the root type to LinearLayout so callers need no cast.
     */
    override fun getRoot(): LinearLayout = rootLayout

    companion object {
        @JvmStatic
        fun bind(view: View) = LayoutMuteButtonBinding(
            view as LinearLayout,
            view.requireView(R.id.mute_button),
            view.requireView(R.id.mute_icon)
        )
    }
}
