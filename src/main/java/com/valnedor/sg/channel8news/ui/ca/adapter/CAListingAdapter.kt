/*
 * Shows a paged list of CAObject rows with a name, English name, description, image and click
 * handler. The paging library passes each item to onBindViewHolder. onBindViewHolder then hands
 * the item, the click callback and the shared textSize to CAViewHolder.bind. The companion object
 * serves as the diff callback and matches items by nid.
 */
package com.valnedor.sg.channel8news.ui.ca.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.CAObject
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getPlaceholderImageSquare
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import com.valnedor.sg.channel8news.utils.setHtmlTextWithLinkAndUnderlineRemoved

import unnamed.ItemCaListingBinding

class CAListingAdapter(private val itemClickListener: (CAObject) -> Unit) :
    PagingDataAdapter<CAObject, CAListingAdapter.CAViewHolder>(Companion) {

    /**
     * The font scale applied to every row when it is bound. It stays MEDIUM until setFontSize or a
     * direct assignment changes it.
     */
    var textSize: TextSize = TextSize.MEDIUM
    /**
     * Every position returns the same layout id, so there is a single view type and
     * onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_ca_listing
    }

    override fun onBindViewHolder(holder: CAViewHolder, position: Int) {
        holder.bind(getItem(position), itemClickListener, textSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CAViewHolder {
        return CAViewHolder(
            ItemCaListingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    /**
     * This only stores the size and notifies nothing, so rows already on screen keep their old
     * scale until they are rebound.
     */
    fun setFontSize(textSize: TextSize) {
        this.textSize = textSize
    }


    class CAViewHolder(val binding: ItemCaListingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            contentItem: CAObject?,
            itemClickListener: (CAObject) -> Unit,
            textSize: TextSize
        ) {
            // getItem gives null for a position whose data has not loaded, and then no view in the
            // row is touched.
            contentItem?.let { item ->
                binding.name.setHtmlTextTrimmed(item.name)
                binding.name.setCommonTextScaleX3(textSize)

                binding.englishName.setHtmlTextTrimmed(item.englishName)
                binding.englishName.setCommonTextScaleTiny(textSize)

                binding.description.setCommonTextScaleX2(textSize)

                // caItemImage may be null, in which case a null media image is passed along with
                // the square placeholder chosen from dataTheme.
                binding.image.loadScaleTypeImageWithPlaceHolder(
                    item.caItemImage?.mediaImage,
                    getPlaceholderImageSquare(item.dataTheme)
                )


                binding.description.setHtmlTextWithLinkAndUnderlineRemoved(item.description)

                // The listener is replaced on every bind and captures this item, so a recycled
                // holder reports the item it now shows.
                binding.container.setOnClickListener {
                    itemClickListener(item)
                }
            }
        }
    }

    companion object : DiffUtil.ItemCallback<CAObject>() {
        override fun areItemsTheSame(oldItem: CAObject, newItem: CAObject): Boolean {
            return oldItem.nid == newItem.nid
        }

        override fun areContentsTheSame(oldItem: CAObject, newItem: CAObject): Boolean {
            // Contents count as equal whenever nid matches, so an item whose nid stays the same is
            // not rebound by a diff even if its fields differ.
            return oldItem.nid == newItem.nid
        }

    }
}
