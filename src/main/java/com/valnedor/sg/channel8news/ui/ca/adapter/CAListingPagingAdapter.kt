/*
 * Shows a paged list of CAObjectWithUUID wrappers, reading each row's display fields from the
 * wrapped caObject. onBindViewHolder passes the item, the click callback and the shared textSize
 * to CAViewHolder.bind, which fills the row and sets the text scales. The companion diff callback
 * matches rows by uuid rather than by the content's own fields. As a result, the same content can
 * appear as two rows if it carries two uuids. textSize is read only at bind time, so a change
 * reaches only rows bound afterwards.
 */
package com.valnedor.sg.channel8news.ui.ca.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.CAObjectWithUUID
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getPlaceholderImageSquare
import com.valnedor.sg.channel8news.utils.isTablet
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import com.valnedor.sg.channel8news.utils.setHtmlTextWithLinkAndUnderlineRemoved

import unnamed.ItemCaListingBinding

class CAListingPagingAdapter(
    private val itemClickListener: (CAObjectWithUUID) -> Unit
) :
    PagingDataAdapter<CAObjectWithUUID, CAListingPagingAdapter.CAViewHolder>(Companion) {

    /**
     * The scale applied to each row as it is bound. It stays MEDIUM until setFontSize or a direct
     * assignment changes it.
     */
    var textSize: TextSize = TextSize.MEDIUM
    /**
     * One layout id for all positions gives a single view type, so onCreateViewHolder ignores
     * viewType.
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
     * This only stores the size, so rows on screen pick up the new scale only when they are
     * rebound.
     */
    fun setFontSize(textSize: TextSize) {
        this.textSize = textSize
    }


    class CAViewHolder(val binding: ItemCaListingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            uuidObj: CAObjectWithUUID?,
            itemClickListener: (CAObjectWithUUID) -> Unit,
            textSize: TextSize
        ) {
            // A null item, which getItem returns for a position not yet loaded, leaves every view
            // in the row unchanged.
            uuidObj?.let { item ->
                val contentItem = item.caObject
                binding.name.setHtmlTextTrimmed(contentItem.name)
                binding.name.setCommonTextScaleX3(textSize)

                binding.englishName.setHtmlTextTrimmed(contentItem.englishName)
                binding.englishName.setCommonTextScaleTiny(textSize)

                // The description scale depends on the device: tablets get the tiny scale and
                // phones get the X2 scale.
                if (itemView.context.isTablet())
                    binding.description.setCommonTextScaleTiny(textSize)
                else
                    binding.description.setCommonTextScaleX2(textSize)

                // caItemImage may be null, in which case a null media image goes to the loader
                // with the placeholder picked from dataTheme.
                binding.image.loadScaleTypeImageWithPlaceHolder(
                    contentItem.caItemImage?.mediaImage,
                    getPlaceholderImageSquare(contentItem.dataTheme)
                )


                binding.description.setHtmlTextWithLinkAndUnderlineRemoved(contentItem.description)

                binding.container.setOnClickListener {
                    // This reports the whole wrapper, uuid included, rather than just caObject. It
                    // is captured on each bind, so a recycled holder reports its current item.
                    itemClickListener(item)
                }
            }
        }
    }

    companion object : DiffUtil.ItemCallback<CAObjectWithUUID>() {
        override fun areItemsTheSame(
            oldItem: CAObjectWithUUID,
            newItem: CAObjectWithUUID
        ): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(
            oldItem: CAObjectWithUUID,
            newItem: CAObjectWithUUID
        ): Boolean {
            // An equal uuid counts as equal content, so a wrapper whose caObject changes under the
            // same uuid is not rebound by a diff.
            return oldItem.uuid == newItem.uuid
        }

    }
}
