/*
 * Pages LandingItems into a RecyclerView for My Feed. Each item's type picks a creator from
 * LandingVH.CREATORS, and the item binds itself to the holder. Holders that are Resumable or
 * Pausable are resumed on attach and paused on detach. All holder clicks pass through one internal
 * listener, which forwards Story, Topic and Category data to the caller's OnItemClickListener and
 * ignores anything else.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingVH
import com.valnedor.sg.channel8news.ui.main.home.adapter.Pausable
import com.valnedor.sg.channel8news.ui.main.home.adapter.Resumable

class MyFeedAdapter(private val itemClickListener: OnItemClickListener) :
    PagingDataAdapter<LandingItem, LandingVH>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        // A null item, such as a paging placeholder, maps to view type 0, which then needs a
        // creator or onCreateViewHolder throws.
        return getItem(position)?.type ?: 0
    }

    override fun onBindViewHolder(holder: LandingVH, position: Int) {
        getItem(position)?.bind(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingVH {
        return LandingVH.CREATORS[viewType]?.invoke(parent, landingItemClickListener)
            ?: throw IllegalArgumentException("Invalid view type: $viewType")
    }

    override fun onViewAttachedToWindow(holder: LandingVH) {
        super.onViewAttachedToWindow(holder)
        (holder as? Resumable)?.resume()
    }

    override fun onViewDetachedFromWindow(holder: LandingVH) {
        super.onViewDetachedFromWindow(holder)
        (holder as? Pausable)?.pause()
    }

    private val landingItemClickListener = object : LandingVH.OnLandingItemClickListener {

        override fun onItemClick(data: Any) {
            when (data) {
                is Story -> itemClickListener.onStoryClick(data)
                is Topic -> itemClickListener.onTopicClick(data)
                is Category -> itemClickListener.onCategoryClick(data)
                else -> {}
            }
        }

        override fun onDisplay(data: Any) {
            // Not used for My Feed
        }
    }

    /**
     * Every callback has an empty default, so implementers override only the clicks they care
     * about.
     */
    interface OnItemClickListener {
        fun onStoryClick(story: Story) {}
        fun onTopicClick(topic: Topic) {}
        fun onCategoryClick(category: Category) {}
    }

    companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LandingItem>() {

            override fun areItemsTheSame(oldItem: LandingItem, newItem: LandingItem): Boolean {
                return oldItem.sameAs(newItem)
            }

            override fun areContentsTheSame(
                oldItem: LandingItem,
                newItem: LandingItem
            ): Boolean {
                // Contents match only when identity matches and textSize is unchanged, so a text
                // size change rebinds the row without treating it as a new item.
                return oldItem.sameAs(newItem) &&
                        oldItem.textSize == newItem.textSize
            }
        }
    }
}
