/*
 * Binds paged VideoData to TopicVideoVH rows, and every holder it creates shares this adapter's
 * screenMode and listener. A position that is still loading passes null to the holder, which has a
 * separate branch for placeholder rows.
 */
package com.valnedor.sg.channel8news.ui.videoTopic.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.ui.videoTopic.VideoData

class TopicVideoPagingAdapter(
    @ScreenMode private val screenMode: String,
    private val itemClickListener: TopicVideoVH.OnVideoItemClickListener
) : PagingDataAdapter<VideoData, TopicVideoVH>(DIFF_CALLBACK) {

    companion object {
        /**
         * Identity and contents are both plain equals, so a changed item never counts as the same
         * entry: DiffUtil swaps its row out with a remove and an insert.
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
        // getItem may return null for an unloaded position; the holder takes null and treats it as
        // a placeholder.
        holder.displayVideoData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicVideoVH {
        return TopicVideoVH.create(parent, screenMode, itemClickListener)
    }
}
