/*
 * Lists top stories with a rank number, passing each TopStoryItem's story, screen mode and text
 * size to TopStoryVH. ListAdapter diffs the items with DIFF_UTIL, and all holders share the
 * adapter's click listener.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.article.TopStoryItem
import com.valnedor.sg.channel8news.utils.inflate

class TopStoryAdapter(
    private val itemClickListener: TopStoryVH.OnItemClickListener
) : ListAdapter<TopStoryItem, TopStoryVH>(DIFF_UTIL) {

    override fun onBindViewHolder(holder: TopStoryVH, position: Int) {
        getItem(position).let {
            // The rank shown is position + 1, so the row at position 0 shows 1.
            holder.bind(it.story, position + 1, it.screenMode, it.textSize)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TopStoryVH(
        parent.inflate(R.layout.item_article_ent_top_story), itemClickListener
    )

    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<TopStoryItem>() {
            // Identity here relies on the story's own equals rather than an id, so that type's
            // equals decides which rows count as the same item.
            override fun areItemsTheSame(oldItem: TopStoryItem, newItem: TopStoryItem) =
                oldItem.story == newItem.story

            override fun areContentsTheSame(oldItem: TopStoryItem, newItem: TopStoryItem) =
                (oldItem == newItem)
        }
    }
}
