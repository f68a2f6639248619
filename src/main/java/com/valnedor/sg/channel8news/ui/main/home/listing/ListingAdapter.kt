/*
 * Pages listing items into a RecyclerView. Each item's type is its view type: a null item gives 0,
 * and the type selects the holder factory from ListingVH.CREATORS. Binding is delegated to the
 * item itself. One shared click listener routes tapped data to the outer listener by its runtime
 * type. Holders that implement Resumable or Pausable are resumed on attach and paused on detach.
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
import unnamed.ThrowHelpers

class ListingAdapter(private val itemClickListener: OnItemClickListener) :
    PagingDataAdapter<ListingItem, ListingVH>(DIFF_CALLBACK) {
    /**
     * Created once and passed to every holder. Data that is not a Story, Topic or Category matches
     * no branch and is ignored.
     */
    private val listingItemClickListener = object : ListingVH.OnListingItemClickListener {
        override fun onItemClick(data: Any) {
            when (data) {
                is Story -> {
                    itemClickListener.onStoryClick(data)
                }
                is Topic -> {
                    itemClickListener.onTopicClick(data)
                }
                is Category -> {
                    itemClickListener.onCategoryClick(data)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item, such as a paging placeholder, reports view type 0. onCreateViewHolder then
        // throws unless CREATORS has an entry for 0.
        return getItem(position)?.type ?: 0
    }

    override fun onBindViewHolder(holder: ListingVH, position: Int) {
        // Nothing is bound for a null item.
        getItem(position)?.bind(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingVH {
        // An unknown view type has no creator and throws IllegalArgumentException with that type
        // in the message.
        return ListingVH.CREATORS[viewType]?.let {
            it.invoke(parent, listingItemClickListener)
        } ?: throw ThrowHelpers.throwIllegalArgumentMessage("Invalid view type: $viewType")
    }

    override fun onViewAttachedToWindow(holder: ListingVH) {
        super.onViewAttachedToWindow(holder)
        if (holder is Resumable) {
            (holder as Resumable).resume()
        }
    }

    override fun onViewDetachedFromWindow(holder: ListingVH) {
        super.onViewDetachedFromWindow(holder)
        if (holder is Pausable) {
            (holder as Pausable).pause()
        }
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ListingItem> = object : DiffUtil.ItemCallback<ListingItem>() {
            override fun areContentsTheSame(
                oldItem: ListingItem,
                newItem: ListingItem,
            ): Boolean {
                // Contents use equals, so any changed field in an item triggers a rebind.
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: ListingItem, newItem: ListingItem): Boolean {
                // Identity is up to each item's sameAs. For example, ListingBannerStory matches on
                // story id and text size.
                return oldItem.sameAs(newItem)
            }
        }
    }

    /**
     * All three callbacks default to no-ops, so implementers override only the ones they need.
     */
    interface OnItemClickListener {
        fun onCategoryClick(category: Category) {}

        fun onTopicClick(topic: Topic) {}

        fun onStoryClick(story: Story) {}
    }
}
