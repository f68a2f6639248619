/*
 * Shows the same paged episode listing as the plain listing adapter, with item-chosen view types,
 * click routing by payload type, and resume and pause on attach and detach. It adds one method
 * that flips the follow flag on the loaded details row in place. It diffs with the companion
 * callback of DramaEpisodeListingAdapter, not with the one it declares itself.
 */
package com.valnedor.sg.channel8news.ui.synopsis.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.valnedor.sg.channel8news.content.model.SingleProgramDetailObject
import com.valnedor.sg.channel8news.content.model.SynopsisEpisode
import com.valnedor.sg.channel8news.ui.main.home.adapter.Pausable
import com.valnedor.sg.channel8news.ui.main.home.adapter.Resumable
import com.valnedor.sg.channel8news.ui.synopsis.EpisodeDetails
import com.valnedor.sg.channel8news.ui.synopsis.EpisodeListingItem

class DramaEpisodePagingAdapter(private val itemCLickListener: OnEpisodeItemClickListener) :
    PagingDataAdapter<EpisodeListingItem, EpisodeListingVH>(DramaEpisodeListingAdapter) {

    /**
     * Null placeholder items map to type 0.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position)?.type ?: 0

    override fun onBindViewHolder(holder: EpisodeListingVH, position: Int) {
        getItem(position)?.bind(holder)
    }

    /**
     * A view type with no entry in CREATORS throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): EpisodeListingVH =
        EpisodeListingVH.CREATORS[viewType]?.invoke(parent, listingItemClickListener)
            ?: throw IllegalArgumentException("Invalid view type: $viewType")

    override fun onViewAttachedToWindow(holder: EpisodeListingVH) {
        super.onViewAttachedToWindow(holder)
        if (holder is Resumable) holder.resume()
    }

    override fun onViewDetachedFromWindow(holder: EpisodeListingVH) {
        super.onViewDetachedFromWindow(holder)
        if (holder is Pausable) holder.pause()
    }

    /**
     * Clicks whose payload is neither a SingleProgramDetailObject nor a SynopsisEpisode are
     * ignored.
     */
    private val listingItemClickListener = object : EpisodeListingVH.OnEpisodeListingItemClickListener {
        override fun onItemClick(data: Any) {
            when (data) {
                is SingleProgramDetailObject -> itemCLickListener.onFollowButtonCLicked(data)
                is SynopsisEpisode -> itemCLickListener.onEpisodeContentClick(data)
            }
        }
    }

    /**
     * Finds the first EpisodeDetails in the loaded snapshot, sets isFollowing on that same object
     * and rebinds its position; if no details row is loaded yet, nothing happens. For example,
     * with the details row at index 0, passing true rebinds row 0, which redraws its follow tag
     * from the new flag.
     */
    fun updateFollowingStatus(isFollowing: Boolean) {
        val snapshot = snapshot().items
        val index = snapshot.indexOfFirst { it is EpisodeDetails }
        if (index >= 0) {
            (snapshot[index] as EpisodeDetails).isFollowing = isFollowing
            notifyItemChanged(index)
        }
    }

    interface OnEpisodeItemClickListener {
        fun onFollowButtonCLicked(singleProgramDetail: SingleProgramDetailObject)
        fun onEpisodeContentClick(episode: SynopsisEpisode)
    }

    /**
     * Keeps the same rules as the listing adapter's callback: sameAs for identity and equals for
     * contents.
     */
    companion object : DiffUtil.ItemCallback<EpisodeListingItem>() {

        override fun areItemsTheSame(
            oldItem: EpisodeListingItem, newItem: EpisodeListingItem
        ): Boolean = oldItem.sameAs(newItem)

        override fun areContentsTheSame(
            oldItem: EpisodeListingItem, newItem: EpisodeListingItem
        ): Boolean = oldItem == newItem
    }
}
