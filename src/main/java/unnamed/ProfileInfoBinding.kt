/*
 * Wraps one profile header row: bind casts the root to LinearLayout and looks up five children by
 * id, the avatar, the welcome block with its two texts and the log-in button. The binding sets no
 * text or visibility; it only holds the views for the caller.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of item_profile_info: avatar, welcome text with the user name, or the log-in prompt. */
class ProfileInfoBinding(
    private val rootView: LinearLayout,
    val ivAvatar: ImageView,
    val layoutWelcomeText: LinearLayout,
    val tvUsername: TextView,
    val tvSubTitle: TextView,
    val btLogIn: Button
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ProfileInfoBinding(
            view as LinearLayout,
            view.requireView(R.id.iv_avatar),
            view.requireView(R.id.layout_welcome_text),
            view.requireView(R.id.tv_username),
            view.requireView(R.id.tv_sub_title),
            view.requireView(R.id.bt_log_in)
        )
    }
}
