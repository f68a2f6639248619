/*
 * Binds one CIA data item into a horizontal card held by a RecyclerView. The create factory
 * inflates HorizontalVhBinding and pairs it with a click listener, and bind then fills the
 * thumbnail, category chips, title, duration and publish date. The placeholder, highlight, text
 * and background colours all come from screenMode. The root view, the category chips and the topic
 * chips all send the item, converted by toItemCIA, to the one onItemClick callback. Nothing is
 * cached between binds, so each call sets the listeners, margins and colours again on the recycled
 * view.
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
import com.valnedor.sg.channel8news.utils.getMainBackgroundColor
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.parseUtcDateTime
import com.valnedor.sg.channel8news.utils.showDurationVideo
import com.bumptech.glide.load.resource.bitmap.CenterInside as DefaultImageLoadListener
import unnamed.HorizontalVhBinding

/**
 * Card for one CIA item. Every tap target on it opens the same item.
 */
class HorizontalVH(private val binding: HorizontalVhBinding, private val onItemClick: LandingVH.OnLandingItemClickListener) : RecyclerView.ViewHolder(binding.rootView), CIAItemVH {

    companion object {

        /**
         * Inflates the binding against parent and wraps it with the listener, so callers build
         * holders through this factory rather than the constructor.
         */
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            onItemClick: LandingVH.OnLandingItemClickListener
        ): HorizontalVH {
            return HorizontalVH(HorizontalVhBinding.inflate(inflater, parent), onItemClick)
        }
    }

    /**
     * The duration view is always given 0 here, whatever the item holds.
     */
    override fun bind(item: CIADataItem, screenMode: String , landingItemAttribute: LandingItemAttribute?) {
        binding.rootView.setOnClickListener {
            onItemClick.onItemClick(item.toItemCIA())
        }
        (binding.rootView.layoutParams as RecyclerView.LayoutParams).apply {
            // The cast needs the root view to carry RecyclerView.LayoutParams. Both margins are
            // set on every bind, so recycled cards keep the same vertical spacing.
            topMargin = binding.rootView.resources.getDimensionPixelOffset(R.dimen.common_space_x3)
            bottomMargin = binding.rootView.resources.getDimensionPixelOffset(R.dimen.common_space_x3)
        }
        //thumbnail
        binding.thumbnail.loadScaleTypeImageWithPlaceHolder(
            item.thumbnail,
            getPlaceholderImage(screenMode),
            DefaultImageLoadListener()
        )
        //category group
        val (categories, topics) = item.categories?.map { Category(name = it) } to emptyList<Topic>()
        // Categories come from the item's category names, and the topic list is always empty. A
        // null item.categories passes null here, not an empty list.
        binding.groupCategory.bindGroupCategoryTopicShowAll(
            categories,
            topics,
            binding.rootView.context.getHighlightColor(screenMode),
            object : OnGroupCategoryTopicListener {
                // Category and topic taps open the item itself, not the tapped category or topic.
                override fun onCategoryClick(category: Category) {
                    onItemClick.onItemClick(item.toItemCIA())
                }

                override fun onTopicClick(topic: Topic) {
                    onItemClick.onItemClick(item.toItemCIA())
                }

            })
        // setHtmlTextTrimmed treats the title as HTML. Its colour is set separately from the
        // widget colour for screenMode.
        binding.title.setHtmlTextTrimmed(item.title)
        binding.title.setTextColor(binding.rootView.context.getWidgetColor(screenMode))
        //Duration
        binding.duration.showDurationVideo(0)
        binding.publishDate.apply {
            // A publishDate that does not parse leaves the text null, so nothing is shown.
            text = parseUtcDateTime(item.publishDate)?.getFullDateTimeFormat()
            setTextColor(binding.rootView.context.getWidgetColor(screenMode))
        }
        // The background is set on every bind, so a recycled card always takes the colour for the
        // current screenMode.
        binding.rootView.setBackgroundColor(binding.rootView.context.getMainBackgroundColor(screenMode))
    }
}
