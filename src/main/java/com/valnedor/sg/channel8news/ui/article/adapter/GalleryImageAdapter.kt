/*
 * Shows article gallery images through GalleryImageVH. Only the last row receives the
 * remaining-image count, so only it can show a "+N" overlay.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnedor.sg.channel8news.content.model.ImageContent

class GalleryImageAdapter (
        private val galleryImageClickListener: GalleryImageVH.OnGalleryImageClickListener,
        private val screenMode: String,
) : ListAdapter<ImageContent, GalleryImageVH>(DIFF_CALLBACK) {

    /**
     * Read only during binding. Setting it does not notify the list, so only rows bound afterwards
     * see the new value.
     */
    private var remainCount = 0

    fun setRemainCount(remainCount: Int) {
        this.remainCount = remainCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryImageVH = GalleryImageVH.create(parent, galleryImageClickListener)

    override fun onBindViewHolder(holder: GalleryImageVH, position: Int) {
        // For example, with 4 items and remainCount 5, position 3 gets 5 while positions 0 to 2
        // get 0, which hides their overlay.
        val remainCount = if (position == itemCount - 1) remainCount else 0
        holder.bind(getItem(position), remainCount, screenMode)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ImageContent>() {
            override fun areItemsTheSame(oldItem: ImageContent, newItem: ImageContent): Boolean {
                // Items are identified by hero image URL. Two entries with the same URL are
                // treated as the same item, and equals then decides whether to rebind.
                return oldItem.heroImage.mediaImageUrl == newItem.heroImage.mediaImageUrl
            }

            override fun areContentsTheSame(oldItem: ImageContent, newItem: ImageContent): Boolean {
                return oldItem == newItem
            }
        }
    }
}
