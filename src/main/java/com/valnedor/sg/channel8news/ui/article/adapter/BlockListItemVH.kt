/*
 * Fills one story row of a list from a StoryResponse and reports taps on the row, its category tag
 * and its topic tag to an OnItemClickListener. bind stores the story in a field and sets
 * thumbnail, title, date, tags, colours and text scale for the given screen mode and TextSize. The
 * click handlers, wired once in init, read that field, so taps before the first bind do nothing.
 * The duration tag is set last: a sponsor label wins, then a video length or a gallery count,
 * otherwise the tag is hidden.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.network.response.CategoryResponse
import com.valnedor.sg.channel8news.content.network.response.StoryResponse
import com.valnedor.sg.channel8news.content.network.response.TopicResponse
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.getCardBackgroundColor
import com.valnedor.sg.channel8news.utils.getDurationTagBgDrawable
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setTextScale
import com.valnedor.sg.channel8news.utils.showDurationVideo
import unnamed.ArticleItemBinding

class BlockListItemVH(view: View, private val onItemClickListener: OnItemClickListener) :
    BaseVH(view) {

    private val binding = ArticleItemBinding.bind(itemView)

    /**
     * Replaced on every bind so a recycled holder's click handlers act on the story now shown;
     * null until the first bind.
     */
    private var story: StoryResponse? = null

    init {
        // Listeners are attached once per holder rather than per bind, and they go through the
        // story field instead of capturing an item.
        itemView.setOnClickListener { onStoryClicked() }
        binding.tvCategory.setOnClickListener { onCategoryTagClicked() }
        binding.tvTopic.setOnClickListener { onTopicTagClicked() }
    }

    fun bind(item: StoryResponse, screenMode: String, textSize: TextSize) {
        story = item
        val imageUrl = item.mediaResponse?.imageCollection?.image16x9

        binding.apply {
            ivThumbnail.loadScaleTypeImageWithPlaceHolder(
                imageUrl,
                getPlaceholderImage(screenMode)
            )
            tvTitle.setHtmlTextTrimmed(item.title)

            // Set content color based on theme
            tvTitle.setTextColor(context.getWidgetColor(screenMode))
            tvDuration.showDurationVideo(0)
            tvCreatedDate.text = item.releaseDate
            tvCreatedDate.setTextColor(context.getWidgetColor(screenMode))
            // The label shows the first category, while the style below is picked from the last;
            // with a single category both are the same.
            tvCategory.text = item.categories?.firstOrNull()?.getThemeBasedName()
            tvTopic.text = item.topicTitle
            tvTitle.setCommonTextScale(textSize)
            tvCreatedDate.setTextScale(textSize, R.dimen.common_text_size_tiny_extra)

            val category = item.categories?.lastOrNull()

            // Set style based on category and screen mode
            when {
                category?.isNews() == true && screenMode == "light" -> {
                    tvCategory.setTextAppearance(R.style.CommonTextAppearance_Tiny_Light_Blue)
                    tvTopic.setTextAppearance(R.style.CommonTextAppearance_Tiny_Light_Blue)
                    ivDot.setColorFilter(context.getAttrColor(R.attr.colorBlue))
                }
                category?.isSoYoung() == true || screenMode == "green" -> {
                    tvCategory.setTextAppearance(R.style.CommonTextAppearance_Tiny_Light_Green)
                    tvTopic.setTextAppearance(R.style.CommonTextAppearance_Tiny_Light_Green)
                    ivDot.setColorFilter(context.getAttrColor(R.attr.colorSoYoungGreen))
                }
                else -> {
                    tvCategory.setTextAppearance(R.style.CommonTextAppearance_Tiny_Light_Pink)
                    tvTopic.setTextAppearance(R.style.CommonTextAppearance_Tiny_Light_Pink)
                    ivDot.setColorFilter(context.getAttrColor(R.attr.commonColorPink))
                }
            }

            // The dot separates the two tags, so it shows only when both texts are non-empty; no
            // categories or a null topicTitle hides it.
            val isCategoryEmpty = tvCategory.text.isNullOrEmpty()
            val isTopicEmpty = tvTopic.text.isNullOrEmpty()
            if (isCategoryEmpty || isTopicEmpty) {
                ivDot.visibility = View.GONE
            } else {
                ivDot.visibility = View.VISIBLE
            }

            // Set card background and duration tag background
            parentView.setBackgroundColor(context.getCardBackgroundColor(screenMode))
            tvDuration.background = context.getDurationTagBgDrawable(screenMode)
        }

        // A sponsored story shows the sponsored string and returns early, skipping the media-type
        // handling below. Drawables are cleared because a recycled view may still carry a video or
        // gallery icon.
        if (!item.sponsorData.isNullOrEmpty() && item.sponsorData != "") {
            binding.tvDuration.text = context.getString(R.string.sponsored)
            binding.tvDuration.setCompoundDrawables(null, null, null, null)
            binding.tvDuration.visibility = View.VISIBLE
            return
        }

        // Every path below sets tvDuration's visibility, so a tag left visible by a previously
        // bound story does not carry over; a null or empty mediaType hides it via the run block.
        item.mediaType.takeUnless { it.isNullOrEmpty() }?.let {
            when {
                it.equals("Video", true) -> {
                    // The tag appears only when mediaVideo.duration is non-empty, and that string
                    // is shown as given.
                    val hasVideo = item.mediaVideo?.duration.takeUnless { value -> value.isNullOrEmpty() }
                    if (hasVideo != null) {
                        binding.tvDuration.visibility = View.VISIBLE
                        binding.tvDuration.text = item.mediaVideo?.duration
                        binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video_white, 0, 0, 0)
                    } else {
                        binding.tvDuration.visibility = View.GONE
                    }
                }
                it.equals("Gallery", true) -> {
                    // A null count counts as 0. Only counts above 1 show a tag, and the number
                    // shown is one less: mediaCount 5 is formatted into R.string.blank as 4, while
                    // 0 or 1 hides the tag.
                    val mediaCount = item.mediaCount ?: 0
                    if (mediaCount != 0 && mediaCount > 1) {
                        binding.tvDuration.visibility = View.VISIBLE
                        binding.tvDuration.text = context.getString(R.string.blank, mediaCount - 1)
                        binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_gallery_small,
                            0,
                            0,
                            0
                        )
                    } else {
                        binding.tvDuration.visibility = View.GONE
                    }
                }
                else -> {
                    // Any other media type, matched case-insensitively like Video and Gallery,
                    // shows no tag.
                    binding.tvDuration.visibility = View.GONE
                }
            }
        } ?: run {
            binding.tvDuration.visibility = View.GONE
        }
    }

    private fun onStoryClicked() {
        story?.let {
            onItemClickListener.onItemClick(it)
        }
    }

    /**
     * Uses the first category, the one whose name fills tvCategory; a story with no categories
     * makes the tap do nothing.
     */
    private fun onCategoryTagClicked() {
        story?.let {
            it.categories?.firstOrNull()?.let { category ->
                onItemClickListener.onCategoryClick(category)
            }
        }
    }

    /**
     * Reports primaryTopic, while the tag text comes from topicTitle; a null primaryTopic makes
     * the tap do nothing.
     */
    private fun onTopicTagClicked() {
        story?.let {
            it.primaryTopic?.let { topicData ->
                onItemClickListener.onTopicClick(topicData)
            }
        }
    }

    interface OnItemClickListener {
        fun onTopicClick(data: TopicResponse)
        fun onCategoryClick(data: CategoryResponse)
        fun onItemClick(data: StoryResponse)
    }
}
