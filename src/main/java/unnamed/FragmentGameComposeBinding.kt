package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of fm_compose as the games screens bind it: the ComposeView their screen is set in. */
class FragmentGameComposeBinding(
    private val rootView: FrameLayout,
    val composeView: ComposeView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentGameComposeBinding =
            FragmentGameComposeBinding(view as FrameLayout, view.requireView(R.id.composeView))
    }
}
