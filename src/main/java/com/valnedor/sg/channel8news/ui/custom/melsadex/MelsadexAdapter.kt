/*
 * Renders MelsadexContent items as clickable recommendation rows in a RecyclerView. Lists arrive
 * through melsadexContent and go to ListAdapter's diffing, where DIFF_CALLBACK decides which rows
 * stay, move or rebind. onCreateViewHolder inflates a row through ViewHolder.create, and
 * onBindViewHolder fills it from getItem. Each row is styled from its own item's screenMode and
 * textSize, and a click on it calls back with the item bound to it.
 */
package com.valnedor.sg.channel8news.ui.custom.melsadex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.melsadex.MelsadexContent
import com.valnedor.sg.channel8news.utils.getCardBackgroundColor
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.loadScaleTypeImage
import com.valnedor.sg.channel8news.utils.parseUtcDateTime
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setTextScale
import com.fentario.OBSDK.Viewability.OBFrameLayout

import java.util.Objects

import tv.melsadex.sdk.combinedsdk.adplacement.MelsadexAdPlacementRecommendations

class MelsadexAdapter(private val onItemClickListener: (MelsadexContent) -> Unit) : ListAdapter<MelsadexContent, MelsadexAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Setting this calls submitList, which diffs the new list against the current one. currentList
     * may still hold the previous list until that diff finishes, so a read right after a write can
     * lag.
     */
    var melsadexContent: List<MelsadexContent>
        get() = currentList
        set(value) = submitList(value)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The same listener is passed on every bind, so a recycled row reports clicks with the
        // item it was last bound to.
        holder.bind(getItem(position), onItemClickListener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val melsadexRecContainer: OBFrameLayout = itemView.findViewById(R.id.melsadex_rec_container)
        private val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        private val parentView = itemView.findViewById<ConstraintLayout>(R.id.parent_view)
        private val tvSource = itemView.findViewById<TextView>(R.id.tv_source_melsadex)
        private val ivThumbnail = itemView.findViewById<ImageView>(R.id.ivThumbnail)
        private val tvCreatedDate = itemView.findViewById<TextView>(R.id.tv_created_date)


        /**
         * The placeholder, text colors, source style and card background all follow
         * item.screenMode, and both text sizes follow item.textSize, so rows in one list differ
         * when their items do.
         */
        fun bind(item: MelsadexContent, onItemClickListener: (MelsadexContent) -> Unit) {
            ivThumbnail.loadScaleTypeImage(item.thumbnailUrl,
                placeholder = getPlaceholderImage(item.screenMode)
            )
            tvTitle.text = item.title.trim()
            tvTitle.setTextColor(itemView.context.getWidgetColor(item.screenMode))
            tvCreatedDate.text = parseUtcDateTime(item.publishDate)
            tvCreatedDate.setTextColor(itemView.context.getWidgetColor(item.screenMode))
            tvSource.text = item.sourceName
            tvTitle.setCommonTextScale(item.textSize)
            tvCreatedDate.setTextScale(item.textSize, R.dimen.common_text_size_tiny_extra)

            // Only the exact string "dark" selects the _Vibes style. Any other value falls back to
            // MelsadexCategory_Source.
            if (item.screenMode == "dark") {
                tvSource.setTextAppearance(R.style.MelsadexCategory_Source_Vibes)
            } else {
                tvSource.setTextAppearance(R.style.MelsadexCategory_Source)
            }

            parentView.setBackgroundColor(itemView.context.getCardBackgroundColor(item.screenMode))

            // itemView, the container and parentView share one listener, so a tap on any of them
            // reports the same item. Each rebind replaces all three listeners.
            val clickListener = View.OnClickListener {
                onItemClickListener(item)
            }
            itemView.setOnClickListener(clickListener)
            melsadexRecContainer.setOnClickListener(clickListener)
            parentView.setOnClickListener(clickListener)

            // This runs on every bind, so a recycled container is configured again with the
            // current item's oBRecommendation.
            MelsadexAdPlacementRecommendations.configureViewabilityPerListingFor(melsadexRecContainer, item.oBRecommendation)
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val itemView = LayoutInflater.from(parent.context).inflate(
                        R.layout.melsadex_sugg_item_view,
                        parent,
                        false
                )
                return ViewHolder(Objects.requireNonNull(itemView))
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<MelsadexContent> = object : DiffUtil.ItemCallback<MelsadexContent>() {
            override fun areItemsTheSame(oldItem: MelsadexContent, newItem: MelsadexContent): Boolean {
                // Identity is title plus thumbnailUrl. If an item's title changes between lists,
                // the diff sees a removal and an insertion rather than an update. Two items that
                // share both fields count as the same row.
                return oldItem.title == newItem.title && oldItem.thumbnailUrl == newItem.thumbnailUrl
            }

            override fun areContentsTheSame(oldItem: MelsadexContent, newItem: MelsadexContent): Boolean {
                // This relies on MelsadexContent's equals. Any difference it detects rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
