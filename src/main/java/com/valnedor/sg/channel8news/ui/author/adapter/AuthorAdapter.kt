/*
 * Feeds paged author-screen items into a RecyclerView. Each AuthorItem reports a layout id as its
 * view type, onCreateViewHolder turns that id into a holder through AuthorVH.CREATORS, and binding
 * is handed back to the item itself. Holders report clicks as untyped data, which the adapter
 * narrows to Story, Topic or Category before calling the screen's OnItemClickListener.
 */
package com.valnedor.sg.channel8news.ui.author.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic

class AuthorAdapter(
    private val itemClickListener: OnItemClickListener
) : PagingDataAdapter<AuthorItem, AuthorVH>(DIFF_CALLBACK) {
    private val authorItemClickListener =
        object : AuthorVH.OnAuthorItemClickListener {
            // Any other kind of data falls through the when and is dropped without a call.
            override fun onItemClick(data: Any) {
                when (data) {
                    is Story -> itemClickListener.onStoryClick(data)
                    is Topic -> itemClickListener.onTopicClick(data)
                    is Category -> itemClickListener.onCategoryClick(data)
                }
            }
        }

    override fun getItemViewType(position: Int): Int {
        // Null means a paging placeholder; 0 has no entry in CREATORS, so creating a holder for it
        // reaches the throw below.
        return getItem(position)?.type ?: 0
    }

    override fun onBindViewHolder(holder: AuthorVH, position: Int) {
        getItem(position)?.bind(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorVH {
        AuthorVH.CREATORS[viewType]?.invoke(parent, authorItemClickListener)?.also {
            return it
        }
        throw IllegalArgumentException("Invalid view type: $viewType")
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AuthorItem>() {
            override fun areItemsTheSame(oldItem: AuthorItem, newItem: AuthorItem): Boolean {
                return oldItem.sameAs(newItem)
            }

            override fun areContentsTheSame(oldItem: AuthorItem, newItem: AuthorItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    interface OnItemClickListener {
        /**
         * Empty default bodies let a screen override only the clicks it handles.
         */
        fun onStoryClick(story: Story) {}
        fun onTopicClick(topic: Topic) {}
        fun onCategoryClick(category: Category) {}
    }
}
