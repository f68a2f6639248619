/*
 * Binds a BannerIndentStory to its indent-banner row view. create inflates the layout,
 * construction resolves its views into a binding, and the item's displayIn later calls
 * displayBannerIndentStory. That method first stores the story on the StoryVH base. It then loads
 * the banner image with a placeholder chosen by screen mode and sets the title, date and text
 * scaling. Last, it picks what the duration tag shows. Because holders are reused across rows,
 * every branch of the tag logic sets the tag's visibility explicitly.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getDurationTagBgDrawable
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2

import unnamed.BannerIndentBinding
import com.bumptech.glide.load.resource.bitmap.CenterInside as DefaultImageLoadListener

/**
 * Only passes the listener on to StoryVH; this class keeps no reference of its own to it.
 */
class BannerIndentStoryVH(view: View, onItemClickListener: LandingVH.OnLandingItemClickListener) :
    StoryVH(view, onItemClickListener) {

    /**
     * Built during construction, so a layout missing any required view fails when the holder is
     * created, not when it is bound.
     */
    private val binding = createBinding(view)

    override fun displayBannerIndentStory(item: BannerIndentStory) {
        val story = item.story

        this.story = story

        with(binding) {
            // The placeholder drawable is chosen from the item's screen mode.
            ivBanner.loadScaleTypeImageWithPlaceHolder(
                story.imageUrlForLandingPage,
                getPlaceholderImage(item.landingItemAttribute.screenMode),
                DefaultImageLoadListener()
            )

            tvTitle.setHtmlTextTrimmed(story.title)
            // The title scales with the story's own textSize, not the item's textSize field.
            tvTitle.setCommonTextScaleX2(story.textSize)

            tvDuration.setCommonTextScaleTiny(story.textSize)
            tvCreatedDate.text = story.releaseDate
            tvDuration.background = context.getDurationTagBgDrawable(item.landingItemAttribute.screenMode)

            // The duration tag shows sponsorship, video length or the number of further gallery images
            val sponsorData = story.sponsorData
            // Sponsorship wins over media type: any non-empty sponsorData shows the sponsored
            // label and removes any icon a previous binding left on the tag.
            if (!sponsorData.isNullOrEmpty() && story.sponsorData != "") {
                tvDuration.text = context.getString(R.string.sponsored)
                tvDuration.setCompoundDrawables(null, null, null, null)
                tvDuration.visibility = View.VISIBLE
            } else if (!story.mediaType.isNullOrEmpty()) {
                // Matching ignores case, so "video" or "VIDEO" also match; a video with no
                // duration hides the tag.
                if (story.mediaType.equals("Video", ignoreCase = true)) {
                    if (!story.mediaDuration.isNullOrEmpty()) {
                        tvDuration.visibility = View.VISIBLE
                        tvDuration.text = story.mediaDuration
                        tvDuration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video_white, 0, 0, 0)
                    } else {
                        tvDuration.visibility = View.GONE
                    }
                } else if (story.mediaType.equals("Gallery", ignoreCase = true)) {
                    // Hidden first, so a null mediaCount leaves the tag hidden; it is shown only
                    // for two or more items.
                    tvDuration.visibility = View.GONE
                    if (story.mediaCount != null) {
                        val mediaCount = story.mediaCount

                        if (mediaCount != null) {
                            if (mediaCount != 0 && mediaCount > 1) {
                                tvDuration.visibility = View.VISIBLE
                                // For example, mediaCount 5 is formatted into the string as 4,
                                // while 1 or less hides the tag.
                                tvDuration.text = context.getString(R.string.blank, mediaCount - 1)
                                tvDuration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gallery_small, 0, 0, 0)
                            } else {
                                tvDuration.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    tvDuration.visibility = View.GONE
                }
            } else {
                tvDuration.visibility = View.GONE
            }

        }
    }

    /**
     * Looks up each required view by ID and, checking in a fixed order, throws
     * NullPointerException naming the resource of the first one absent.
     */
    private fun createBinding(view: View): BannerIndentBinding {
        val guidelineEnd: Guideline? = view.findViewById(R.id.guideline_end)

        val guidelineStart: Guideline? = view.findViewById(R.id.guideline_start)

        val ivBanner: ShapeableImageView? = view.findViewById(R.id.iv_banner)

        val tvCreatedDate: TextView? = view.findViewById(R.id.tv_created_date)

        val tvDuration: TextView? = view.findViewById(R.id.tv_duration)

        val tvTitle: TextView? = view.findViewById(R.id.tv_title)

        if (guidelineEnd == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.guideline_end)}")
        }

        if (guidelineStart == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.guideline_start)}")
        }

        if (ivBanner == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_banner)}")
        }

        if (tvCreatedDate == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_created_date)}")
        }

        if (tvDuration == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_duration)}")
        }

        if (tvTitle == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_title)}")
        }

        // The layout root must be a ConstraintLayout
        view as ConstraintLayout

        // Reached only if the root cast above succeeds; any other root type throws
        // ClassCastException first.
        return BannerIndentBinding(
            ivBanner,
            tvCreatedDate,
            tvDuration,
            tvTitle
        )
    }
    companion object {
        val LAYOUT_ID = R.layout.item_story_banner_indent

        /**
         * Inflates LAYOUT_ID, which equals the type BannerIndentStory reports, and wraps the view
         * with the listener.
         */
        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnLandingItemClickListener): LandingVH = BannerIndentStoryVH(
            parent.inflate(LAYOUT_ID, false),
            itemClickListener
        )
    }
}
