/*
 * Binds one banner-story row. The four child views are looked up once when the holder is built.
 * Each display call then writes the story's title and release date, picks a background and colours
 * for the screen mode, scales the text and applies emphasis styling. The story stays on the holder
 * between display and release. release drops it and cancels any image request on the view, so a
 * recycled row keeps no stale story or load.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getDateTextColor
import com.valnedor.sg.channel8news.utils.getDurationTagBgDrawable
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.resultOfEmphasis
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.valnedor.sg.channel8news.utils.setEmphasisResult
import unnamed.ChildViewFinder
import unnamed.Failures
import unnamed.ItemViewBindings

class ListingBannerStoryVH(
    view: View,
    onItemClickListener: OnListingItemClickListener
) : ListingStoryVH(view, onItemClickListener), ReleasableListingVH {

    /**
     * bind runs at construction, so a layout missing any of the four views fails when the holder
     * is created, not on display.
     */
    private val binding = bind(view)

    override fun displayListingBannerStraightStory(item: ListingBannerStory) {
        val story = item.story

        // Kept on the holder until release() clears it with story = null.
        this.story = story
        // The screen mode selects the tag background, the title colour and the date colour below.
        val screenMode = item.landingItemAttribute.screenMode

        with(binding) {
            val title = dateView
            val subTitle = titleView
            val desc = subtitleView

            title.setHtmlTextTrimmed(story.title)
            subTitle.text = story.releaseDate
            desc.background = context.getDurationTagBgDrawable(screenMode)
            title.setTextColor(context.getWidgetColor(screenMode))
            subTitle.setTextColor(context.getDateTextColor(screenMode))
            // The tag text scales from the item's textSize, while the title scales from the
            // story's textSize.
            desc.setCommonTextScaleTiny(item.textSize)
            title.setCommonTextScaleX2(item.story.textSize)

            // The sponsor flag is true when sponsorData has at least one entry or sponsor is set.
            // For example, empty sponsorData with a non-null sponsor still passes true.
            story.resultOfEmphasis(view.context).setEmphasisResult(
                context,
                !story.sponsorData.isNullOrEmpty() || story.sponsor != null,
                screenMode,
                desc, imageView
            )
        }

    }

    companion object {
        val LAYOUT_ID = R.layout.item_story_banner_listing
        fun create(
            parent: ViewGroup,
            itemClickListener: OnListingItemClickListener
        ): ListingVH {
            return ListingBannerStoryVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
        }

        // Looks up the layout's child views, failing on the first one that is missing.
        private fun bind(view: View): ItemViewBindings {
            // id tracks the ID being looked up, so the failure message names the first view that
            // is missing.
            var id = R.id.iv_banner
            val bannerView = ChildViewFinder.findChildViewById(R.id.iv_banner, view) as ShapeableImageView?
            if (bannerView != null) {
                id = R.id.tvCreatedDate
                val createdDateView = ChildViewFinder.findChildViewById(R.id.tvCreatedDate, view) as TextView?
                if (createdDateView != null) {
                    id = R.id.tv_duration
                    val durationView = ChildViewFinder.findChildViewById(R.id.tv_duration, view) as TextView?
                    if (durationView != null) {
                        id = R.id.tv_title
                        val titleTextView = ChildViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
                        if (titleTextView != null) {
                            return ItemViewBindings(bannerView, createdDateView, durationView, titleTextView)
                        }
                    }
                }
            }
            Failures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

    /**
     * Clearing the story stops later uses of the holder from seeing the previous row's data.
     */
    override fun release() {
        story = null
        try {
            // The application context doesn't depend on the lifetime of the screen that hosts the
            // row; any exception from the clear is swallowed.
            Glide.with(itemView.context.applicationContext)
                .clear(binding.imageView)
        } catch (e: Exception) {
            // Clearing the image request is best effort.
        }
    }
}
