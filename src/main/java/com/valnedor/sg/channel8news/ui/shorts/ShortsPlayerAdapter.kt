/*
 * Shows paged ShortsVideoItem entries in ShortsPlayerVH holders and remembers which holder was
 * bound at each position. Each bind lets the item fill its holder with the current mute flag, then
 * stores the holder by position. toggleMute and onEnd then act on every stored holder. Recycling
 * releases a holder's player before the base class handles it.
 */
package com.valnedor.sg.channel8news.ui.shorts

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

class ShortsPlayerAdapter(
    private val itemInteractionListener: ItemInteractionListener,
) :
    PagingDataAdapter<ShortsVideoItem, ShortsPlayerVH>(DIFF_UTIL) {
    /**
     * Keyed by adapter position. A rebind at the same position replaces the entry, and nothing
     * here removes entries.
     */
    private val holders = mutableMapOf<Int, ShortsPlayerVH>()

    private var isMuted = false
    companion object {
        val DIFF_UTIL =
            object : DiffUtil.ItemCallback<ShortsVideoItem>() {
                override fun areItemsTheSame(
                    oldItem: ShortsVideoItem,
                    newItem: ShortsVideoItem,
                ): Boolean {
                    // Items are matched by id. The item's own areContentsTheSame then decides
                    // whether a matched item must be rebound.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: ShortsVideoItem,
                    newItem: ShortsVideoItem,
                ): Boolean {
                    return oldItem.areContentsTheSame(newItem)
                }
            }
    }


    /**
     * A map lookup returns null for a position with no stored holder, so callers get null rather
     * than an exception.
     */
    fun getViewholder(position: Int) = try {
        holders[position]
    } catch (error:Exception){
        null
    }

    override fun onBindViewHolder(
        holder: ShortsPlayerVH,
        position: Int,
    ) {
        val obj = getItem(position)
        // getItem can return null, for example for a placeholder. Then nothing is bound, yet the
        // holder is still recorded at this position.
        obj?.bind(holder, isMuted)
        holders[position] = holder
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ShortsPlayerVH {
        return ShortsPlayerVH.create(parent, itemInteractionListener)
    }

    fun onEnd(){
        holders.values.forEach{it.onSwipedAway()}
    }

    fun toggleMute(isMuted:Boolean){
        // The flag is kept so that holders bound later start in the same mute state as the ones
        // updated now.
        this.isMuted = isMuted
        holders.values.forEach{it.setMuted(isMuted)}
    }

    override fun onViewRecycled(holder: ShortsPlayerVH) {
        // The player is released before the base class takes the recycled holder, so a reused
        // holder does not keep playing old media.
        holder.releasePlayer()
        super.onViewRecycled(holder)
    }

    interface ItemInteractionListener {
        fun onPlayClick(shortsVideoItem: ShortsVideoItem)

        fun onShareClick(
            url: String,
            videoType: String,
            videoId: String?,
            sectionTitle: String?,
        )

        fun onShortsPlay(
            shortsVideoItem: ShortsVideoItem?,
            currentPosition: Int,
        )

        fun onShortsStart(shortsVideoItem: ShortsVideoItem?)

        fun onShortsDisplay(shortsVideoItem: ShortsVideoItem?)

        fun onShortsPause(
            shortsVideoItem: ShortsVideoItem?,
            currentPosition: Int,
        )

        fun onShortsEnd(
            shortsVideoItem: ShortsVideoItem?,
            currentPosition: Int,
        )

        fun onShortsComplete(
            shortsVideoItem: ShortsVideoItem?,
            currentPosition: Int,
        )

        fun onShortsProgress(
            shortsVideoItem: ShortsVideoItem?,
            currentPosition: Int,
        )

        fun onMuteClick()
    }
}
