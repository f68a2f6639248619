/*
 * A ListAdapter that shows ItemCIA entries as synopsis video thumbnails, inflating
 * item_article_synopsis_cia_video for CiaSynopsisVH. It takes only a screen mode and no text size,
 * because its rows show just an image. Each bind passes the same mode given at construction.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ItemCIA
import com.valnedor.sg.channel8news.utils.inflate

internal class CiaSynopsisAdapter(
    private val itemClickListener: CiaSynopsisVH.OnItemClickListener,
    private val screenMode: String
) : ListAdapter<ItemCIA, CiaSynopsisVH>(DIFF_UTIL) {
    override fun onBindViewHolder(holder: CiaSynopsisVH, position: Int) {
        holder.bind(getItem(position), screenMode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CiaSynopsisVH {
        return CiaSynopsisVH(
            itemView = parent.inflate(R.layout.item_article_synopsis_cia_video),
            onItemClickListener = itemClickListener
        )
    }

    companion object {
        /**
         * Identity and contents are both checked with equals, so any field change turns into a
         * remove plus an insert.
         */
        val DIFF_UTIL = object : DiffUtil.ItemCallback<ItemCIA>() {
            override fun areItemsTheSame(oldItem: ItemCIA, newItem: ItemCIA): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: ItemCIA, newItem: ItemCIA): Boolean = oldItem == newItem
        }
    }
}
