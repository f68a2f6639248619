/*
 * Wraps the settings toolbar: bind casts the root to ConstraintLayout, binds the nested back item
 * through its own binding and finds the title text.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of layout_settings_toolbar: back item and the screen's title. */
class SettingsToolbarBinding(
    val root: ConstraintLayout,
    val itemBack: ItemBackBinding,
    val txtToolbarTitle: TextView
) : ViewBinding {
    /**
     * Returns the root as a plain View, though the field is typed ConstraintLayout.
     */
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = SettingsToolbarBinding(
            view as ConstraintLayout,
            ItemBackBinding.bind(view.requireView(R.id.item_back)),
            view.requireView(R.id.txt_toolbar_title)
        )
    }
}
