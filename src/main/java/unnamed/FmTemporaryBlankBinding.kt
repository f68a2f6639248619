package unnamed

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** The views of fm_temporary_blank: an empty screen under its toolbar. */
class FmTemporaryBlankBinding(
    private val rootView: FrameLayout,
    val toolbar: ToolbarIncludeBinding
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
