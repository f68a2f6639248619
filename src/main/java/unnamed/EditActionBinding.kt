package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of layout_edit_action: the select-all and delete actions of an edit mode. */
class EditActionBinding(
    private val rootView: LinearLayout,
    val selectAllContainer: FrameLayout,
    val selectAllText: TextView,
    val deleteContainer: FrameLayout,
    val deleteText: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** Callers name the two actions first (select all) and second (delete) too. */
    val first: FrameLayout get() = selectAllContainer
    val second: FrameLayout get() = deleteContainer

    companion object {
        @JvmStatic
        fun bind(view: View) = EditActionBinding(
            view as LinearLayout,
            view.requireView(R.id.select_all_container),
            view.requireView(R.id.select_all_text),
            view.requireView(R.id.delete_container),
            view.requireView(R.id.delete_text)
        )
    }
}
