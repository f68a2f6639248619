package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of fm_profile: the toolbar above the profile menu list. */
class FmProfileBinding(
    private val rootView: LinearLayout,
    val rvMenu: RecyclerView,
    val toolbar: Toolbar
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The profile toolbar: its frame, the title and the back button group. */
    class Toolbar(val frame: RelativeLayout, val label: TextView, val container: BackButtonBinding) {
        companion object {
            @JvmStatic
            fun bind(view: View) = Toolbar(
                view as RelativeLayout,
                view.requireView(R.id.tv_title),
                BackButtonBinding.bind(view.requireView(R.id.group_bt_back))
            )
        }
    }
}
