package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** The views of fragment_inbox, bound by InboxFragment.createViewBinding. */
class FragmentInboxBinding(
    val btnEnableNotification: Button,
    val cardEditAction: CardView,
    val disabledText2: TextView,
    val divider: View,
    private val rootView: LinearLayout,
    val includeEditAction: EditActionBinding,
    val llEnableNotification: LinearLayout,
    val llError: LinearLayout,
    val llNotificationEnabled: LinearLayout,
    val notificationDisabledIcon: ImageView,
    val tabLayoutInbox: TabLayout,
    val toolbar: ViewGroupBinding,
    val tvCancelEdit: TextView,
    val tvErrorHeadline: TextView,
    val tvErrorMessage: TextView,
    val pager: ViewPager2
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
