/*
 * Wraps one profile menu row with a two-choice radio group: bind casts the root to LinearLayout
 * and finds the icon, label, group and both radio buttons by id. The binding holds views only;
 * which option is checked is read and set by the caller through radioGroup or the buttons.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of item_profile_menu_button: icon, label and the two-option radio group. */
class ProfileMenuButtonGroupBinding(
    private val rootView: LinearLayout,
    val ivIcon: ImageView,
    val tvLabel: TextView,
    val radioGroup: RadioGroup,
    val optionOne: RadioButton,
    val optionTwo: RadioButton
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ProfileMenuButtonGroupBinding(
            view as LinearLayout,
            view.requireView(R.id.iv_icon),
            view.requireView(R.id.tv_label),
            view.requireView(R.id.radio_group),
            view.requireView(R.id.option_one),
            view.requireView(R.id.option_two)
        )
    }
}
