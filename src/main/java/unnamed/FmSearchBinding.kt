package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The views of fm_search that SearchFragment keeps: suggestions, search toolbar, header, empty message. */
class FmSearchBinding(
    val rvSearchSuggestions: RecyclerView,
    val toolbarSearch: ToolbarSearchBinding,
    val tvHeader: TextView,
    val tvNoSearchResults: TextView
) : ViewBinding {
    /** fm_search's root, the parent of the toolbar's clMainSearch. */
    override fun getRoot(): View = toolbarSearch.root.parent.parent as View
}
