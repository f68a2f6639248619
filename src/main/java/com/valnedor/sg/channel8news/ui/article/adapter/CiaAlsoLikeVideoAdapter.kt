/*
 * Lists ItemCIA entries as also-like video rows, each holder sharing the same item click listener.
 * The screen mode and TextSize are fixed when the adapter is built and applied to every row, so
 * changing either needs a new adapter.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ItemCIA
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.inflate

/**
 * Adapter for [CiaAlsoLikeVideoVH].
 */
class CiaAlsoLikeVideoAdapter(
    private val itemClickListener: CiaAlsoLikeVideoVH.OnItemClickListener,
    @ScreenMode private val screenMode: String,
    private val textSize: TextSize
) : ListAdapter<ItemCIA, CiaAlsoLikeVideoVH>(DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CiaAlsoLikeVideoVH {
        return CiaAlsoLikeVideoVH(
            parent.inflate(R.layout.item_article_news_cia_alsolike),
            itemClickListener
        )
    }

    override fun onBindViewHolder(holder: CiaAlsoLikeVideoVH, position: Int) {
        // The row's adapter position is handed to bind alongside the fixed screen mode and text
        // size.
        getItem(position).let { ciaData ->
            holder.bind(ciaData, screenMode, textSize, position)
        }
    }

    companion object {
        /**
         * The [DiffUtil] computes diffs between old, and new lists, and updates the views, providing
         * animations between changes. [areItemsTheSame] and [areContentsTheSame] are used to check whether
         * the item has changed.
         */
        val DIFF_UTIL = object : DiffUtil.ItemCallback<ItemCIA>() {

            // Both checks use ==, so an item whose contents change is not seen as the same item,
            // and DiffUtil treats it as a removal plus an insertion rather than an update.
            override fun areItemsTheSame(oldItem: ItemCIA, newItem: ItemCIA): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ItemCIA, newItem: ItemCIA): Boolean {
                return oldItem == newItem
            }
        }
    }
}
