/*
 * Binds one CIA data item into a row with a left thumbnail, category chips, a title, a duration
 * and a publish date, and colours the text and placeholder by screen mode. create inflates the row
 * layout and wraps it in a binding. bind then sets every view, click handlers included, on each
 * call. Every click, whether on the row, a category or a topic, reports the same item.toItemCIA()
 * to the listener.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.CIADataItem
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.model.toItemCIA
import com.valnedor.sg.channel8news.ui.common.adapter.OnGroupCategoryTopicListener
import com.valnedor.sg.channel8news.ui.common.adapter.bindGroupCategoryTopicShowAll
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getFullDateTimeFormat
import com.valnedor.sg.channel8news.utils.getHighlightColor
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.parseUtcDateTime
import com.valnedor.sg.channel8news.utils.showDurationVideo
import com.bumptech.glide.load.resource.bitmap.CenterInside as DefaultImageLoadListener
import unnamed.ThumbnailLeftNewsBinding

class VerticalVH(
    private val binding: ThumbnailLeftNewsBinding,
    private val onItemClick: LandingVH.OnLandingItemClickListener,
) : RecyclerView.ViewHolder(binding.root), CIAItemVH {

    override fun bind(item: CIADataItem, screenMode: String, landingItemAttribute: LandingItemAttribute?) {
        binding.root.setOnClickListener {
            onItemClick.onItemClick(item.toItemCIA())
        }
        // The placeholder shown while loading depends on screenMode, and a CenterInside instance
        // is passed as the listener argument.
        binding.thumbnail.loadScaleTypeImageWithPlaceHolder(
            url = item.thumbnail,
            placeholder = getPlaceholderImage(screenMode),
            listener = DefaultImageLoadListener()
        )
        binding.groupCategoryTopic.bindGroupCategoryTopicShowAll(
            categories = item.categories?.map { name ->
                Category(title = name)
            },
            topics = emptyList(),
            lineColor = binding.root.context.getHighlightColor(screenMode),
            onItemClickListener = object : OnGroupCategoryTopicListener {
                override fun onCategoryClick(category: Category) {
                    onItemClick.onItemClick(item.toItemCIA())
                }

                override fun onTopicClick(topic: Topic) {
                    onItemClick.onItemClick(item.toItemCIA())
                }
            }
        )
        (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
            leftMargin = binding.root.resources.getDimensionPixelOffset(R.dimen.common_space_x3)
            rightMargin = binding.root.resources.getDimensionPixelOffset(R.dimen.common_space_x3)
        }
        binding.title.setHtmlTextTrimmed(item.title)
        binding.title.setTextColor(binding.root.context.getWidgetColor(screenMode))
        // Every row passes a zero duration, whatever the item holds.
        binding.durationView.showDurationVideo(0L)
        // When parseUtcDateTime returns null, the safe call sets the text to null, so a recycled
        // row shows no date instead of a stale one.
        binding.publishDate.text =
            parseUtcDateTime(item.publishDate)?.getFullDateTimeFormat()
        binding.publishDate.setTextColor(binding.root.context.getWidgetColor(screenMode))
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            onItemClick: LandingVH.OnLandingItemClickListener
        ) =
            VerticalVH(
                ThumbnailLeftNewsBinding.bind(
                    inflater.inflate(
                        R.layout.item_story_thumbnail_left_news,
                        parent,
                        false
                    )
                ), onItemClick = onItemClick
            )
    }
}
