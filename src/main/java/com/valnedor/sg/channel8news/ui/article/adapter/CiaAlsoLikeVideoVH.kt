/*
 * A RecyclerView view holder that shows one ItemCIA as a numbered row with its title, publish date
 * and first category. Colours come from the screen mode string, and text sizes come from the
 * TextSize passed to bind. Taps are passed on through OnItemClickListener. The row tap reads the
 * story field, which bind replaces on every call, so taps follow whichever item was bound last.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ItemCIA
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getCardBackgroundColor
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getFullDateTimeFormat
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.parseUtcDateTime
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setTextScale
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.ArticleItemNewsCiaAlsoLikeBinding

class CiaAlsoLikeVideoVH(itemView: View,
                                  private val onItemClickListener: OnItemClickListener
) : BaseVH(itemView) {

    /**
     * The click handler is attached once, when the holder is created, and reads story only when
     * tapped. Before the first bind, story is null and a tap does nothing.
     */
    private val binding = ArticleItemNewsCiaAlsoLikeBinding.bind(itemView).apply {
        root.setOnClickListener {
            story?.let {
                onItemClickListener.onItemClick(it)
            }
        }
    }

    /**
     * Holds the item most recently passed to bind, so the recycled row's tap reports the current
     * item.
     */
    private var story: ItemCIA? = null

    interface OnItemClickListener {
        fun onItemClick(data: ItemCIA)
        fun onCategoryClick(data: String, categoryURl: String?)
    }

    /**
     * pos is the zero-based position and is shown one-based: pos 0 is formatted through
     * search_suggestion_position as 1.
     */
    fun bind(item: ItemCIA, screenMode: String, textSize: TextSize, pos: Int) {
        story = item
        binding.apply {
            tvTitle.setHtmlTextTrimmed(item.title)
            tvTitle.setTextColor(
                context.getWidgetColor(screenMode)
            )

            // When parseUtcDateTime gives null, the text is set to null and the date line shows
            // nothing.
            tvCreatedDate.text = parseUtcDateTime(item.publishDate)?.getFullDateTimeFormat()
            tvCreatedDate.setTextColor(
                context.getWidgetColor(screenMode)
            )
            // Null when categories is null or empty; otherwise the first entry with its
            // surrounding whitespace removed.
            tvCategory.text = item.categories?.firstOrNull()?.trim()

            tvTitle.setCommonTextScale(textSize)
            tvCreatedDate.setTextScale(textSize, R.dimen.common_text_size_tiny_extra)

            root.setBackgroundColor(context.getCardBackgroundColor(screenMode))

            // Only the exact value "dark" picks the pink colours; every other mode uses the
            // theme's colorBlue attribute. The divider gets grey_6 in both branches.
            if (screenMode == "dark"){

                divider.setBackgroundColor(context.getColorCompat(R.color.grey_6))
                tvSerial.setTextColor(
                    context.getColorCompat(R.color.pink)
                )
                tvCategory.setTextColor(
                    context.getColorCompat(R.color.pink)
                )
                tvTopic.setTextColor(
                    context.getColorCompat(R.color.pink)
                )
            }else {

                divider.setBackgroundColor(context.getColorCompat(R.color.grey_6))
                tvSerial.setTextColor(
                    context.getAttrColor(R.attr.colorBlue)
                )

                tvCategory.setTextColor(
                    context.getAttrColor(R.attr.colorBlue)
                )
                tvTopic.setTextColor(
                    context.getAttrColor(R.attr.colorBlue)
                )

            }
            tvSerial.text = context.getString(R.string.search_suggestion_position, pos + 1)
            // This row always hides the topic and the dot separator, whatever the item holds.
            tvTopic.setVisibility(false)
            ivDot.setVisibility(false)
            // The listener is replaced on each bind so it captures the current item. It sends the
            // trimmed first category together with the item's url, and does nothing when there is
            // no category.
            tvCategory.setOnClickListener {
                item.categories?.firstOrNull()?.let {
                    onItemClickListener.onCategoryClick(it.trim(), item.url)
                }
            }
        }
    }

}
