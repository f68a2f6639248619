package unnamed

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/** The dictionary guide's views: the guide image shown over the page, and the header and footer it hides. */
open class GuideBinding(
    private val rootView: View,
    val guideImage: ImageView,
    val header: ViewBinding,
    val footer: View
) : ViewBinding {
    override fun getRoot(): View = rootView
}
