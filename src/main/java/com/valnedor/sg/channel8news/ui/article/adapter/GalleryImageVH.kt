/*
 * Holds one gallery image and an optional "+N more" overlay. create() inflates the row, and the
 * init block finds the three required views, failing construction if any is missing. A click
 * reports the holder's adapter position rather than an item. bind() loads the image centre-cropped
 * with a screen-mode placeholder and toggles the overlay from remainCount.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ImageContent
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.ViewBindingErrors
import unnamed.GalleryImageBinding
import unnamed.ViewLookup

class GalleryImageVH(
        containerView: View,
        private val onGalleryImageClickListener: OnGalleryImageClickListener
) : BaseVH(containerView) {

    interface OnGalleryImageClickListener {
        fun onItemClick(position: Int)
    }

    companion object {
        /**
         * Inflates without attaching to the parent, as RecyclerView requires for item views.
         */
        fun create(parent: ViewGroup, itemClickListener: OnGalleryImageClickListener): GalleryImageVH {
            return GalleryImageVH(
                    containerView = parent.inflate(R.layout.item_article_gallery_per_image, false),
                    onGalleryImageClickListener = itemClickListener
            )
        }
    }

    private val binding: GalleryImageBinding

    init {
        val ivImage = ViewLookup.findChildViewById(R.id.iv_image, containerView) as ImageView?
                ?: missingView(containerView, R.id.iv_image)
        val layoutMoreImage = ViewLookup.findChildViewById(R.id.layout_more_image, containerView) as FrameLayout?
                ?: missingView(containerView, R.id.layout_more_image)
        val tvCount = ViewLookup.findChildViewById(R.id.tv_count, containerView) as TextView?
                ?: missingView(containerView, R.id.tv_count)
        binding = GalleryImageBinding(ivImage, layoutMoreImage, tvCount)

        // The position is read when the tap happens, not when the holder is bound. If the holder
        // is no longer attached to the adapter, RecyclerView returns NO_POSITION (-1), and that
        // value is passed on.
        itemView.setOnClickListener { onGalleryImageClickListener.onItemClick(absoluteAdapterPosition) }
    }

    // Fails construction when the inflated layout lacks a required child view.
    private fun missingView(root: View, id: Int): Nothing {
        ViewBindingErrors.throwNullPointer("Missing required view with ID: " + root.resources.getResourceName(id))
        // A function typed Nothing must never return normally. This throw keeps that true whatever
        // the helper above does.
        throw NullPointerException()
    }

    fun bind(item: ImageContent, remainCount: Int = 0, screenMode: String) = with(binding) {
        ivImage.loadScaleTypeImageWithPlaceHolder(
                item.heroImage.mediaImageUrl,
                getPlaceholderImage(screenMode),
                CenterCrop()
        )

        // Visibility is set on every bind, so a recycled holder hides an overlay it showed before.
        // The count text changes only when shown; for example, remainCount 3 formats
        // label_plus_items with 3.
        layoutMoreImage.setVisibility(remainCount > 0)
        if (remainCount > 0) {
            tvCount.text = resources.getString(R.string.label_plus_items, remainCount)
        }
    }
}
