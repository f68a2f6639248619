/*
 * Binds a ThumbnailNewsStory into the left-thumbnail news row. displayThumbnailNewsStory stores
 * the story for the base class's row click, then sets colors by category and screen mode, scales
 * text to the story's text size, loads the thumbnail, and wires category and topic taps to the
 * same listener. It also writes the story's dataSource as news or entertainment, which the topic
 * tap later copies onto the topic. A final tag shows, in priority order, a sponsored label, a
 * video duration, a gallery count, or nothing.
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
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getDotImage
import com.valnedor.sg.channel8news.utils.getDurationTagBgDrawable
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.isTablet
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2

import java.util.Locale

import com.bumptech.glide.load.resource.bitmap.CenterInside as DefaultImageLoadListener
import unnamed.ThumbnailNewsStoryBinding

class ThumbnailNewsStoryVH(
    view: View,
    private val onItemClickListener: OnLandingItemClickListener
) : StoryVH(view, onItemClickListener) {

    companion object {
        val LAYOUT_ID = R.layout.item_story_thumbnail_left_news

        fun create(
            parent: ViewGroup,
            onItemClickListener: OnLandingItemClickListener
        ): LandingVH {
            return ThumbnailNewsStoryVH(
                parent.inflate(LAYOUT_ID, false),
                onItemClickListener
            )
        }
    }

    /**
     * Bound once per holder; every bind reuses these view references.
     */
    private val binding = ThumbnailNewsStoryBinding.bind(view)

    /**
     * Lets the nullable category be tested directly; a null category counts as not SoYoung.
     */
    private fun Category?.isSoYoung(): Boolean {
        return this?.isSoYoung() ?: false
    }

    override fun displayThumbnailNewsStory(item: ThumbnailNewsStory) {
        val story = item.story
        // Kept in the base class so a tap on the whole row reports this story.
        this.story = story

        binding.apply {
            val isSoYoung = story.category.isSoYoung()
            // SoYoung stories get the green accent, all others the dark-blue/bright-blue attribute
            // color.
            val bannerColor = if (isSoYoung) {
                root.context.getAttrColor(R.attr.colorSoYoungGreen)
            } else {
                root.context.getAttrColor(R.attr.colorBlueDark2BrightBlue)
            }
            accentBar.setBackgroundColor(bannerColor)
            // Only tablets get this background; on phones it is not touched.
            if (root.context.isTablet()) {
                tabletBackground.setBackgroundColor(root.context.getAttrColor(R.attr.colorWhite2Black))
            }
            title.setTextColor(root.context.getAttrColor(R.attr.textColorBlack2White))

            date.setTextColor(root.context.getAttrColor(R.attr.textColorBlack2White))
            title.setHtmlTextTrimmed(story.title)
            title.setCommonTextScaleX2(story.textSize)
            groupCategoryTopic.dot.setImageResource(getDotImage(story.textSize))
            groupCategoryTopic.category.setCommonTextScaleTiny(story.textSize)
            groupCategoryTopic.topic.setCommonTextScaleTiny(story.textSize)
            durationTag.setCommonTextScaleTiny(story.textSize)
            date.text = story.releaseDate

            // A missing category gives false, so such stories are labelled entertainment below.
            val isNews = story.category?.isNotVibes() ?: false

            // Lowercased with Locale.ROOT so, for example, "Dark" matches "dark"; null or any
            // other value falls back to blue.
            val screenMode = story.category?.screenMode?.lowercase(Locale.ROOT)


            val tagColor = when (screenMode) {
                "green" -> root.context.getAttrColor(R.attr.colorSoYoungGreen)
                "dark" -> root.context.getColor(R.color.pink)
                else -> root.context.getAttrColor(R.attr.colorBlue)
            }

            // Mutates the Story object itself; the topic listener below reads this value when
            // tapped.
            if (!isNews)
                story.dataSource = "entertainment"
            else story.dataSource = "news"

            // The placeholder uses the raw screenMode, not the lowercased value used for the tag
            // color.
            thumbnail.loadScaleTypeImageWithPlaceHolder(
                story.imageUrlForLandingPage,
                placeholder = getPlaceholderImage(story.category?.screenMode),
                bitmapTransformation = DefaultImageLoadListener()
            )

            groupCategoryTopic.bindGroupCategoryTopic(
                story.category,
                story.primaryTopic,
                tagColor,
                object : OnGroupCategoryTopicListener {
                    override fun onCategoryClick(category: Category) {
                        onItemClickListener.onItemClick(category)
                    }

                    override fun onTopicClick(topic: Topic) {
                        // Copies the news/entertainment label onto the topic before reporting the
                        // tap.
                        if (story.dataSource.isNullOrEmpty().not())
                            topic.dataTheme = story.dataSource

                        onItemClickListener.onItemClick(topic)
                    }
                }
            )
            // Taken from the item's attribute, not from the story's category.
            durationTag.background = root.context.getDurationTagBgDrawable(item.landingItemAttribute.screenMode)

            // Sponsorship wins over media type; compound drawables are cleared so no video or
            // gallery icon stays from an earlier bind.
            if (story.sponsorData.isNullOrEmpty().not() && story.sponsorData != "") {
                durationTag.text = root.context.getString(R.string.sponsored)
                durationTag.setCompoundDrawables(null, null, null, null)
                durationTag.visibility = View.VISIBLE
            } else if (story.mediaType.isNullOrEmpty().not()) {
                // Compared ignoring case; a video with no duration hides the tag.
                if (story.mediaType.equals("Video", true)) {
                    if (story.mediaDuration.isNullOrEmpty()) {
                        binding.durationTag.visibility = View.GONE
                    } else {
                        binding.durationTag.visibility = View.VISIBLE
                        durationTag.text = story.mediaDuration
                        durationTag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video_white, 0, 0, 0)
                    }
                } else if (story.mediaType.equals("Gallery", true)) {
                    if (story.mediaCount != null) {
                        // Shows one less than the count: mediaCount 5 shows 4, while 1, 0 or null
                        // hide the tag.
                        if (story.mediaCount != 0 && story.mediaCount!! > 1) {
                            binding.durationTag.visibility = View.VISIBLE
                            durationTag.text = root.context.getString(R.string.blank, story.mediaCount!! - 1)
                            durationTag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gallery_small, 0, 0, 0)
                        } else
                            binding.durationTag.visibility = View.GONE
                    } else
                        binding.durationTag.visibility = View.GONE
                } else
                    binding.durationTag.visibility = View.GONE

            } else {
                // Every branch sets the tag's visibility, so a recycled row never keeps a stale
                // tag.
                binding.durationTag.visibility = View.GONE
            }
        }
    }
}
