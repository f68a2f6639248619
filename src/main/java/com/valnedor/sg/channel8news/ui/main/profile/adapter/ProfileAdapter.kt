/*
 * Feeds the profile screen's mixed rows into a RecyclerView through a diffing ListAdapter. Each
 * row supplies its own view type, which picks a holder creator from ProfileVH.CREATORS, and each
 * row binds itself to that holder. Clicks from holders arrive as raw models and are routed by type
 * to the screen's listener. An optional column-major mode keeps row 0 first and reorders the rest
 * by mapping each display position to a list index, so every lookup goes through that mapping.
 */
package com.valnedor.sg.channel8news.ui.main.profile.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnedor.sg.channel8news.content.model.ChannelId
import com.valnedor.sg.channel8news.content.model.Option
import com.valnedor.sg.channel8news.content.model.Profile
import com.valnedor.sg.channel8news.content.model.ProfileMenu
import com.valnedor.sg.channel8news.content.model.ProfileMenuToggle
import com.valnedor.sg.channel8news.ui.main.profile.ProfileItem

class ProfileAdapter(private val itemClickListener: OnItemClickListener) :
    ListAdapter<ProfileItem, ProfileVH>(DIFF_CALLBACK) {

    companion object {
        /**
         * Item identity is delegated to each row's sameAs, while content equality uses ==, which
         * for the data-class rows compares all constructor fields.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProfileItem>() {
            override fun areItemsTheSame(oldItem: ProfileItem, newItem: ProfileItem): Boolean {
                return oldItem.sameAs(newItem)
            }

            override fun areContentsTheSame(oldItem: ProfileItem, newItem: ProfileItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * When this is on, display positions differ from list indices. Flip it only through
     * setColumnMajorGridEnabled so the rows get rebound.
     */
    private var columnMajorGridEnabled = false

    /**
     * A click whose model matches none of these types is silently ignored.
     */
    private val profileItemClickListener = object : ProfileVH.OnProfileItemClickListener {
        override fun onItemClick(data: Any) {
            when (data) {
                is Profile -> itemClickListener.onProfileInfoClick(data)
                is ProfileMenuToggle -> itemClickListener.onMenuToggleItemClick(data)
                is ProfileMenu -> itemClickListener.onMenuItemClick(data)
                is ChannelId -> itemClickListener.onChannelIdClick(data)
                is Option -> itemClickListener.onOptionClick(data)
            }
        }
    }

    /**
     * Example with count 5, so half is 2: positions 0 to 4 map to indices 0, 1, 3, 2, 4, so each
     * pair of positions after the first forms one column.
     */
    private fun dataIndexForDisplay(position: Int): Int {
        if (!columnMajorGridEnabled) return position

        val count = super.getItemCount()
        // With zero or one item, every position maps to index 0.
        if (count <= 1) return 0
        if (position == 0) return 0

        val offset = position - 1
        val half = count / 2
        val col = offset / 2
        val row = offset % 2
        val dataIndex = col + (row * half) + 1

        // The clamp keeps the computed index inside the list.
        return dataIndex.coerceIn(0, count - 1)
    }

    /**
     * Returns null instead of throwing when the mapped index falls outside the list, which
     * includes every position when the list is empty.
     */
    fun getItemForDisplay(position: Int): ProfileItem? {
        val dataIndex = dataIndexForDisplay(position)
        if (dataIndex !in 0 until super.getItemCount()) return null
        return super.getItem(dataIndex)
    }

    /**
     * Like onBindViewHolder, this resolves the row through the display mapping, so both calls see
     * the same row for a position.
     */
    override fun getItemViewType(position: Int): Int {
        return getItemForDisplay(position)?.type
            ?: throw IndexOutOfBoundsException("Invalid position: $position")
    }

    override fun onBindViewHolder(holder: ProfileVH, position: Int) {
        getItemForDisplay(position)?.bind(holder)
            ?: throw IndexOutOfBoundsException("Invalid position: $position")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileVH {
        // This will crash deliberately if the ViewType is not found
        // Add the related create function in ProfileVH if this happens
        return ProfileVH.CREATORS[viewType]?.invoke(
            parent,
            profileItemClickListener
        ) ?: throw IllegalArgumentException("Invalid view type: $viewType")
    }

    override fun onCurrentListChanged(
        previousList: MutableList<ProfileItem>,
        currentList: MutableList<ProfileItem>
    ) {
        // Calling super first keeps ListAdapter's own list-change handling in place before the
        // extra rebind below.
        super.onCurrentListChanged(previousList, currentList)
        // Diff updates are dispatched at list indices, not display positions, so every row is
        // rebound while the grid is remapped.
        if (columnMajorGridEnabled) notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Setting the same value again does nothing. Any real change rebinds all rows, because the
     * same positions now show different items.
     */
    fun setColumnMajorGridEnabled(enabled: Boolean) {
        if (columnMajorGridEnabled == enabled) return
        columnMajorGridEnabled = enabled
        notifyItemRangeChanged(0, itemCount)
    }

    interface OnItemClickListener {
        fun onProfileInfoClick(profile: Profile)
        fun onMenuToggleItemClick(profileMenuToggle: ProfileMenuToggle)
        fun onMenuItemClick(profileMenu: ProfileMenu)
        fun onChannelIdClick(channelId: ChannelId)
        fun onOptionClick(option: Option)
    }
}
