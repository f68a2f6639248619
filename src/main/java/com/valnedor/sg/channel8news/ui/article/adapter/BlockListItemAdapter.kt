/*
 * Shows a list of StoryResponse items, each in a BlockListItemVH inflated from
 * item_article_news_cia_more_videos. Every row is bound with the same screenMode and textSize,
 * which are fixed when the adapter is built. Row clicks go to the listener given at construction.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.content.network.response.StoryResponse
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.inflate

class BlockListItemAdapter(
    private val itemClickListener: BlockListItemVH.OnItemClickListener,
    @ScreenMode private val screenMode: String,
    private val textSize: TextSize
) : ListAdapter<StoryResponse, BlockListItemVH>(DIFF_UTIL) {

    override fun onBindViewHolder(holder: BlockListItemVH, position: Int) {
        holder.bind(getItem(position), screenMode, textSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockListItemVH {
        // Every row uses the same layout and the same click listener, whatever viewType is passed.
        return BlockListItemVH(parent.inflate(R.layout.item_article_news_cia_more_videos), itemClickListener)
    }

    companion object {

        /**
         * Both checks use ==, so StoryResponse.equals decides both identity and content. When two
         * items are not equal, DiffUtil treats the change as a removal plus an insertion rather
         * than an in-place update.
         */
        val DIFF_UTIL = object : DiffUtil.ItemCallback<StoryResponse>() {

            override fun areItemsTheSame(oldItem: StoryResponse, newItem: StoryResponse): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: StoryResponse, newItem: StoryResponse): Boolean {
                return oldItem == newItem
            }
        }
    }

}
