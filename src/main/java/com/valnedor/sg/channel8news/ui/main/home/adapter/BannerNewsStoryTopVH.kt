/*
 * Binds a BannerNewsStoryTop to the top news banner view. create inflates the layout, construction
 * resolves its views into a binding, and displayIn later calls displayBannerNewsTopStory. Binding
 * loads the image and sets and scales the title along with the category/topic group. It then binds
 * that group with a colour and with click callbacks that forward a tapped Category or Topic to the
 * same listener StoryVH receives, and finally chooses the duration tag content. Unlike the indent
 * holder, this class keeps the listener as a field so those callbacks can reach it.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.ui.common.adapter.OnGroupCategoryTopicListener
import com.valnedor.sg.channel8news.ui.common.adapter.bindGroupCategoryTopic
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getDotImage
import com.valnedor.sg.channel8news.utils.getDurationTagBgDrawable
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny

import unnamed.BannerNewsStoryTopBinding
import com.bumptech.glide.load.resource.bitmap.CenterInside as DefaultImageLoadListener
import unnamed.GroupCategoryTopicBinding

class BannerNewsStoryTopVH(view: View, private val onItemClickListener: LandingVH.OnLandingItemClickListener) :
    StoryVH(view, onItemClickListener) {

    /**
     * Resolved at construction, so missing views fail when create runs.
     */
    private val binding = createBinding(view)

    override fun displayBannerNewsTopStory(item: BannerNewsStoryTop) {
        val story = item.story

        this.story = story

        with(binding) {
            ivBanner.loadScaleTypeImageWithPlaceHolder(
                story.imageUrlForLandingPage,
                getPlaceholderImage(item.landingItemAttribute.screenMode),
                DefaultImageLoadListener())
            tvTitle.setHtmlTextTrimmed(story.title)
            // The title uses setCommonTextScale here, while the category, topic and tag use the
            // tiny scale; the dot image is also chosen by text size.
            tvTitle.setCommonTextScale(story.textSize)

            with(groupCategoryTopic) {
                tvCategory.setCommonTextScaleTiny(story.textSize)
                ivDot.setImageResource(getDotImage(story.textSize))
                tvTopic.setCommonTextScaleTiny(story.textSize)
            }
            tvDuration.setCommonTextScaleTiny(story.textSize)

            // Stories outside vibes use blue; vibes or uncategorised stories use pink
            val colorId = view.context.getColor(R.color.blue)

            // This is null when the story has no category; only an exact true selects blue below,
            // so null and false both fall through to pink.
            val isVibesCategory = story.category?.isNotVibes()

            this.groupCategoryTopic.bindGroupCategoryTopic(
                story.category,
                story.primaryTopic,
                if (isVibesCategory == true) colorId else view.context.getColor(R.color.pink),
                object : OnGroupCategoryTopicListener {
                    override fun onCategoryClick(category: Category) {
                        onItemClickListener.onItemClick(category)
                    }

                    override fun onTopicClick(topic: Topic) {
                        onItemClickListener.onItemClick(topic)
                    }
                })
            // The tag background follows the screen mode, like the banner placeholder.
            tvDuration.background = context.getDurationTagBgDrawable(item.landingItemAttribute.screenMode)

            // The duration tag shows sponsorship, video length or the number of further gallery images
            if (!story.sponsorData.isNullOrEmpty() && story.sponsorData != "") {
                // Sponsorship takes precedence over media type; clearing the compound drawables
                // drops a video or gallery icon left by an earlier binding of this reused view.
                binding.tvDuration.text = context.getString(R.string.sponsored)
                binding.tvDuration.setCompoundDrawables(null, null, null, null)
                binding.tvDuration.visibility = View.VISIBLE
            } else if (!story.mediaType.isNullOrEmpty()) {
                // Case-insensitive match; a video without a duration hides the tag instead of
                // showing an empty label.
                if (story.mediaType.equals("Video", ignoreCase = true)) {
                    if (!story.mediaDuration.isNullOrEmpty()) {
                        binding.tvDuration.visibility = View.VISIBLE
                        binding.tvDuration.text = story.mediaDuration
                        binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video_white, 0, 0, 0)
                    } else {
                        binding.tvDuration.visibility = View.GONE
                    }
                } else if (story.mediaType.equals("Gallery", ignoreCase = true)) {
                    // The gallery tag appears only when mediaCount is above 1 and shows one less,
                    // e.g. 3 images format the string with 2; null, 0 or 1 hides it.
                    if (story.mediaCount != null) {
                        val mediaCount = story.mediaCount

                        if (mediaCount != null) {
                            if (mediaCount != 0 && mediaCount > 1) {
                                binding.tvDuration.visibility = View.VISIBLE
                                binding.tvDuration.text = context.getString(R.string.blank, mediaCount - 1)
                                binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gallery_small, 0, 0, 0)
                            } else {
                                binding.tvDuration.visibility = View.GONE
                            }
                        }
                    } else {
                        binding.tvDuration.visibility = View.GONE
                    }
                } else {
                    // Any unrecognised media type hides the tag.
                    binding.tvDuration.visibility = View.GONE
                }
            } else {
                // A null or empty mediaType hides the tag too; every path sets visibility, so
                // reused views show no stale tag.
                binding.tvDuration.visibility = View.GONE
            }
        }
    }

    /**
     * Same lookup as the indent holder, except that the category/topic group becomes a nested
     * binding made with GroupCategoryTopicBinding.bind; checks run in order and throw
     * NullPointerException naming the first missing ID.
     */
    private fun createBinding(view: View): BannerNewsStoryTopBinding {
        var foundViewById: View? = view.findViewById(R.id.group_category_topic)

        val groupCategoryTopic: GroupCategoryTopicBinding? =
            if (foundViewById != null) {
                GroupCategoryTopicBinding.bind(foundViewById)
            } else {
                null
            }

        val ivBanner: ShapeableImageView? = view.findViewById(R.id.iv_banner)

        val tvDuration: TextView? = view.findViewById(R.id.tv_duration)

        val tvTitle: TextView? = view.findViewById(R.id.tv_title)


        if (groupCategoryTopic == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.group_category_topic)}")
        }

        if (ivBanner == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_banner)}")
        }

        if (tvDuration == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_duration)}")
        }

        if (tvTitle == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_title)}")
        }

        // The layout root must be a CardView
        view as CardView

        // Only reached when the root is a CardView; otherwise the cast above throws
        // ClassCastException.
        return BannerNewsStoryTopBinding(
            groupCategoryTopic,
            ivBanner,
            tvDuration,
            tvTitle
        )
    }

    companion object {
        val LAYOUT_ID = R.layout.item_story_banner_news_top

        /**
         * Inflates LAYOUT_ID, which equals BannerNewsStoryTop's type, and returns the holder typed
         * as LandingVH.
         */
        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnLandingItemClickListener): LandingVH = BannerNewsStoryTopVH(
            parent.inflate(LAYOUT_ID, false),
            itemClickListener
        )
    }
}
