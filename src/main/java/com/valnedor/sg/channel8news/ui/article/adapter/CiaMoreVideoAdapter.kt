/*
 * A ListAdapter that turns a list of ItemCIA into rows inflated from
 * item_article_news_cia_more_videos and held by CiaMoreVideoVH. The screen mode and text size are
 * fixed when the adapter is built and passed to every bind, so this adapter cannot change them
 * later.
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

internal class CiaMoreVideoAdapter(
    private val itemClickListener: CiaMoreVideoVH.OnItemClickListener,
    @ScreenMode private val screenMode: String,
    private val textSize: TextSize
) : ListAdapter<ItemCIA, CiaMoreVideoVH>(DIFF_UTIL) {
    override fun onBindViewHolder(holder: CiaMoreVideoVH, position: Int) {
        holder.bind(getItem(position), screenMode, textSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CiaMoreVideoVH {
        return CiaMoreVideoVH(
            itemView = parent.inflate(R.layout.item_article_news_cia_more_videos),
            onItemClickListener = itemClickListener
        )
    }

    companion object {
        /**
         * Both checks compare whole items with equals. An item whose fields change counts as a
         * different item, so it is removed and re-inserted rather than updated in place.
         */
        val DIFF_UTIL = object : DiffUtil.ItemCallback<ItemCIA>() {
            override fun areItemsTheSame(oldItem: ItemCIA, newItem: ItemCIA): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: ItemCIA, newItem: ItemCIA): Boolean = oldItem == newItem
        }
    }
}
