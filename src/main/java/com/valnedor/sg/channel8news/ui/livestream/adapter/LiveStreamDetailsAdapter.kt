/*
 * Feeds a list of LiveStreamData into a RecyclerView. Each item picks its own view type and binds
 * itself, while LiveStreamDetailsVH.CREATORS builds the holders. DiffUtil compares submitted lists
 * through DIFF_CALLBACK. When holders leave the window or are recycled, LiveBlogVH holders are
 * paused or have their player torn down, and every holder's coroutines are cancelled through
 * clear().
 */
package com.valnedor.sg.channel8news.ui.livestream.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.livestream.LiveStreamData

class LiveStreamDetailsAdapter(private val listener: LiveStreamDetailsVH.OnLiveStreamItemClickListener
) :
    ListAdapter<LiveStreamData, LiveStreamDetailsVH>(DIFF_CALLBACK) {

    /**
     * The item's type is the key looked up in CREATORS, so it must be one of the layout ids
     * registered there; any other value makes onCreateViewHolder throw IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onBindViewHolder(holder: LiveStreamDetailsVH, position: Int) {
        // Binding is handed to the item, which receives the holder.
        getItem(position)?.bind(holder)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LiveStreamDetailsVH = LiveStreamDetailsVH.CREATORS[viewType]?.invoke(parent, listener) ?: throw IllegalArgumentException("Invalid view type: $viewType")


    override fun onViewDetachedFromWindow(holder: LiveStreamDetailsVH) {
        super.onViewDetachedFromWindow(holder)
        if (holder is LiveBlogVH) holder.pause()

    }
    override fun onViewRecycled(holder: LiveStreamDetailsVH) {
        super.onViewRecycled(holder)
        if (holder is LiveBlogVH) {
            try {
                // Releases the ExoPlayer inside the first child of player_view, then stops
                // playback. A missing view or a failed cast throws, and the exception is only
                // logged, so recycling still reaches clear().
                holder.itemView.findViewById<FrameLayout>(R.id.player_view).getChildAt(0).let {
                        (it as BrightcoveExoPlayerVideoView).let {
                            (it.videoDisplay as ExoPlayerVideoDisplayComponent).exoPlayer.let {
                                it?.release()
                            }
                            it.stopPlayback()
                        }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        holder.clear()
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LiveStreamData>() {

            override fun areItemsTheSame(oldItem: LiveStreamData, newItem: LiveStreamData) = oldItem.itemTheSame(newItem)
            override fun areContentsTheSame(oldItem: LiveStreamData, newItem: LiveStreamData) = oldItem == newItem
        }
    }
}
