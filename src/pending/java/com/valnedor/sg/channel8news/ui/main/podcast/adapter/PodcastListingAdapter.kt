/*
 * Shows podcasts as image-and-title cards and restyles the titles when the screen theme changes.
 * The adapter keeps one ScreenTheme, which onBindViewHolder passes to each holder's bind, and
 * updateTheme swaps it and rebinds all rows. Tapping a card's image passes its ItemWithTextSize to
 * the constructor's click lambda.
 */
package com.valnedor.sg.channel8news.ui.main.podcast.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ItemWithTextSize
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.loadScaleTypeImage
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import unnamed.ItemViewHolderBinding
import unnamed.ViewFinder

class PodcastListingAdapter(
    private val itemClickListener: (ItemWithTextSize) -> Unit,
) :
    ListAdapter<ItemWithTextSize, PodcastListingAdapter.PodcastViewHolder>(Companion) {
    /**
     * Stays NEWS_THEME until updateTheme is called; only VIBES_THEME changes the title colour in
     * bind.
     */
    private var screenTheme = ScreenTheme.NEWS_THEME

    companion object :
        DiffUtil.ItemCallback<ItemWithTextSize>() {
        /**
         * Because rows are matched by full equality, an entry whose fields change counts as a
         * removal plus an insertion rather than an update.
         */
        override fun areItemsTheSame(
            oldItem: ItemWithTextSize,
            newItem: ItemWithTextSize,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ItemWithTextSize,
            newItem: ItemWithTextSize,
        ): Boolean {
            // Always false, so every row DiffUtil matches is rebound; resubmitting an identical
            // three-item list rebinds all three.
            return false
        }
    }

    /**
     * Every position returns the same layout id, so all rows share one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_podcast
    }

    override fun onBindViewHolder(holder: PodcastViewHolder, position: Int) {
        holder.bind(getItem(position), itemClickListener, screenTheme)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodcastViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_podcast, parent, false)
        // Look up the required child views; report the first one that is missing
        var missingId = R.id.iv_banner
        // missingId names the next lookup, so a failed find of tv_title reports tv_title rather
        // than iv_banner.
        val imageView = ViewFinder.findChildViewById(R.id.iv_banner, view) as ShapeableImageView?
        if (imageView != null) {
            missingId = R.id.tv_title
            val titleView = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
            if (titleView != null) {
                // The inflated root must be a CardView, or this cast throws.
                val binding = ItemViewHolderBinding(view as CardView, imageView, titleView)
                return PodcastViewHolder(binding)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    class PodcastViewHolder(val binding: ItemViewHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A null item sets nothing, so a recycled row would keep the previous item's image, title
         * and click handler.
         */
        fun bind(
            podcastObject: ItemWithTextSize?,
            itemClickListener: (ItemWithTextSize) -> Unit,
            screenTheme: ScreenTheme,
        ) {
            podcastObject?.let {
                binding.imageView.loadScaleTypeImage(
                    it.thumbnail,
                    R.drawable.placeholder_image_square
                )
                binding.titleView.setHtmlTextTrimmed(it.title)
                binding.titleView.setCommonTextScaleTiny(it.textSize)
                // Vibes rows resolve the theme's tabTextColor attribute, and every other theme
                // uses textColorBlack1White.
                if (screenTheme == ScreenTheme.VIBES_THEME) {
                    binding.titleView.setTextColor(
                        getAttrColor(
                            itemView.context,
                            screenTheme.tabTextColor
                        )
                    )
                } else {
                    binding.titleView.setTextColor(
                        getAttrColor(
                            itemView.context,
                            R.attr.textColorBlack1White
                        )
                    )
                }

                // Only the image is clickable; this handler captures the item from this bind and
                // replaces any handler set by an earlier bind.
                binding.imageView.setOnClickListener { _ ->
                    itemClickListener(it)
                }
            }
        }
    }

    fun updateTheme(screenTheme: ScreenTheme) {
        this.screenTheme = screenTheme
        // Marks positions 0 up to itemCount as changed so that onBindViewHolder reruns with the
        // new theme; with no items the range is empty.
        notifyItemRangeChanged(0, itemCount)
    }
}
