/*
 * A view holder for a video card showing one ItemCIA with a thumbnail, title, duration, date and
 * category. bind stores the item for the row tap, loads the image with a placeholder that suits
 * the screen mode, then applies text, sizes and colours. The category text style is picked from
 * three screen modes, and the dot between category and topic is shown or hidden from their texts.
 * Row and category taps go out through OnItemClickListener.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ItemCIA
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getCardBackgroundColor
import com.valnedor.sg.channel8news.utils.getFullDateTimeFormat
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.loadScaleTypeImage
import com.valnedor.sg.channel8news.utils.parseUtcDateTime
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setTextScale
import com.valnedor.sg.channel8news.utils.showDurationVideo
import unnamed.ArticleItemBinding

internal class CiaMoreVideoVH(
    itemView: View,
    private val onItemClickListener: OnItemClickListener
) : BaseVH(itemView) {

    /**
     * Attached once at creation; each tap reads story, so a tap before any bind reports nothing.
     */
    private val binding = ArticleItemBinding.bind(itemView).apply {
        root.setOnClickListener {
            story?.let {
                onItemClickListener.onItemClick(it)
            }
        }
    }

    private var story: ItemCIA? = null

    interface OnItemClickListener {
        fun onItemClick(data: ItemCIA)
        fun onCategoryClick(data: String, categoryURl: String?)
    }

    fun bind(item: ItemCIA, screenMode: String, textSize: TextSize) {
        story = item
        binding.apply {
            // The placeholder is chosen from the screen mode and shown while item.thumbnail loads
            // or when it is missing.
            ivThumbnail.loadScaleTypeImage(
                item.thumbnail,
                getPlaceholderImage(screenMode)
            )
            tvTitle.setHtmlTextTrimmed(item.title)
            tvTitle.setTextColor(
                context.getWidgetColor(screenMode)
            )
            // The duration label is always given 0L, not a value from the item.
            tvDuration.showDurationVideo(0L)
            tvCreatedDate.text = parseUtcDateTime(item.publishDate)?.getFullDateTimeFormat()
            tvCreatedDate.setTextColor(
                context.getWidgetColor(screenMode)
            )

            tvCategory.text = item.categories?.firstOrNull()?.trim()
            tvTitle.setCommonTextScale(textSize)
            tvCreatedDate.setTextScale(textSize, R.dimen.common_text_size_tiny_extra)
            // "dark" gives pink, "green" gives green, and any other mode, including unknown
            // values, gives blue. Each style is applied to both category and topic.
            if (screenMode == "dark"){
                tvCategory.setTextAppearance(R.style.CommonTextAppearance_Tiny_Light_Pink)
                tvTopic.setTextAppearance(R.style.CommonTextAppearance_Tiny_Light_Pink)
            } else if (screenMode == "green") {
                tvCategory.setTextAppearance(R.style.CommonTextAppearance_Tiny_Light_Green)
                tvTopic.setTextAppearance(R.style.CommonTextAppearance_Tiny_Light_Green)
            }
            else {
                tvCategory.setTextAppearance(R.style.CommonTextAppearance_Tiny_Light_Blue)
                tvTopic.setTextAppearance(R.style.CommonTextAppearance_Tiny_Light_Blue)
            }
            // The dot is visible only when both category and topic have text. tvTopic is never set
            // in bind, so its text comes from the layout or from an earlier use of the view.
            // Example: category "News" with an empty topic hides the dot.
            if (tvCategory.text == null || tvCategory.text!!.isEmpty() || tvTopic.text == null || tvTopic.text!!.isEmpty()) {
                ivDot.visibility = View.GONE
            } else {
                ivDot.visibility = View.VISIBLE
            }

            // The card colour is applied to parentView, not to root.
            parentView.setBackgroundColor(context.getCardBackgroundColor(screenMode))

            // Sends the first category as stored, without the trim used for display, together with
            // item.url. Nothing is sent when there is no category.
            tvCategory.setOnClickListener {
                item.categories?.firstOrNull()?.let {
                    onItemClickListener.onCategoryClick(it, item.url)
                }
            }
        }
    }
}
