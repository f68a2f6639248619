package unnamed

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The views of fm_hot_topic_landing_page, bound by HotTopicLandingPageFragment.createViewBinding:
 * the report's list and its toolbar ([owner]).
 */
class HotTopicLandingBinding(
    val rootView: LinearLayout,
    val recyclerView: RecyclerView,
    val owner: Toolbar
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The toolbar: its [root], [third] the share button, [fourth] the back group. */
    class Toolbar(
        val root: androidx.appcompat.widget.Toolbar,
        val anchor: View,
        val third: ImageButton,
        val fourth: ViewGroupBinding
    )
}
