package com.valnedor.sg.channel8news.ui.main.video.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.VidSection
import com.valnedor.sg.channel8news.utils.inflate

class VideoSectionAdapter(
    private val onSectionClickListener: VideoSectionVH.OnSectionClickListener
) : ListAdapter<VidSection, VideoSectionVH>(DIFF_UTIL) {

    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<VidSection>() {
            override fun areItemsTheSame(oldItem: VidSection, newItem: VidSection): Boolean {
                // A section is identified by categoryId, or by categoryType when categoryId is
                // null. Two sections with both values null count as the same item.
                return (oldItem.categoryId ?: oldItem.categoryType) == (newItem.categoryId ?: newItem.categoryType)
            }

            // Sections with the same key but different lists or fields are rebound rather than
            // replaced.
            override fun areContentsTheSame(oldItem: VidSection, newItem: VidSection): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: VideoSectionVH, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoSectionVH {
        return VideoSectionVH(parent.inflate(R.layout.item_video_section, false), onSectionClickListener)
    }
}
