/*
 * Shows gallery images in a RecyclerView, one row per Gallery item with its image, title, optional
 * caption and a position counter. Callers pass a new list to submitList, which diffs it against
 * the current list with DiffUtil, swaps the stored list and then sends the row changes to the
 * adapter. onBindViewHolder then hands each item, its index and the current item count to
 * GalleryVH.bind. The stored list is replaced only inside submitList.
 */
package com.valnedor.sg.channel8news.ui.gallery.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.gallery.Gallery
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolderForGallery
import com.valnedor.sg.channel8news.utils.setVisibility
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlText
import unnamed.ItemGalleryBinding

class GalleryAdapter : RecyclerView.Adapter<GalleryAdapter.GalleryVH>() {

    /**
     * Holds the copy made in submitList, so later changes to the caller's list do not reach the
     * adapter.
     */
    private var galleryList: List<Gallery> = arrayListOf()

    override fun getItemCount() = galleryList.size

    /**
     * Returning the position makes each row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: GalleryVH, position: Int) {
        holder.bind(galleryList[position], position, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryVH =
        GalleryVH(parent.inflate(R.layout.item_gallery))

    fun submitList(newList: List<Gallery>?) {
        val oldList = galleryList
        // A null or empty input becomes an empty list, so the diff removes every old row.
        val temp = if (newList.isNullOrEmpty()) arrayListOf() else ArrayList(newList)

        val callback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldList.size

            override fun getNewListSize(): Int = temp.size

            // Both checks use equals, so an edited item counts as a removal plus an insertion; for
            // example, old [A, B] and new [B] yield a single removal at position 0.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldList[oldItemPosition] == temp[newItemPosition]

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldList[oldItemPosition] == temp[newItemPosition]
        }
        // The diff runs while galleryList still holds the old list, and the swap comes before
        // dispatch because the notifications can make RecyclerView read getItemCount and rebind
        // rows from the new list.
        val diffResult = DiffUtil.calculateDiff(callback)
        galleryList = temp
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    class GalleryVH(view: View): RecyclerView.ViewHolder(view) {

        private val binding = ItemGalleryBinding.bind(view)

        fun bind(item: Gallery, position: Int, totalItem: Int) {
            binding.apply {
                val image = this.image
                val title = this.title
                val caption = this.caption
                val positionText = this.counter
                image.loadScaleTypeImageWithPlaceHolderForGallery(item.link)
                title.setHtmlText(item.title)
                caption.setVisibility(!item.caption.isBlank())
                caption.setHtmlText(item.caption)
                // The counter shows only when there is more than one image; position 0 of 3 passes
                // 1 and 3 to gallery_position.
                if (totalItem > 1) {
                    positionText.visibility = View.VISIBLE
                    positionText.text = itemView.context.getString(R.string.gallery_position, position + 1, totalItem)
                } else {
                    positionText.visibility = View.GONE
                }
                this.image.setDisallowPagingWhenZoomed(true)
            }
        }
    }
}
