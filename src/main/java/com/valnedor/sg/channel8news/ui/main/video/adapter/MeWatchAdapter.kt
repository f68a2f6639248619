/*
 * Shows ItemWithTextSize entries as rows of a single layout, each with a thumbnail, title, publish
 * date and play icon. The companion doubles as the DiffUtil callback, so list updates match rows
 * by a stable id and rebind only those whose equals check fails. onCreateViewHolder inflates the
 * row and finds its four child views by id to build the binding by hand. The holder's bind then
 * fills those views and sends play clicks to the callback given at construction.
 */
package com.valnedor.sg.channel8news.ui.main.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ItemWithTextSize
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getFullDateTimeFormat
import com.valnedor.sg.channel8news.utils.loadScaleTypeImage
import com.valnedor.sg.channel8news.utils.parseUtcDateTime
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import unnamed.Failures
import unnamed.MeWatchVideoBinding
import unnamed.ViewLookup

class MeWatchAdapter(private val itemClickListener: (ItemWithTextSize) -> Unit) :
    ListAdapter<ItemWithTextSize, MeWatchAdapter.PodcastViewHolder>(Companion) {

    companion object : DiffUtil.ItemCallback<ItemWithTextSize>() {
        /**
         * Example: with no contentId and no clickThroughUrl, a title of News and no publish date
         * give the id News_, so two such items would be treated as the same row.
         */
        override fun areItemsTheSame(
            oldItem: ItemWithTextSize,
            newItem: ItemWithTextSize
        ): Boolean =
            oldItem.getStableId() == newItem.getStableId()

        override fun areContentsTheSame(
            oldItem: ItemWithTextSize,
            newItem: ItemWithTextSize
        ): Boolean =
            oldItem == newItem

        // Falls back to the click-through URL, then to title and publish date, when there is no content id.
        private fun ItemWithTextSize.getStableId(): String =
            this.contentId ?: this.clickThroughUrl ?: "${this.title.orEmpty()}_${this.publishDate.orEmpty()}"
    }

    /**
     * Every row has this one view type, so onCreateViewHolder ignores its viewType argument.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_me_watch_video
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodcastViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_me_watch_video, parent, false
        )
        // missingId always holds the id being looked up, so when a lookup returns null the failure
        // message names the first absent view. For example, a found iv_content and a missing
        // iv_play report iv_play.
        var missingId = R.id.iv_content
        val ivContent = ViewLookup.findChildView(R.id.iv_content, view) as ShapeableImageView?
        if (ivContent != null) {
            missingId = R.id.iv_play
            val ivPlay = ViewLookup.findChildView(R.id.iv_play, view) as ImageView?
            if (ivPlay != null) {
                missingId = R.id.tv_created_date
                val tvCreatedDate = ViewLookup.findChildView(R.id.tv_created_date, view) as TextView?
                if (tvCreatedDate != null) {
                    missingId = R.id.tv_title
                    val tvTitle = ViewLookup.findChildView(R.id.tv_title, view) as TextView?
                    if (tvTitle != null) {
                        return PodcastViewHolder(
                            MeWatchVideoBinding(view as ConstraintLayout, ivContent, ivPlay, tvCreatedDate, tvTitle)
                        )
                    }
                }
            }
        }
        // Reached only if a lookup returned null. The function has no return after this call, so
        // fail cannot return normally.
        Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: PodcastViewHolder, position: Int) {
        holder.bind(getItem(position), itemClickListener)
    }

    class PodcastViewHolder(val binding: MeWatchVideoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            podcastObject: ItemWithTextSize?,
            itemClickListener: (ItemWithTextSize) -> Unit
        ) {
            // A null item leaves the holder's views showing whatever was last bound to them.
            if (podcastObject != null) {
                binding.apply {
                    ivContent.loadScaleTypeImage(
                        podcastObject.thumbnail,
                        R.drawable.placeholder_image_square
                    )
                    tvTitle.setHtmlTextTrimmed(podcastObject.title)
                    tvTitle.setCommonTextScale(podcastObject.textSize)
                    // Only the play icon is clickable. The lambda captures this item, so each bind
                    // replaces the previous row's handler.
                    ivPlay.setOnClickListener {
                        itemClickListener(podcastObject)
                    }
                    // If parseUtcDateTime returns null, the text becomes null, clearing any date
                    // left from a recycled row.
                    tvCreatedDate.text =
                        parseUtcDateTime(podcastObject.publishDate)?.getFullDateTimeFormat()
                }
            }
        }

    }

}
