package unnamed

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The views of fm_bookmark (built by BookmarkFragment.createViewBinding). */
class BookmarkBinding(
    val cardEditAction: CardView,
    val editAction: EditActionBinding,
    val noContentText: TextView,
    val rcvBookmarks: RecyclerView,
    val toolbar: ToolbarBinding,
) : ViewBinding {
    /** The layout's root, the parent of the list. */
    override fun getRoot(): View = rcvBookmarks.parent as View
}
