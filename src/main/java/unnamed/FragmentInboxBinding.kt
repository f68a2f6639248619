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
    @JvmField val btnEnableNotification: Button,
    @JvmField val cardEditAction: CardView,
    @JvmField val disabledText2: TextView,
    @JvmField val divider: View,
    private val rootView: LinearLayout,
    @JvmField val includeEditAction: EditActionBinding,
    @JvmField val llEnableNotification: LinearLayout,
    @JvmField val llError: LinearLayout,
    @JvmField val llNotificationEnabled: LinearLayout,
    @JvmField val notificationDisabledIcon: ImageView,
    @JvmField val tabLayoutInbox: TabLayout,
    @JvmField val toolbar: ViewGroupBinding,
    @JvmField val tvCancelEdit: TextView,
    @JvmField val tvErrorHeadline: TextView,
    @JvmField val tvErrorMessage: TextView,
    @JvmField val pager: ViewPager2
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
