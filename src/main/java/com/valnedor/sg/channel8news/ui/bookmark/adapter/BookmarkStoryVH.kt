/*
 * Displays one bookmarked story. On each bind it fills in title, date, category and topic, scales
 * the text to the story's text size, picks an accent colour and placeholder from the screen mode,
 * and shows a tag for sponsorship, video duration or gallery size. The holder keeps the bound
 * BookmarkStory and edit flag, so its click and radio listeners, set up once at construction, act
 * on whichever story is currently bound. Tapping a row flips the story's selection, refreshes the
 * check mark in edit mode, then notifies the adapter's listener.
 */
package com.valnedor.sg.channel8news.ui.bookmark.adapter

import android.view.View
import android.view.ViewGroup
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.common.adapter.bindGroupCategoryTopic
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.applyTopEndMargins
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getDotImage
import com.valnedor.sg.channel8news.utils.getDurationTagBgDrawable
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadRoundCornerFitCenterImage
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setVisibility
import com.valnedor.sg.channel8news.utils.showDuration
import unnamed.ItemStoryBookmarkBinding

class BookmarkStoryVH(
    view: View,
    onItemClickListener: BookmarkVH.OnBookmarkItemClickListener
) : BookmarkVH(view) {

    private val binding = ItemStoryBookmarkBinding.bind(view).apply {
        itemView.setOnClickListener {
            // The flag flips on every tap, but the check mark views are refreshed only when the
            // holder was bound in edit mode.
            data?.let { story ->
                story.setSelected(!story.getSelected())
                if (isEditMode) {
                    if (story.getSelected()) {
                        radSelected.setBackgroundResource(R.drawable.ic_check_red)
                        tickView.setVisibility(isVisible = true)
                    } else {
                        radSelected.setBackgroundResource(R.drawable.ic_circle_white)
                        tickView.setVisibility(isVisible = false)
                    }
                }
                // Called after the flag has already flipped, so the receiver sees the new
                // selection.
                onItemClickListener.onItemClick(story)
            }
        }
    }

    init {
        // Keeps the story's flag in step with the radio's checked state. Until the first bind,
        // data is null and such events are ignored.
        binding.radSelected
            .setOnCheckedChangeListener { _, checked ->
                data?.setSelected(checked)
            }
    }

    /**
     * Both fields are replaced on every bind and read by the listeners when an event fires.
     */
    private var data: BookmarkStory? = null

    private var isEditMode: Boolean = false

    /**
     * Every view is set on each bind, including hidden ones, because a recycled holder still
     * carries the previous story's state.
     */
    override fun displayBookmarkStory(bookmark: BookmarkStory, isEditMode: Boolean) {
        data = bookmark
        this.isEditMode = isEditMode
        val story = bookmark.story
        binding.tvCreatedDate.text = story.releaseDate

        binding.tvDescription.setHtmlTextTrimmed(story.title)
        binding.gctVhView.ivDot.setImageResource(getDotImage(story.textSize))
        binding.gctVhView.category.setCommonTextScaleTiny(story.textSize)
        binding.gctVhView.topic.setCommonTextScaleTiny(story.textSize)
        binding.tvDuration.setCommonTextScaleTiny(story.textSize)
        binding.tvDescription.setCommonTextScale(story.textSize)
        // The category's screen mode takes precedence over the story's own
        val screenMode = story.category?.screenMode ?: story.storyScreenMode
        // For example, a category mode of "green" gives the green accent even when the story's own
        // mode is "dark". Any value other than green or dark, including null, gives blue.
        val color = when (screenMode) {
            "green" -> context.getAttrColor(R.attr.colorSoYoungGreen)
            "dark" -> context.getAttrColor(R.attr.commonColorPink)
            else -> context.getAttrColor(R.attr.colorBlue)
        }
        binding.gctVhView.bindGroupCategoryTopic(story.category, story.topic, color, null)
        binding.layoutEditMode.setVisibility(
            isVisible = isEditMode
        )
        // Drawn from the item's stored flag, so a recycled holder shows this story's selection
        // rather than the last one's.
        if (bookmark.getSelected()) {
            binding.radSelected.setBackgroundResource(R.drawable.ic_check_red)
            binding.tickView.setVisibility(
                isVisible = true
            )
        } else {
            binding.radSelected.setBackgroundResource(R.drawable.ic_circle_white)
            binding.tickView.setVisibility(
                isVisible = false
            )
        }
        // Start and end margins read the same dimension, so both edges get equal spacing.
        val marginStart = itemView.resources
            .getDimensionPixelSize(R.dimen.corner_margin_bookmark)

        val marginEnd = itemView.resources
            .getDimensionPixelSize(R.dimen.corner_margin_bookmark)

        val radius = itemView.resources
            .getDimensionPixelSize(R.dimen.card_radius)

        binding.radSelected.applyTopEndMargins(marginStart, marginEnd)

        binding.tickView.applyTopEndMargins(marginStart, marginEnd)

        binding.ivFeaturedImage.loadRoundCornerFitCenterImage(
            imageUrl = story.getImageUrl(),
            cornerRadius = radius,
            placeholder = getPlaceholderImage(screenMode)
        )

        // A sponsored story shows the sponsored label and never a duration or count. Its compound
        // drawables are cleared so that an icon left by a previously bound video or gallery row
        // does not remain.
        if (story.sponsorTid != null) {
            binding.tvDuration.text = context.getString(R.string.sponsored)
            binding.tvDuration.setCompoundDrawables(null, null, null, null)
            binding.tvDuration.visibility = View.VISIBLE
            binding.tvDuration.background = context.getDurationTagBgDrawable(screenMode)
        } else {
            // Any media type other than Video or Gallery, including null, hides the tag.
            when (story.mediaType) {
                "Video" -> {
                    story.heroVideoDuration?.let { duration ->
                        binding.tvDuration.showDuration(duration.toLong())
                        // The duration is passed to showDuration as a Long. If the story has no
                        // duration, the tag is hidden.
                        binding.tvDuration.background = context.getDurationTagBgDrawable(screenMode)
                        binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_video_white,
                            0, 0, 0
                        )
                        binding.tvDuration.visibility = View.VISIBLE
                    } ?: run {
                        binding.tvDuration.visibility = View.GONE
                    }
                }

                "Gallery" -> {
                    story.heroGalleryUrlCount?.let { galleryCount ->
                        if (galleryCount != 0 && galleryCount > 1) {
                            // Only counts above 1 show the tag, with one subtracted: 5 images give
                            // 4, while 0 or 1 hide it.
                            binding.tvDuration.text = context.getString(
                                R.string.blank, galleryCount - 1
                            )
                            binding.tvDuration.background = context.getDurationTagBgDrawable(screenMode)
                            binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_gallery_small,
                                0, 0, 0
                            )
                            binding.tvDuration.visibility = View.VISIBLE
                        } else {
                            binding.tvDuration.visibility = View.GONE
                        }
                    } ?: run {
                        // A null gallery count also hides the tag, so an earlier row's value is
                        // never left showing.
                        binding.tvDuration.visibility = View.GONE
                    }
                }

                else -> binding.tvDuration.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * This is the same layout id that BookmarkStory reports as its type.
         */
        val LAYOUT_ID = R.layout.item_story_bookmark

        fun create(
            parent: ViewGroup,
            onItemClickListener: BookmarkVH.OnBookmarkItemClickListener
        ): BookmarkVH {
            val view = parent.inflate(LAYOUT_ID, false)
            return BookmarkStoryVH(view, onItemClickListener)
        }
    }
}
