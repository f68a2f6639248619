/*
 * Lists filter names as padded plain text views. Each row is coloured by whether the attached
 * selection tracker holds the row's position as a key, so keys must equal positions, as
 * FilterItemKeyProvider maps them.
 */
package com.valnedor.sg.channel8news.ui.custom.view.filternavigation

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.section.filter.FilterItem

/**
 * The filter items of a [FilterNavigationView], one name each; an item's position is its selection
 * key, and the selected one is shown in red.
 */
class FilterItemAdapter : RecyclerView.Adapter<FilterItemAdapter.ViewHolder>() {

    var filterItems: List<FilterItem> = emptyList()
        set(value) {
            field = value
            // Any new list redraws all rows. Because keys are positions, a key stored before the
            // change may now point at a different item.
            notifyDataSetChanged()
        }

    /**
     * Set once a tracker is built on this adapter; while it is null every row shows as unselected.
     */
    var selectionTracker: SelectionTracker<Long>? = null

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val padding = parent.resources.getDimensionPixelSize(R.dimen.common_padding_1x)
        return ViewHolder(TextView(parent.context).apply { setPadding(padding, padding, padding, padding) })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // For example, row 2 is red only if key 2L is selected.
        val selected = selectionTracker?.isSelected(position.toLong()) == true
        holder.textView.text = filterItems[position].chineseName
        holder.textView.setTextColor(
            ContextCompat.getColor(holder.textView.context, if (selected) R.color.red else R.color.black)
        )
    }

    override fun getItemCount() = filterItems.size
}
