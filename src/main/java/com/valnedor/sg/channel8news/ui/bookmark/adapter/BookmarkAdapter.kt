/*
 * Pages bookmark items into a RecyclerView. View holders come from BookmarkVH.CREATORS, keyed by
 * each item's layout id, and each item is bound together with the adapter's edit-mode flag.
 * Selection state lives on the BookmarkStory objects in the current paging snapshot, so the
 * selection helpers read and change those objects rather than separate adapter state. Story taps
 * reach the caller's OnItemClickListener through an internal listener that drops anything other
 * than a BookmarkStory.
 */
package com.valnedor.sg.channel8news.ui.bookmark.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.valnedor.sg.channel8news.R
import unnamed.ThrowHelpers

class BookmarkAdapter(
    private val itemClickListener: OnItemClickListener
) : PagingDataAdapter<BookmarkItem, BookmarkVH>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BookmarkItem>() {
            override fun areItemsTheSame(oldItem: BookmarkItem, newItem: BookmarkItem): Boolean {
                // Identity is decided by sameAs, which compares story ids, so an edited story is
                // updated in place rather than removed and re-added.
                return oldItem.sameAs(newItem)
            }

            override fun areContentsTheSame(oldItem: BookmarkItem, newItem: BookmarkItem): Boolean {
                // For BookmarkStory, this data-class equality also compares the selected flag.
                return oldItem == newItem
            }
        }
    }

    private var isEditMode: Boolean = false

    val currentList: List<BookmarkItem>
        get() = snapshot().items

    private val bookmarkItemClickListener = object : BookmarkVH.OnBookmarkItemClickListener {
        override fun onItemClick(data: Any?) {
            if (data is BookmarkStory) {
                itemClickListener.onStoryClick(data)
            }
        }
    }

    var editMode: Boolean
        get() = isEditMode
        set(value) {
            isEditMode = value
            // Every loaded row is rebound, because each holder copies the edit flag only when it
            // is bound.
            notifyItemRangeChanged(0, itemCount)
        }

    override fun getItemViewType(position: Int): Int {
        // A null placeholder falls back to the story layout, so a holder can still be created
        // before the item loads.
        return getItem(position)?.type ?: R.layout.item_story_bookmark
    }

    /**
     * The view type is a layout id, and any id without a registered creator throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkVH =
        BookmarkVH.CREATORS[viewType]?.invoke(parent, bookmarkItemClickListener)
            ?: throw ThrowHelpers.throwIllegalArgumentMessage("Invalid view type: $viewType")

    override fun onBindViewHolder(holder: BookmarkVH, position: Int) {
        getItem(position)?.bind(holder, isEditMode)
    }

    /**
     * Reads only the loaded paging snapshot, so pages that have not been loaded are not included.
     */
    fun getBookmarkStories(): List<BookmarkStory> = currentList
        .asSequence()
        .filterIsInstance<BookmarkStory>()
        .toList()

    fun deselectItems() {
        getBookmarkStories().forEach {
            it.setSelected(false)
        }
    }
    val selectedStories
        get() = getBookmarkStories().filter { it.getSelected() }

    fun isAllItemSelected(): Boolean {
        val items = getBookmarkStories()
        // An empty list returns false instead of the vacuous true that all() gives on no elements.
        return items.isNotEmpty() && items.all { it.getSelected() }
    }

    fun setAllDataSelected(status: Boolean) {
        val items = getBookmarkStories()
        items.forEach {
            it.setSelected(status)
        }
        // Selection is stored on the items themselves, so rows must be rebound to show the new
        // state.
        notifyItemRangeChanged(0, itemCount)
    }

    interface OnItemClickListener {
        /**
         * The default empty body lets implementers ignore story clicks.
         */
        fun onStoryClick(story: BookmarkStory) {}
    }
}
