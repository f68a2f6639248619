/*
 * Shows SpecialReport items in a RecyclerView through ListAdapter, using the item's layout
 * resource id as its view type so the adapter can pick and inflate the right row layout. Each row
 * is bound by SpecialReportVH. The click handler reports the item and its current position to the
 * listener. Selected items are dimmed, and the colours depend on the item type and on whether
 * articlePosition is 0. The holder also loads the icon with a fallback placeholder and fills in
 * the label. DIFF_CALLBACK matches items by specialReportId plus uuid and compares their contents
 * with equals.
 */
package com.valnedor.sg.channel8news.ui.main.navigation.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getAttrDrawableResourceId
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getPlaceholderImageSquare
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTinyExtra

class SpecialReportAdapter(
    private val specialReportClickListener: OnSpecialReportClickListener
) : ListAdapter<SpecialReport, SpecialReportAdapter.SpecialReportVH>(DIFF_CALLBACK) {

    /**
     * Type 3 (add) gets its own layout and every other type shares item_special_report; returning
     * the layout id lets onCreateViewHolder pass viewType straight to inflate.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item.type) {
            SPECIAL_REPORT_ADD -> R.layout.item_special_report_add
            else -> R.layout.item_special_report
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialReportVH {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return SpecialReportVH(LayoutInflater.from(parent.context).inflate(viewType, parent, false), specialReportClickListener)
    }

    override fun onBindViewHolder(holder: SpecialReportVH, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Used for both layouts, so iv_icon is held as nullable while tv_label and topic_background
     * are held as non-null and must exist in each layout.
     */
    inner class SpecialReportVH(itemView: View, private val clickListener: OnSpecialReportClickListener) :
        RecyclerView.ViewHolder(itemView) {
        private var ivIcon: ImageView? = itemView.findViewById(R.id.iv_icon)
        private var tvLabel: TextView = itemView.findViewById(R.id.tv_label)
        private var bgBackground: View = itemView.findViewById(R.id.topic_background)
        private val context = itemView.context

        /**
         * Only news items vary the background: articlePosition 0 gets the blue-black themed
         * drawable and later ones the grey one. Entertainment and add items share
         * bg_black_round_x2.
         */
        private fun getBgDrawable(item: SpecialReport, isFirst: Boolean): Int{
            return if(item.type == SPECIAL_REPORT_NEWS){
                if(isFirst){
                    context.getAttrDrawableResourceId(R.attr.bgBlueBlack13RoundX2)
                }else{
                    context.getAttrDrawableResourceId(R.attr.bgGrey6Black13RoundX2)
                }
            }else{
                R.drawable.bg_black_round_x2
            }
        }

        /**
         * Colour for the icon stroke. For example, an entertainment item at articlePosition 0 gets
         * pink and at 1 gets white, while any add item gets black.
         */
        private fun getReportColor(item: SpecialReport, isFirst: Boolean): Int{
            return when (item.type) {
                SPECIAL_REPORT_NEWS -> {
                    if(isFirst){
                        context.getAttrColor(R.attr.colorBlue)
                    }else{
                        context.getColorCompat(R.color.grey_13)
                    }
                }
                SPECIAL_REPORT_ENT -> {
                    if(isFirst){
                        context.getColorCompat(R.color.pink)
                    }else{
                        context.getColorCompat(R.color.white)
                    }
                }
                else -> {
                    context.getColorCompat(R.color.black)
                }
            }
        }

        /**
         * Same choices as getReportColor except for news items that are not first, which take the
         * themed textColorBlack1White instead of grey_13.
         */
        private fun getTextColor(item: SpecialReport, isFirst: Boolean): Int{
            return when (item.type) {
                SPECIAL_REPORT_NEWS -> {
                    if(isFirst){
                        context.getAttrColor(R.attr.colorBlue)
                    }else{
                        context.getAttrColor(R.attr.textColorBlack1White)
                    }
                }
                SPECIAL_REPORT_ENT -> {
                    if(isFirst){
                        context.getColorCompat(R.color.pink)
                    }else{
                        context.getColorCompat(R.color.white)
                    }
                }
                else -> {
                    context.getColorCompat(R.color.black)
                }
            }
        }

        fun bind(item: SpecialReport) {
            // Re-set on every bind so the lambda captures the current item. The position is read
            // only at click time, so it reflects any moves since binding.
            itemView.setOnClickListener {
                clickListener.onClick(item, absoluteAdapterPosition)
            }
            itemView.alpha = if (item.selected) 0.5f else 1f

            // Uses the item's own articlePosition, not its adapter position, so the "first"
            // styling follows the data.
            val isFirst = item.articlePosition == 0
            val reportColor = getReportColor(item, isFirst)
            val textColor = getTextColor(item, isFirst)
            val bgDrawable = getBgDrawable(item, isFirst)

            bgBackground.setBackgroundResource(bgDrawable)

            // The stroke and image loading below only run when the icon view is a
            // ShapeableImageView; a plain ImageView or a missing icon is left as it was.
            if(ivIcon is ShapeableImageView){
                (ivIcon as ShapeableImageView).strokeColor = ColorStateList.valueOf(reportColor)
            }

            (ivIcon as? ShapeableImageView)?.apply {
                loadScaleTypeImageWithPlaceHolder(
                    url = item.icon.ifEmpty{null},
                    placeholder = getPlaceholderImageSquare(item.type)
                )
            }

            if(item.type == SPECIAL_REPORT_ADD){
                // For the add item, a non-blank label holds a string resource id
                val labelId = item.label.takeIf { !it.isNullOrBlank() }?.toInt() ?: R.string.add_report_label
                tvLabel.setHtmlTextTrimmed(itemView.context.getString(labelId))
            }else{
                tvLabel.setHtmlTextTrimmed(item.label)
            }

            // The same text colour applies to both label branches above.
            tvLabel.setTextColor(textColor)

            // Add items use the tiny text scale and all other types use the tiny-extra scale, each
            // driven by the item's textSize.
            when(item.type){
                SPECIAL_REPORT_ADD -> {
                    tvLabel.apply {
                        setCommonTextScaleTiny(item.textSize)
                    }
                }
                else -> {
                    tvLabel.apply {
                        setHtmlTextTrimmed(item.label)
                        setCommonTextScaleTinyExtra(item.textSize)
                    }
                }
            }

        }

    }

    companion object {
        /**
         * Two reports count as the same row only when both specialReportId and uuid match; any
         * difference found by equals then triggers a rebind.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<SpecialReport> =
            object : DiffUtil.ItemCallback<SpecialReport>() {
                override fun areItemsTheSame(
                    oldItem: SpecialReport,
                    newItem: SpecialReport
                ) = oldItem.specialReportId == newItem.specialReportId && oldItem.uuid == newItem.uuid

                override fun areContentsTheSame(
                    oldItem: SpecialReport,
                    newItem: SpecialReport
                ) = oldItem == newItem

            }
    }


    /**
     * position is the holder's absoluteAdapterPosition at the moment of the click.
     */
    interface OnSpecialReportClickListener {
        fun onClick(story: SpecialReport, position: Int)
    }
}
