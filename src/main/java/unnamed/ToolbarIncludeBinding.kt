package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of layout_toolbar_include: a bar whose main group (the back button) closes the screen. */
class ToolbarIncludeBinding(
    private val rootView: FrameLayout,
    val toolbarBinding: Bar
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    class Bar(val layoutMain: LinearLayout)

    companion object {
        @JvmStatic
        fun bind(view: View) = ToolbarIncludeBinding(view as FrameLayout, Bar(view.requireView(R.id.layout_main)))
    }
}
