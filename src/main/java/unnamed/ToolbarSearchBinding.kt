package unnamed

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/**
 * The views of a settings or search toolbar: back button, then a title (fm_app_font) or the search
 * row (layout_toolbar_search); the one a layout lacks is null.
 */
class ToolbarSearchBinding(
    private val rootView: View,
    val btnBack: ImageButton,
    val tvTitle: TextView?,
    val llSearch: LinearLayout?,
    val searchView: SearchView?
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ToolbarSearchBinding(
            view, view.requireView(R.id.btn_back), view.findViewById(R.id.tv_title),
            view.findViewById(R.id.ll_search), view.findViewById(R.id.search_view)
        )
    }
}
