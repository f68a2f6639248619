/*
 * Shows AstrologyDetails items in a RecyclerView, inflating item_astrology_details for each row
 * and giving every holder the shared navigation listener. When a new list is submitted,
 * DIFF_CALLBACK matches items by id, and when only textSize differs it emits the TEXT_SIZE_CHANGED
 * payload, so the payload-aware onBindViewHolder resizes text in place instead of rebinding the
 * row.
 */
package com.valnedor.sg.channel8news.ui.astrology.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnedor.sg.channel8news.R
import java.util.Objects

class AstrologyDetailsAdapter(
    private val onNavigateListener: OnAstrologyNavigationListener,
    val size: Int,
    private val childSelectedPos: HashMap<String, Int>,
) : ListAdapter<AstrologyDetails, AstrologyDetailsVH>(DIFF_CALLBACK) {

    override fun onBindViewHolder(
        holder: AstrologyDetailsVH,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A lone TEXT_SIZE_CHANGED payload means nothing but the size changed, so only
        // updateTextSize runs; an empty payload list or any other payload goes to super, which
        // calls the full bind below.
        if (payloads.size == 1 && payloads.contains(TEXT_SIZE_CHANGED)) {
            holder.updateTextSize(getItem(position).textSize)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AstrologyDetailsVH(
            Objects.requireNonNull(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_astrology_details,
                    parent,
                    false
                )
            ),
            onNavigateListener
        )

    override fun onBindViewHolder(holder: AstrologyDetailsVH, position: Int) {
        getItem(position).apply {
            // Each row gets the adapter-wide size and its own selected position, looked up by item
            // id, with 0 when the map has no entry.
            holder.bind(
                this,
                size,
                childSelectedPos[id] ?: 0
            )
        }
    }

    companion object {
        const val TEXT_SIZE_CHANGED = "TEXT_SIZE_CHANGED"

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AstrologyDetails>() {
            override fun areItemsTheSame(oldItem: AstrologyDetails, newItem: AstrologyDetails) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: AstrologyDetails, newItem: AstrologyDetails) =
                oldItem == newItem

            override fun getChangePayload(
                oldItem: AstrologyDetails,
                newItem: AstrologyDetails
            ): Any? {
                // Example: same id, textSize going from SMALL to a different size, and all other
                // fields equal once the new size is copied into the old item gives
                // TEXT_SIZE_CHANGED; if any other field also changed, null requests a full rebind.
                return if (
                    oldItem.id == newItem.id &&
                    oldItem.textSize != newItem.textSize &&
                    oldItem.copy(textSize = newItem.textSize) == newItem
                ) {
                    return TEXT_SIZE_CHANGED
                } else {
                    null
                }
            }
        }
    }

    interface OnAstrologyNavigationListener {
        fun onBack()
        fun onNext()
        fun onTabSelected(selectedPos: Int, itemId: String)
    }
}
