/*
 * Shows TTS playlist entries as RecyclerView rows, each styled from its podcast theme and from
 * whether it is playing. The list is diffed by TTS item id. onCreateViewHolder inflates the row
 * and builds its binding from looked-up child views, and bind fills in the title, duration and
 * icons. Tapping the arrow passes the article id to ItemClickListener.openArticle. Tapping the row
 * restyles it and passes the TTS item to playPauseTts.
 */
package com.valnedor.sg.channel8news.ui.main.podcast.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.PlaylistItem
import com.valnedor.sg.channel8news.content.model.TtsPlaylistItem
import com.valnedor.sg.channel8news.utils.TimeUtils
import com.valnedor.sg.channel8news.utils.getDrawableCompat
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextSizeTiny2
import com.valnedor.sg.channel8news.utils.setTint
import unnamed.ItemTtsPlaylistBinding
import unnamed.ViewFinder

/**
 * Every row shares this listener; the adapter holds no playback state of its own and only reports
 * taps through it.
 */
class PodcastTabItemAdapter(
    val itemClickListener: ItemClickListener,
) : ListAdapter<PlaylistItem, PodcastTabItemAdapter.ItemViewHolder>(DIFF_UTIL) {

    interface ItemClickListener {
        fun playPauseTts(ttsPlaylistItem: TtsPlaylistItem)
        fun openArticle(id: String)
    }

    companion object {
        /**
         * Rows are matched by TTS item id and refreshed when the whole PlaylistItem differs. For
         * example, toggling isPlaying on the entry with id 42 rebinds that row in place instead of
         * removing and reinserting it.
         */
        val DIFF_UTIL = object : DiffUtil.ItemCallback<PlaylistItem>() {

            override fun areContentsTheSame(
                oldItem: PlaylistItem,
                newItem: PlaylistItem
            ): Boolean = oldItem == newItem

            override fun areItemsTheSame(oldItem: PlaylistItem, newItem: PlaylistItem): Boolean =
                oldItem.ttsPlaylistItem.id == newItem.ttsPlaylistItem.id
        }
    }

    class ItemViewHolder(val binding: ItemTtsPlaylistBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets every visual property on each call because ViewHolders are recycled, and a property
         * left unset would keep the previous row's value.
         */
        fun bind(
            item: PlaylistItem,
            clickListener: ItemClickListener
        ) {
            binding.root.setBackgroundColor(item.podcastTheme.ttsListItemBackgroundColor)

            binding.labelView.apply {
                this.text = item.ttsPlaylistItem.title
                // Playing rows use the indicator colour for label and duration, and other rows use
                // the tab text colour.
                this.setTextColor(
                    if (item.isPlaying)
                        item.podcastTheme.tabIndicatorColor
                    else
                        item.podcastTheme.tabTextColor
                )
                this.setCommonTextScale(item.textSize)
            }

            binding.durationView.apply {
                this.text = TimeUtils.formatDuration(
                    itemView.context,
                    item.ttsPlaylistItem.audioDuration
                )
                this.setTextColor(
                    if (item.isPlaying)
                        item.podcastTheme.tabIndicatorColor
                    else
                        item.podcastTheme.tabTextColor
                )
                this.setCommonTextSizeTiny2(item.textSize)
            }

            // The arrow is tinted with the tab text colour whatever the play state.
            binding.arrowImage.apply {
                this.setTint(item.podcastTheme.tabTextColor)
            }

            binding.playImage.apply {
                val playPauseImage = itemView.context.getDrawableCompat(
                    if (item.isPlaying) R.drawable.ic_tts_playing
                    else R.drawable.ic_tts_play
                )
                // getDrawableCompat can return null, in which case no tint is applied and
                // setImageDrawable clears the image.
                playPauseImage?.setTint(item.podcastTheme.tabIndicatorColor)
                this.setImageDrawable(playPauseImage)
            }

            binding.arrowImage.setOnClickListener { view ->
                clickListener.openArticle(item.ttsPlaylistItem.id)
            }
            // The restyling reads isPlaying from the item captured at the last bind, so it matches
            // what bind already drew; playPauseTts is called last.
            binding.playlistItemLayout.setOnClickListener { view ->
                // Refresh the play state styling, then hand play/pause over to the listener
                binding.playImage.setImageDrawable(
                    itemView.context.getDrawableCompat(
                        if (item.isPlaying) R.drawable.ic_tts_playing
                        else R.drawable.ic_tts_play
                    )?.apply {
                        setTint(item.podcastTheme.tabIndicatorColor)
                    }
                )
                binding.durationView.setTextColor(
                    if (item.isPlaying)
                        item.podcastTheme.tabIndicatorColor
                    else
                        item.podcastTheme.tabTextColor
                )
                binding.labelView.setTextColor(
                    if (item.isPlaying)
                        item.podcastTheme.tabIndicatorColor
                    else
                        item.podcastTheme.tabTextColor
                )
                clickListener.playPauseTts(item.ttsPlaylistItem)
            }
        }
    }

    /**
     * Each rebind replaces the row's click handlers with ones that capture the newly bound item.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position), itemClickListener)
    }

    /**
     * viewType is ignored because the adapter has a single row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tts_playlist, parent, false)
        // Look up the required child views; report the first one that is missing
        var missingId = R.id.cl_playlist_item
        val playlistItemLayout = ViewFinder.findChildViewById(R.id.cl_playlist_item, view) as ConstraintLayout?
        if (playlistItemLayout != null) {
            // missingId is advanced before each lookup, so it names the view that failed; if
            // iv_play is absent, the exception reports iv_play's resource name.
            missingId = R.id.iv_arrow
            val arrowImage = ViewFinder.findChildViewById(R.id.iv_arrow, view) as ImageView?
            if (arrowImage != null) {
                missingId = R.id.iv_play
                val playImage = ViewFinder.findChildViewById(R.id.iv_play, view) as ImageView?
                if (playImage != null) {
                    missingId = R.id.tv_duration
                    val durationView = ViewFinder.findChildViewById(R.id.tv_duration, view) as AppCompatTextView?
                    if (durationView != null) {
                        missingId = R.id.tv_item_label
                        val labelView = ViewFinder.findChildViewById(R.id.tv_item_label, view) as AppCompatTextView?
                        if (labelView != null) {
                            // The inflated root must be a ConstraintLayout, or this cast throws
                            // ClassCastException before any binding is built.
                            val binding = ItemTtsPlaylistBinding(
                                view as ConstraintLayout,
                                playlistItemLayout,
                                arrowImage,
                                playImage,
                                durationView,
                                labelView
                            )
                            return ItemViewHolder(binding)
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
