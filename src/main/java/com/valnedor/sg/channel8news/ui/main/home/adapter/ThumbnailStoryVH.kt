/*
 * Binds a ThumbnailStory into the thumbnail-left landing row: theme colours, the category/topic
 * chip group, the image, scaled text and a corner tag. displayThumbnailStory first points the
 * inherited story field at this row's story. It then resolves colours, forwards chip taps to the
 * shared OnLandingItemClickListener, loads the image and scales each text view from
 * story.textSize. The durationTag is chosen in priority order: sponsored label, then video
 * duration, then gallery count, otherwise hidden. create inflates LAYOUT_ID and returns the holder
 * typed as LandingVH.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.ui.common.adapter.OnGroupCategoryTopicListener
import com.valnedor.sg.channel8news.ui.common.adapter.bindGroupCategoryTopic
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingVH.OnLandingItemClickListener
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getDurationTagBgDrawable
import com.valnedor.sg.channel8news.utils.getDotImage
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.bumptech.glide.load.resource.bitmap.CenterInside as DefaultImageLoadListener
import unnamed.ThumbnailStoryBinding

class ThumbnailStoryVH(
    view: View,
    private val onItemClickListener: OnLandingItemClickListener
) : StoryVH(view, onItemClickListener) {
    private val binding = ThumbnailStoryBinding.bind(view)

    override fun displayThumbnailStory(item: ThumbnailStory) {
        val story = item.story
        // A recycled holder would otherwise keep the previous row's story in the StoryVH field.
        this.story = story
        with(binding) {
            // Colours are resolved from theme attributes on every bind, so a recycled view always
            // takes the current theme's values.
            backgroundView.setBackgroundColor(
                itemView.context.getAttrColor(R.attr.colorBlueDark2BrightBlue)
            )
            title.setTextColor(itemView.context.getAttrColor(R.attr.textColorBlack2White))
            releaseDate.setTextColor(itemView.context.getAttrColor(R.attr.textColorBlack2White))

            // The `== true` turns a null category into false, so a story without a category gets
            // the pink accent, the same as a Vibes story.
            val isNotVibes = story.category?.isNotVibes() == true
            val colorId: Int = if (isNotVibes) {
                itemView.context.getAttrColor(R.attr.colorBlue)
            } else {
                view.context.getColor(R.color.pink)
            }

            groupBinding.container.isVisible = true
            // Both chip taps go to onItemClick on the row listener, passing the tapped Category or
            // Topic object itself.
            groupBinding.bindGroupCategoryTopic(
                story.category,
                story.primaryTopic,
                colorId,
                object : OnGroupCategoryTopicListener {
                    override fun onCategoryClick(category: Category) {
                        onItemClickListener.onItemClick(category)
                    }

                    override fun onTopicClick(topic: Topic) {
                        onItemClickListener.onItemClick(topic)
                    }
                }
            )

            // The placeholder follows the story's category screenMode; a null category passes null
            // to getPlaceholderImage.
            thumbnail.loadScaleTypeImageWithPlaceHolder(
                story.imageUrlForLandingPage,
                getPlaceholderImage(story.category?.screenMode),
                DefaultImageLoadListener()
            )
            title.setHtmlTextTrimmed(story.title)
            // Every size derives from the same story.textSize: the title uses the X2 scale, the
            // chips and tag the tiny scale, and the separator dot image is picked to match.
            title.setCommonTextScaleX2(story.textSize)
            groupBinding.dot.setImageResource(getDotImage(story.textSize))
            groupBinding.category.setCommonTextScaleTiny(story.textSize)
            groupBinding.topic.setCommonTextScaleTiny(story.textSize)
            durationTag.setCommonTextScaleTiny(story.textSize)
            releaseDate.text = story.releaseDate

            // Each branch below sets the tag's visibility explicitly, so a recycled row never
            // keeps the previous story's tag.
            durationTag.apply {
                // The tag background follows the item attribute's screenMode, not the story's
                // category as the placeholder does.
                background = this@ThumbnailStoryVH.context.getDurationTagBgDrawable(item.landingItemAttribute.screenMode)
                // Sponsorship wins over media type: any non-empty sponsorData shows the sponsored
                // label and clears all four compound drawables, even for a video.
                if (!story.sponsorData.isNullOrEmpty() && story.sponsorData != "") {
                    text = this@ThumbnailStoryVH.context.getString(R.string.sponsored)
                    setCompoundDrawables(null, null, null, null)
                    isVisible = true
                } else if (!story.mediaType.isNullOrEmpty()) {
                    when {
                        // A video with a null or empty duration falls through to the else branch
                        // and hides the tag.
                        story.mediaType.equals("Video", ignoreCase = true)
                                && !story.mediaDuration.isNullOrEmpty()
                        -> {
                            binding.durationTag.isVisible = true
                            text = story.mediaDuration
                            setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_video_white,
                                0,
                                0,
                                0
                            )
                        }
                        story.mediaType.equals("Gallery", ignoreCase = true) -> {
                            // Without a media count the tag is hidden
                            val mediaCount = story.mediaCount
                            if (mediaCount != null) {
                                // Example: mediaCount 5 formats the string with 4 and shows the
                                // gallery icon; a count of 1 or 0 takes the else branch and hides
                                // the tag.
                                if (mediaCount != 0 && mediaCount > 1) {
                                    binding.durationTag.isVisible = true
                                    text = this@ThumbnailStoryVH.context
                                        .getString(R.string.blank, mediaCount - 1)
                                    setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.ic_gallery_small,
                                        0,
                                        0,
                                        0
                                    )
                                } else {
                                    binding.durationTag.isGone = true
                                }
                            } else {
                                binding.durationTag.isGone = true
                            }
                        }
                        else -> binding.durationTag.isGone = true
                    }
                } else {
                    // No sponsor and a null or empty media type: the tag is hidden.
                    binding.durationTag.isGone = true
                }
            }
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.item_story_thumbnail_left
        fun create(
            parent: ViewGroup,
            itemClickListener: OnLandingItemClickListener
        ): LandingVH {
            // Inflated unattached (false), leaving the RecyclerView to add the view to the parent.
            val view = parent.inflate(LAYOUT_ID, false)
            return ThumbnailStoryVH(view, itemClickListener)
        }
    }
}
