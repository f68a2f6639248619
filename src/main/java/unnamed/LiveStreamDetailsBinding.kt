package unnamed

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The views of fm_livestream_details, bound by LiveStreamDetailsFragment.createViewBinding: the
 * stream's blog list, the list of streams and the toolbar; [container] is the root itself.
 */
class LiveStreamDetailsBinding(
    private val rootView: ConstraintLayout,
    val container: ConstraintLayout,
    val liveBlogList: RecyclerView,
    val liveStreamList: RecyclerView,
    val toolbar: Toolbar
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** The toolbar: its layout ([source]), share button ([first]), back group and title. */
    class Toolbar(
        val source: ConstraintLayout,
        val anchor: View,
        val first: ImageButton,
        val toolbarBinding: BackButtonBinding,
        val title: TextView
    )
}
