package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of layout_back_button, the back arrow and label that toolbars include as group_bt_back. */
class BackButtonBinding(
    private val rootView: LinearLayout,
    val backIcon: ImageView,
    val backText: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The clickable group; callers name it either way. */
    val backGroup: LinearLayout get() = rootView
    val backButton: LinearLayout get() = rootView
    val backLabel: TextView get() = backText
    val layoutBack: LinearLayout get() = rootView
    val groupBtBack: LinearLayout get() = rootView
    val ivBack: ImageView get() = backIcon
    val tvBack: TextView get() = backText

    companion object {
        @JvmStatic
        fun bind(view: View) = BackButtonBinding(
            view as LinearLayout,
            view.requireView(R.id.iv_back),
            view.requireView(R.id.tv_back)
        )
    }
}
