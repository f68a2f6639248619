package adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A list adapter whose rows a SwipeHelper can swipe open. */
abstract class SwipeListAdapter<T : Any, VH : RecyclerView.ViewHolder>(diff: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diff) {

    /** A row that is told while it is swiped open, so a tap on it is not taken as a click. */
    interface SwipeableViewHolder {
        fun setSwiping(isSwiping: Boolean)
    }
}
