/*
 * Feeds ProgramListItem rows into EpisodeItemVH holders through a diffing ListAdapter. The screen
 * mode and text size are fixed at construction and passed into every bind. The click listener is
 * handed to every holder it creates.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ProgramListItem
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.inflate

class EpisodeListAdapter(
    private val itemClickListener: EpisodeItemVH.OnItemClickListener,
    @ScreenMode private val screenMode: String,
    private val textSize: TextSize
) : ListAdapter<ProgramListItem, EpisodeItemVH>(DIFF_UTIL) {

    override fun onBindViewHolder(holder: EpisodeItemVH, position: Int) {
        holder.bind(getItem(position), screenMode, textSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeItemVH {
        val itemView = parent.inflate(R.layout.item_episode_title)
        return EpisodeItemVH(itemView, itemClickListener)
    }

    companion object {
        /**
         * Both checks compare with equals. An item that differs in any field that equals compares
         * therefore counts as removed and re-inserted, not changed in place. areContentsTheSame
         * only runs on pairs that already passed areItemsTheSame, so it always returns true here.
         */
        val DIFF_UTIL = object : DiffUtil.ItemCallback<ProgramListItem>() {
            override fun areItemsTheSame(
                oldItem: ProgramListItem,
                newItem: ProgramListItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ProgramListItem,
                newItem: ProgramListItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

}
