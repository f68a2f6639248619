/*
 * Feeds paged VideoData into TopicVideoVH rows and passes the screen mode and click listener to
 * each holder it creates. Each position's item goes straight to the holder, null placeholders
 * included, and the holder draws those through its own null path.
 */
package com.valnedor.sg.channel8news.ui.videoTopic.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.ui.videoTopic.VideoData

class TopicVideoAdapter(
    @ScreenMode private val screenMode: String,
    private val itemClickListener: TopicVideoVH.OnVideoItemClickListener
) : PagingDataAdapter<VideoData, TopicVideoVH>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks use full equality, so an item whose fields change counts as a different
         * entry: DiffUtil removes the old row and inserts a new one instead of rebinding it.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<VideoData>() {
            override fun areContentsTheSame(oldItem: VideoData, newItem: VideoData): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: VideoData, newItem: VideoData): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: TopicVideoVH, position: Int) {
        // No null check here; displayVideoData takes a nullable item and handles placeholders
        // itself.
        holder.displayVideoData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicVideoVH {
        return TopicVideoVH.create(parent, screenMode, itemClickListener)
    }
}
