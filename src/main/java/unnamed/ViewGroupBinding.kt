package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/**
 * A binding of a small view group by position: a toolbar (search button, back group, title) or the
 * back group itself (its clickable root, icon and label). [layoutKind] tells which layout it holds.
 */
class ViewGroupBinding(
    val first: Any,
    val second: Any,
    private val rootView: View,
    val third: Any,
    val layoutKind: Int
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** The back group of layout_back_button, with [first] its clickable LinearLayout. */
        @JvmStatic
        fun bindGroupBack(view: View): ViewGroupBinding = ViewGroupBinding(
            view as LinearLayout,
            view.requireView(R.id.iv_back),
            view,
            view.requireView(R.id.tv_back),
            0
        )
    }
}
