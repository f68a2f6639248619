/*
 * Feeds paged ShortsVideoItem values into TopicShortsVH rows, and every holder it creates gets the
 * adapter's one click listener. DIFF_UTIL lets the paging library match entries by id and rebind
 * them when they stop being equal.
 */
package com.valnedor.sg.channel8news.ui.videoTopic.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoItem

/**
 * Paging adapter for ShortsVideoItem objects
 */
class TopicShortsVideoAdapter(
    private val itemClickListener: TopicShortsVH.OnItemClickListener
): PagingDataAdapter<ShortsVideoItem, TopicShortsVH>(
    DIFF_UTIL
) {
    companion object {
        /**
         * Entries match when their ids are equal, and their contents are compared with equals, so
         * an item that keeps its id but changes fields is rebound in place instead of being
         * removed and inserted.
         */
        val DIFF_UTIL = object: DiffUtil.ItemCallback<ShortsVideoItem>() {
            override fun areContentsTheSame(
                oldItem: ShortsVideoItem,
                newItem: ShortsVideoItem
            ) = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: ShortsVideoItem,
                newItem: ShortsVideoItem
            ) = oldItem.id == newItem.id
        }
    }



    override fun onBindViewHolder(holder: TopicShortsVH, position: Int) {
        // getItem gives null for a placeholder that has not loaded yet; then no bind happens for
        // this position.
        val item = getItem(position)
        item?.bind(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicShortsVH {
        return TopicShortsVH.create(parent,itemClickListener)
    }
}
