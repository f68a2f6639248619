/*
 * Binds a straight banner story to a landing list row through a generated view binding. The
 * category's screenMode picks the dot colour and also overwrites story.dataSource, which a topic
 * click then copies onto the Topic before passing it to the landing click listener. Text sizes
 * come from the item rather than the story. The tag shows sponsored, video or gallery info, or is
 * hidden. Title and date colours follow the landing item's screenMode, while the tag background
 * follows the category's screenMode.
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
import com.valnedor.sg.channel8news.utils.getDateTextColor
import com.valnedor.sg.channel8news.utils.getDotImage
import com.valnedor.sg.channel8news.utils.getDurationTagBgDrawable
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.bumptech.glide.load.resource.bitmap.CenterInside as DefaultImageLoadListener
import unnamed.ItemStoryBannerStraightBinding

class BannerStraightStoryVH(
    view: View,
    private val onItemClickListener: LandingVH.OnLandingItemClickListener
): StoryVH(view, onItemClickListener) {
    /**
     * The views are looked up once per holder here, and every later displayBannerStraightStory
     * call reuses them.
     */
    private val binding = ItemStoryBannerStraightBinding.bind(view)

    override fun displayBannerStraightStory(item: BannerStraightStory) {
        val story = item.story
        this.story = story

        // This screenMode from the landing attribute drives the placeholder and the title and date
        // colours. The category's own screenMode is used separately for the dot colour and the tag
        // background.
        val screenMode = item.landingItemAttribute.screenMode

        binding.ivBanner.loadScaleTypeImageWithPlaceHolder(
            story.imageUrlForLandingPage, getPlaceholderImage(item.landingItemAttribute.screenMode),
            DefaultImageLoadListener()
        )

        // Each branch also writes story.dataSource on the shared Story object. "dark" gives
        // entertainment with pink, "green" gives so-young with green, and anything else, including
        // a null category, gives news with blue.
        val dotColor =
            when(story.category?.screenMode) {
                "dark" -> {
                    story.dataSource = "entertainment"
                    itemView.context.getAttrColor(R.attr.commonColorPink)
                }
                "green" -> {
                    story.dataSource = "so-young"
                    itemView.context.getAttrColor(R.attr.colorSoYoungGreen )
                }
                else -> {
                    story.dataSource = "news"
                    itemView.context.getAttrColor(R.attr.colorBlue )
                }
            }

        binding.groupCategoryTopic.bindGroupCategoryTopic(story.category, story.primaryTopic, dotColor, object: OnGroupCategoryTopicListener {
            override fun onCategoryClick(category: Category) {
                onItemClickListener.onItemClick(category)
            }

            override fun onTopicClick(topic: Topic) {
                // The branch above sets dataSource on every bind, so this check only fails if
                // something clears the field between bind and click. The topic then carries that
                // value as its theme to the listener.
                if (!story.dataSource.isNullOrEmpty()) {
                    topic.dataTheme = story.dataSource!!
                }
                onItemClickListener.onItemClick(topic)
            }

        })

        binding.tvTitle.setHtmlTextTrimmed(story.title)
        // Unlike the news banner, the sizes here come from item.textSize, not story.textSize.
        binding.tvTitle.setCommonTextScale(item.textSize)
        binding.groupCategoryTopic.group01.setCommonTextScaleTiny(item.textSize)
        binding.groupCategoryTopic.iv01.setImageResource(getDotImage(item.textSize))
        binding.groupCategoryTopic.group03.setCommonTextScaleTiny(item.textSize)
        binding.tvDuration.setCommonTextScaleTiny(item.textSize)

        binding.tvCreatedDate.text = story.releaseDate
        // showDate only toggles visibility; the date text is set either way.
        binding.tvCreatedDate.visibility = if (item.showDate) View.VISIBLE else View.GONE

        // A non-empty sponsorData wins over any media tag. Clearing the compound drawables removes
        // an icon left over from an earlier bind of this holder.
        if (!story.sponsorData.isNullOrEmpty() && story.sponsorData != "") {
            binding.tvDuration.text = context.getString(R.string.sponsored)
            binding.tvDuration.setCompoundDrawables(null,null,null,null)
            binding.tvDuration.visibility = View.VISIBLE
        } else {
            when {
                story.mediaType.isNullOrEmpty() -> {
                    binding.tvDuration.visibility = View.GONE
                }
                story.mediaType.equals("Video", ignoreCase = true) -> {
                    if (story.mediaDuration.isNullOrEmpty()){
                        binding.tvDuration.visibility = View.GONE
                    } else {
                        binding.tvDuration.visibility = View.VISIBLE
                        binding.tvDuration.text = story.mediaDuration
                        binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video_white,0,0,0)
                    }
                }
                story.mediaType.equals("Gallery", ignoreCase = true) -> {
                    if (story.mediaCount != null) {
                        // Only gallery counts above 1 show the tag, formatted through
                        // R.string.blank with the count minus one. A count of 3 passes 2, while
                        // null, 0 or 1 hide the tag.
                        if ((story.mediaCount != null && story.mediaCount != 0) && story.mediaCount!! > 1) {
                            binding.tvDuration.visibility = View.VISIBLE
                            binding.tvDuration.text = context.getString(R.string.blank, story.mediaCount!! -1)
                            binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gallery_small,0,0,0)
                        } else {
                            binding.tvDuration.visibility = View.GONE
                        }
                    } else {
                        binding.tvDuration.visibility = View.GONE
                    }
                }
                else -> {
                    // story doesn't have thumbnail, hide thumbnail layout.
                    binding.tvDuration.visibility = View.GONE
                }
            }

        }

        // The tag background is keyed on the category's screenMode, with an empty string when
        // there is no category. It is set after the text and visibility branch.
        binding.tvDuration.background = context.getDurationTagBgDrawable(
            story.category?.screenMode ?: ""
        )

        // Title and date colours are applied last and use the landing item's screenMode, not the
        // category's.
        binding.tvTitle.setTextColor(context.getWidgetColor(screenMode))
        binding.tvCreatedDate.setTextColor(context.getDateTextColor(screenMode))
    }

    companion object {
        val LAYOUT_ID = R.layout.item_story_banner_straight

        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnLandingItemClickListener): LandingVH {
            // Inflates the straight-banner layout and returns the holder typed as LandingVH for
            // the adapter.
            return BannerStraightStoryVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
        }
    }
}
