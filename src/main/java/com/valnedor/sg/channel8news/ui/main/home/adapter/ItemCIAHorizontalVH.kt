/*
 * Binds one content item inside a horizontal strip, filling the thumbnail, category row, title,
 * publish date and a background chosen from the item's screen mode. A tap on the row converts the
 * data with toItemCIA and hands it to the landing listener. A tap on a category or topic sends a
 * pair instead: the category looked up by name and screen mode, plus the item's url. Every text
 * size on the row is derived from the single item.textSize value. Each call to
 * displayCIAHorizontal rewires the click handlers, so they always act on the item most recently
 * bound.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.model.toItemCIA
import com.valnedor.sg.channel8news.ui.common.adapter.OnGroupCategoryTopicListener
import com.valnedor.sg.channel8news.ui.common.adapter.bindGroupCategoryTopicShowAll
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getDotImage
import com.valnedor.sg.channel8news.utils.getFullDateTimeFormat
import com.valnedor.sg.channel8news.utils.getHighlightColor
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.parseUtcDateTime
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.valnedor.sg.channel8news.utils.showDurationVideo
import com.bumptech.glide.load.resource.bitmap.CenterInside as DefaultImageLoadListener
import unnamed.HorizontalVhBinding

class ItemCIAHorizontalVH(
    private val binding: HorizontalVhBinding,
    private val onItemClickListener: LandingVH.OnLandingItemClickListener,
) : LandingVH(binding.root) {

    companion object {
        val LAYOUT_ID = R.layout.item_cia_horizontal

        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnLandingItemClickListener): LandingVH {
            val binding = HorizontalVhBinding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent)
            return ItemCIAHorizontalVH(binding, itemClickListener)
        }
    }

    override fun displayCIAHorizontal(item: CIAHorizontalDataItem) {
        super.displayCIAHorizontal(item)
        // The lambda captures this call's item, so a recycled holder reports its current item
        // rather than the one it was first bound to.
        binding.root.setOnClickListener { onRowClick(this, item, it) }
        binding.thumbnail.loadScaleTypeImageWithPlaceHolder(
            item.ciaDataItem.thumbnail,
            getPlaceholderImage(item.landingItemAttribute.screenMode),
            DefaultImageLoadListener()
        )

        binding.groupCategoryTopic.apply {
            // A null categories list is passed on as null rather than as an empty list. Topics are
            // always given as an empty list here.
            bindGroupCategoryTopicShowAll(
                item.ciaDataItem.categories?.map { Category(name = it) },
                emptyList(),
                binding.root.context.getHighlightColor(item.landingItemAttribute.screenMode),
                object : OnGroupCategoryTopicListener {
                    // A null category name becomes an empty string for the lookup, and a null url
                    // becomes an empty string as the pair's second element.
                    override fun onCategoryClick(category: Category) {
                        onItemClickListener.onItemClick(
                            getCategoryByName(
                                category.name ?: "",
                                item.landingItemAttribute.screenMode
                            ) to (item.ciaDataItem.url ?: "")
                        )
                    }

                    // Topics are resolved through the same name-to-category lookup as categories,
                    // so both kinds of tap produce the same pair shape.
                    override fun onTopicClick(topic: Topic) {
                        onItemClickListener.onItemClick(
                            getCategoryByName(
                                topic.name ?: "",
                                item.landingItemAttribute.screenMode
                            ) to (item.ciaDataItem.url ?: "")
                        )
                    }
                })
        }
        binding.title.setHtmlTextTrimmed(item.ciaDataItem.title)

        // The title uses the X2 scale, while the category, topic and duration use the Tiny scale,
        // all from the same textSize. The dot image is also chosen from textSize, so it keeps in
        // step with the text.
        binding.title.setCommonTextScaleX2(item.textSize)
        binding.groupCategoryTopic.dot.setImageResource(getDotImage(item.textSize))
        binding.groupCategoryTopic.category.setCommonTextScaleTiny(item.textSize)
        binding.groupCategoryTopic.topic.setCommonTextScaleTiny(item.textSize)
        binding.duration.setCommonTextScaleTiny(item.textSize)

        binding.title.setTextColor(
            binding.root.context.getWidgetColor(
                item.landingItemAttribute.screenMode
            )
        )
        binding.duration.showDurationVideo(0)
        binding.publishDate.apply {
            // If parseUtcDateTime yields null, the text is set to null and the date view shows
            // nothing.
            text = parseUtcDateTime(item.ciaDataItem.publishDate)?.getFullDateTimeFormat()
            setTextColor(
                binding.root.context.getWidgetColor(
                    item.landingItemAttribute.screenMode
                )
            )
        }

        binding.root.apply {
            setBackgroundColor(
                context.getColorCompat(
                    if (item.landingItemAttribute.screenMode == "light") {
                        R.color.white
                    } else {
                        R.color.black_1
                    }
                )
            )
        }
    }

    /**
     * The listener is read from vh rather than this; the only caller passes this.
     */
    private fun onRowClick(
        vh: ItemCIAHorizontalVH,
        item: CIAHorizontalDataItem,
        view: View
    ) {
        val itemCIA = item.ciaDataItem.toItemCIA()
        vh.onItemClickListener.onItemClick(itemCIA)
    }
}
