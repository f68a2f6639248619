/*
 * Paging adapter for listing rows, where each ListingItem supplies its own view type and binds
 * itself to a holder built from ListingVH.CREATORS for that type. Clicks from every holder go
 * through one internal listener, which routes stories, topics and categories to the caller's
 * OnItemClickListener. Attach, detach and recycle events are passed on to holders that implement
 * Resumable, Pausable or ReleasableListingVH.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.ui.main.home.adapter.Pausable
import com.valnedor.sg.channel8news.ui.main.home.adapter.Resumable

class ListingPagingAdapter(private val itemClickListener: OnItemClickListener) :
    PagingDataAdapter<ListingItem, ListingVH>(DIFF_CALLBACK) {

    companion object {
        /**
         * areItemsTheSame uses each item's own sameAs, so row identity is defined per item type;
         * areContentsTheSame uses equals, which for data classes compares every constructor
         * property.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ListingItem> = object : DiffUtil.ItemCallback<ListingItem>() {
            override fun areContentsTheSame(oldItem: ListingItem, newItem: ListingItem): Boolean =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: ListingItem, newItem: ListingItem): Boolean =
                oldItem.sameAs(newItem)
        }
    }

    /**
     * Every method has an empty default body, so callers override only the clicks they handle.
     */
    interface OnItemClickListener {
        fun onStoryClick(story: Story) {}
        fun onTopicClick(topic: Topic) {}
        fun onCategoryClick(category: Category) {}
    }

    private val listingItemClickListener = object: ListingVH.OnListingItemClickListener {
        // Data of any other type falls through all three checks and is ignored.
        override fun onItemClick(data: Any) {
            if (data is Story) {
                itemClickListener.onStoryClick(data)
            } else if (data is Topic) {
                itemClickListener.onTopicClick(data)
            } else if (data is Category) {
                itemClickListener.onCategoryClick(data)
            }
        }
    }

    override fun getItemViewType(position: Int): Int =
        getItem(position)?.type ?: 0

    override fun onBindViewHolder(holder: ListingVH, position: Int) {
        getItem(position)?.bind(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingVH =
        ListingVH.CREATORS[viewType]?.invoke(parent, listingItemClickListener)
            ?: throw IllegalArgumentException("Invalid view type: $viewType")

    override fun onViewAttachedToWindow(holder: ListingVH) {
        super.onViewAttachedToWindow(holder)
        if (holder is Resumable) {
            holder.resume()
        }
    }

    override fun onViewDetachedFromWindow(holder: ListingVH) {
        super.onViewDetachedFromWindow(holder)
        if (holder is Pausable) {
            holder.pause()
        }
    }

    override fun onViewRecycled(holder: ListingVH) {
        super.onViewRecycled(holder)
        if (holder is ReleasableListingVH) {
            holder.release()
        }
    }
}
