package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of fm_error_page that ErrorFragment keeps: the toolbar. */
class ErrorPageBinding(val toolbar: ToolbarLayoutBinding) : ViewBinding {
    /** The page's LinearLayout, which holds the toolbar. */
    override fun getRoot(): View = toolbar.root.parent as View
}

/** A toolbar holding the back arrow. */
class ToolbarLayoutBinding(private val rootView: FrameLayout, val backArrow: ViewBinding) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ToolbarLayoutBinding(
            view as FrameLayout,
            BackArrowBinding(view.requireView(R.id.back_layout), view.requireView(R.id.back_button))
        )
    }
}

/** The back arrow's layout and its button. */
class BackArrowBinding(private val rootView: FrameLayout, val backButton: ImageButton) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
