/*
 * Shows breaking-news items in a RecyclerView, creating a BreakingNewsVH per row and binding it to
 * the item at that position. Taps are forwarded to the OnItemClickListener given at construction,
 * which every holder shares.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnedor.sg.channel8news.content.model.BreakingNews
import com.valnedor.sg.channel8news.ui.article.BreakingNewsItem

class BreakingNewsAdapter(private val clickListener: OnItemClickListener) : ListAdapter<BreakingNewsItem, BreakingNewsVH>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: BreakingNewsVH, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreakingNewsVH {
        return BreakingNewsVH.create(parent, clickListener)
    }

    interface OnItemClickListener {
        fun onBreakingNewsClick(breakingNews: BreakingNews)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BreakingNewsItem>() {

            // Identity comes from BreakingNewsItem.sameAs and content from ==, so DiffUtil can
            // update a changed item in place instead of removing and reinserting it.
            override fun areItemsTheSame(oldItem: BreakingNewsItem, newItem: BreakingNewsItem): Boolean {
                return oldItem.sameAs(newItem)
            }

            override fun areContentsTheSame(oldItem: BreakingNewsItem, newItem: BreakingNewsItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
