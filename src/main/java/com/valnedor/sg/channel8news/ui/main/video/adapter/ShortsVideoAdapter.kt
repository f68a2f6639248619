/*
 * Lists ShortsVideo items in item_shorts rows and hands the one click listener given at
 * construction to every ShortsVideoVH it creates. Updates match rows by id and rebind those whose
 * equals check fails.
 */
package com.valnedor.sg.channel8news.ui.main.video.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ShortsVideo
import com.valnedor.sg.channel8news.utils.inflate

class ShortsVideoAdapter(
    private val onItemClickListener: ShortsVideoVH.OnItemClickListener
) : ListAdapter<ShortsVideo, ShortsVideoVH>(DIFF_UTIL) {

    companion object {

        val DIFF_UTIL = object : DiffUtil.ItemCallback<ShortsVideo>() {
            override fun areItemsTheSame(oldItem: ShortsVideo, newItem: ShortsVideo): Boolean =
                (oldItem.id == newItem.id)

            override fun areContentsTheSame(oldItem: ShortsVideo, newItem: ShortsVideo): Boolean =
                oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortsVideoVH =
        ShortsVideoVH(parent.inflate(R.layout.item_shorts, false), onItemClickListener)

    /**
     * The holder keeps the bound video itself, so its click listener reports the item at this
     * position as of the latest bind.
     */
    override fun onBindViewHolder(holder: ShortsVideoVH, position: Int) =
        holder.bind(getItem(position))
}
