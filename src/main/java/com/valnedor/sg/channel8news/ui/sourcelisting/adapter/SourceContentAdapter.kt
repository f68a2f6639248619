/*
 * Paging adapter that shows SourceListingItem rows. Each item's type picks a holder factory from
 * SourceListingVH.CREATORS, and the item then binds itself into that holder. Clicks from every
 * holder come back through one shared listener, which routes them by payload class to the outer
 * callback. Attach and detach events resume or pause holders that support it. Diffing uses the
 * item's own sameAs for identity and equality for contents.
 */
package com.valnedor.sg.channel8news.ui.sourcelisting.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.SourceContent
import com.valnedor.sg.channel8news.content.model.SourceObject
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.ui.main.home.adapter.Pausable
import com.valnedor.sg.channel8news.ui.main.home.adapter.Resumable
import com.valnedor.sg.channel8news.ui.sourcelisting.SourceListingItem

class SourceContentAdapter(
        private val itemClickListener: OnSourceItemClickListener
) : PagingDataAdapter<SourceListingItem, SourceListingVH>(Companion) {

    interface OnSourceItemClickListener {
        fun onFollowButtonCLicked(sourceObject: SourceObject)
        fun onSourceContentClick(sourceContent: SourceContent)
        fun onCategoryClick(category: Category)
        fun onTopicClick(topic: Topic)
    }

    /**
     * One instance is shared by every holder this adapter creates. A payload matching none of the
     * four classes is dropped without any callback. A SourceObject payload is reported as a follow
     * click.
     */
    private val listingItemClickListener = object : SourceListingVH.OnSourceListingItemClickListener {
        override fun onItemClick(data: Any) {
            when (data) {
                is SourceContent -> itemClickListener.onSourceContentClick(data)
                is SourceObject -> itemClickListener.onFollowButtonCLicked(data)
                is Category -> itemClickListener.onCategoryClick(data)
                is Topic -> itemClickListener.onTopicClick(data)
            }
        }
    }

    /**
     * A position whose item is not loaded yet (getItem returns null for a paging placeholder)
     * yields type 0. Creation then throws unless CREATORS has an entry for 0.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.type ?: 0

    override fun onBindViewHolder(holder: SourceListingVH, position: Int) {
        // Null placeholder items are skipped, so the holder keeps whatever it showed before.
        getItem(position)?.bind(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SourceListingVH {
        // An unknown view type raises IllegalArgumentException naming the type, rather than
        // falling back to a default holder.
        return SourceListingVH.CREATORS[viewType]?.invoke(parent, listingItemClickListener)
                ?: throw IllegalArgumentException("Invalid view type: $viewType")
    }

    override fun onViewAttachedToWindow(holder: SourceListingVH) {
        super.onViewAttachedToWindow(holder)
        // Only holders implementing Resumable react; the detach hook below does the same for
        // Pausable.
        if (holder is Resumable) holder.resume()
    }

    override fun onViewDetachedFromWindow(holder: SourceListingVH) {
        super.onViewDetachedFromWindow(holder)
        if (holder is Pausable) holder.pause()
    }

    /**
     * The companion object is the diff callback passed to the superclass constructor.
     */
    companion object : DiffUtil.ItemCallback<SourceListingItem>() {
        override fun areItemsTheSame(oldItem: SourceListingItem, newItem: SourceListingItem): Boolean {
            return oldItem.sameAs(newItem)
        }

        override fun areContentsTheSame(oldItem: SourceListingItem, newItem: SourceListingItem): Boolean {
            return oldItem == newItem
        }
    }

}
