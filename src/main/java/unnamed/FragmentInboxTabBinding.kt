package unnamed

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The views of fragment_inbox_tab, bound by InboxTabFragment.createViewBinding. */
class FragmentInboxTabBinding(
    private val rootView: LinearLayout,
    val btnEnableNotification: Button,
    val llEnableNotification: LinearLayout,
    val rvInbox: RecyclerView,
    val tvBody: TextView,
    val tvHeader: TextView,
    val tvMessage: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
