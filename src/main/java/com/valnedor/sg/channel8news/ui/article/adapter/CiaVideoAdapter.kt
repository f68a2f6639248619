/*
 * A ListAdapter that feeds ItemCIA items into CiaVideoVH rows inflated from
 * item_article_new_cia_video. The click listener, screen mode and text size are set once in the
 * constructor and passed along with each item on every bind.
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

internal class CiaVideoAdapter(
    private val itemClickListener: CiaVideoVH.OnItemClickListener,
    @ScreenMode private val screenMode: String,
    private val textSize: TextSize
) : ListAdapter<ItemCIA, CiaVideoVH>(DIFF_UTIL) {
    override fun onBindViewHolder(holder: CiaVideoVH, position: Int) {
        holder.bind(getItem(position), screenMode, textSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CiaVideoVH {
        return CiaVideoVH(
            view = parent.inflate(R.layout.item_article_new_cia_video),
            onItemClickListener = itemClickListener
        )
    }

    companion object {
        /**
         * Both callbacks use equals on the whole item, so an edited item is treated as a new one
         * rather than a changed one.
         */
        val DIFF_UTIL = object : DiffUtil.ItemCallback<ItemCIA>() {
            override fun areItemsTheSame(oldItem: ItemCIA, newItem: ItemCIA): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: ItemCIA, newItem: ItemCIA): Boolean = oldItem == newItem
        }
    }
}
