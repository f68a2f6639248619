/*
 * Shows a TopVibesStory as an image, a title and a category/topic row, with every tap sent to the
 * shared OnLandingItemClickListener. The binding is made once from the holder's view; each bind
 * then sets the image and title, scales the texts and dot to the story's textSize, and fills the
 * category/topic row through bindGroupCategoryTopic. create inflates item_top_vibes_story and
 * wraps it in this holder.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.ui.common.adapter.OnGroupCategoryTopicListener
import com.valnedor.sg.channel8news.ui.common.adapter.bindGroupCategoryTopic
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.getDotImage
import com.bumptech.glide.load.resource.bitmap.CenterInside as DefaultImageLoadListener
import unnamed.TopVibesStoryBinding

class TopVibesStoryVH(
    view: View,
    private val onItemClickListener: LandingVH.OnLandingItemClickListener
) : LandingVH(view) {

    private val binding = TopVibesStoryBinding.bind(view)

    override fun displayTopVibesStory(item: TopVibesStory) {
        val binding = this.binding
        val story = item.story
        // A tap anywhere on the card sends the story itself; topic and category taps are wired
        // below.
        itemView.setOnClickListener { onItemClickListener.onItemClick(story) }
        binding.apply {
            ivImage.loadScaleTypeImageWithPlaceHolder(
                story.imageUrlForLandingPage,
                getPlaceholderImage("dark"),
                DefaultImageLoadListener()
            )
            tvTitle.setHtmlTextTrimmed(story.title)
            tvTitle.setCommonTextScale(story.textSize)
            // Topic, dot and category are sized to textSize before bindGroupCategoryTopic fills
            // them, so the dot image matches the tiny text scale.
            groupCategoryTopic.tvTopic.setCommonTextScaleTiny(story.textSize)
            groupCategoryTopic.ivDot.setImageResource(getDotImage(story.textSize))
            groupCategoryTopic.tvCategory.setCommonTextScaleTiny(story.textSize)
            // The row gets the story's category and primary topic with white text, and its topic
            // and category taps go to the shared listener.
            groupCategoryTopic.bindGroupCategoryTopic(
                story.category,
                story.primaryTopic,
                context.getColor(R.color.white),
                object : OnGroupCategoryTopicListener {
                    override fun onTopicClick(topic: Topic) {
                        onItemClickListener.onItemClick(topic)
                    }

                    override fun onCategoryClick(category: Category) {
                        onItemClickListener.onItemClick(category)
                    }
                },
                false
            )
        }
    }

    companion object {
        /**
         * Equal to TopVibesStory.type, so the item and this holder name the same layout.
         */
        val LAYOUT_ID = R.layout.item_top_vibes_story
        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnLandingItemClickListener): LandingVH {
            val view =
                parent.inflate(LAYOUT_ID, false)
            return TopVibesStoryVH(view, itemClickListener)
        }
    }
}
