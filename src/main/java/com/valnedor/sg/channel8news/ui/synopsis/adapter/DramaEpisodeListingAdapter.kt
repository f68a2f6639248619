/*
 * Feeds paged EpisodeListingItem rows into a RecyclerView. Each item picks its own view type and
 * binds itself to the holder built for that type. Holders share one internal click listener, which
 * routes each click by the type of its payload to the caller's OnEpisodeItemClickListener. Holders
 * that implement Resumable are resumed when attached to the window, and those that implement
 * Pausable are paused when detached.
 */
package com.valnedor.sg.channel8news.ui.synopsis.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.valnedor.sg.channel8news.content.model.SingleProgramDetailObject
import com.valnedor.sg.channel8news.content.model.SynopsisEpisode
import com.valnedor.sg.channel8news.ui.main.home.adapter.Pausable
import com.valnedor.sg.channel8news.ui.main.home.adapter.Resumable
import com.valnedor.sg.channel8news.ui.synopsis.EpisodeListingItem

class DramaEpisodeListingAdapter(private val itemCLickListener: OnEpisodeItemClickListener) :
    PagingDataAdapter<EpisodeListingItem, EpisodeListingVH>(DramaEpisodeListingAdapter) {

    /**
     * A null item, such as a placeholder that has not loaded yet, reports type 0.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position)?.type ?: 0

    override fun onBindViewHolder(holder: EpisodeListingVH, position: Int) {
        getItem(position)?.bind(holder)
    }

    /**
     * The view type is a key into EpisodeListingVH.CREATORS, and a type with no creator throws
     * IllegalArgumentException instead of returning a holder.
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
     * A SingleProgramDetailObject payload means the follow button was tapped, and a
     * SynopsisEpisode payload means episode content was tapped; any other payload is dropped.
     */
    private val listingItemClickListener = object : EpisodeListingVH.OnEpisodeListingItemClickListener {
        override fun onItemClick(data: Any) {
            when (data) {
                is SingleProgramDetailObject -> itemCLickListener.onFollowButtonCLicked(data)
                is SynopsisEpisode -> itemCLickListener.onEpisodeContentClick(data)
            }
        }
    }

    interface OnEpisodeItemClickListener {
        fun onFollowButtonCLicked(singleProgramDetail: SingleProgramDetailObject)
        fun onEpisodeContentClick(episode: SynopsisEpisode)
    }

    /**
     * Acts as this adapter's diff callback: sameAs decides whether two rows are the same item, and
     * equals decides whether its contents changed.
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
