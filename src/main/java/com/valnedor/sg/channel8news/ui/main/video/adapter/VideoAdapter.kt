package com.valnedor.sg.channel8news.ui.main.video.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Video
import com.valnedor.sg.channel8news.utils.inflate

class VideoAdapter(
    private val onItemClickListener: VideoVH.OnItemClickListener
) : ListAdapter<Video, VideoVH>(DIFF_UTIL) {

    companion object {
        /**
         * Rows match by id, so a video whose fields change is rebound in place instead of being
         * removed and inserted; equals() decides whether a rebind is needed.
         */
        val DIFF_UTIL = object : DiffUtil.ItemCallback<Video>() {
            override fun areItemsTheSame(oldItem: Video, newItem: Video): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Video, newItem: Video): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: VideoVH, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Every holder shares the single click listener given to the adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoVH {
        return VideoVH(parent.inflate(R.layout.item_video, false), onItemClickListener)
    }
}
