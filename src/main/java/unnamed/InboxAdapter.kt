/*
 * Backs an inbox tab's list of InboxListItem rows, diffed by message id. onBindViewHolder hands
 * each row to its holder, which fills the title, time, unread marker and selection icon, and sets
 * the click action. A tap reads bindingState when it happens. Selection is stored on the row
 * objects themselves. The selection queries and the click handler read those flags straight from
 * currentList.
 */
package unnamed

import adapter.SwipeListAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.utils.getFullDateTimeFormat
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setVisibility

/**
 * The rows of an inbox tab. Out of edit mode a tap opens the message; in edit mode ([bindingState])
 * a tap toggles the row's selection and [onSelectionChanged] gets the selected rows.
 */
class InboxAdapter(
    private val onItemClick: (InboxListItem) -> Unit,
    private val onSelectionChanged: (List<InboxListItem>) -> Unit
) : SwipeListAdapter<InboxListItem, InboxAdapter.InboxViewHolder>(DIFF) {

    /** True while the inbox is in edit mode. */
    var bindingState: Boolean = false

    /**
     * An empty list is never "all selected", so a select-all toggle on an empty tab does not flip
     * to unselect.
     */
    fun isAllItemSelected(): Boolean = currentList.isNotEmpty() && currentList.all { it.isSelected }

    /**
     * Rows come back in list order, and each one is the live row object.
     */
    fun selectedItems(): List<InboxListItem> = currentList.filter { it.isSelected }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxViewHolder =
        InboxViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_inbox, parent, false))

    override fun onBindViewHolder(holder: InboxViewHolder, position: Int) = holder.bind(getItem(position))

    inner class InboxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        SwipeListAdapter.SwipeableViewHolder {
        private val ivSelect: ImageView = itemView.requireView(R.id.iv_select)
        private val tvTitle: TextView = itemView.requireView(R.id.tv_inbox_title)
        private val tvTime: TextView = itemView.requireView(R.id.tv_inbox_time)
        private val viewUnread: View = itemView.requireView(R.id.view_unread)
        private var isSwiping = false

        // Runs on every rebind, so the click listener is replaced each time and captures the row
        // currently shown.
        fun bind(row: InboxListItem) {
            tvTitle.text = row.item.title
            tvTitle.setCommonTextScale(row.textSize)
            // The stored time is divided by 1000 before formatting; for example, 1_700_000_000_123
            // becomes 1_700_000_000.
            tvTime.text = (row.item.createdDateTime / 1000).getFullDateTimeFormat()
            viewUnread.setVisibility(!row.item.readStatus)
            ivSelect.setVisibility(bindingState)
            ivSelect.setImageResource(if (row.isSelected) R.drawable.ic_check else R.drawable.ic_circle_black)
            itemView.setOnClickListener {
                // A tap that ends a swipe is ignored, so that swiping a row open does not also
                // open or select it.
                if (isSwiping) return@setOnClickListener
                if (bindingState) {
                    row.isSelected = !row.isSelected
                    notifyItemChanged(bindingAdapterPosition)
                    onSelectionChanged(selectedItems())
                } else {
                    onItemClick(row)
                }
            }
        }

        // Called by the swipe handling to suppress clicks while a row is moving.
        override fun setSwiping(isSwiping: Boolean) {
            this.isSwiping = isSwiping
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<InboxListItem>() {
            // Rows with the same message id count as the same row, even when the title or the
            // selection differs.
            override fun areItemsTheSame(oldItem: InboxListItem, newItem: InboxListItem) =
                oldItem.item.id == newItem.item.id

            // Data-class equality compares the message, the text size and isSelected, so any of
            // the three changing causes a rebind.
            override fun areContentsTheSame(oldItem: InboxListItem, newItem: InboxListItem) = oldItem == newItem
        }
    }
}
