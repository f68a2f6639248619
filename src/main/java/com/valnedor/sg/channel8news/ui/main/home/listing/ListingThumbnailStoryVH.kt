/*
 * Binds a story to the left-thumbnail row: title, date, text scaling of each label, a background
 * colour set by the story's category, and emphasis styling of the duration tag and thumbnail. It
 * sets the inherited story field so that row clicks report this story. When the adapter recycles
 * the holder, release clears that field and the thumbnail's Glide request.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getDotImage
import com.valnedor.sg.channel8news.utils.getDurationTagBgDrawable
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.resultOfEmphasis
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.valnedor.sg.channel8news.utils.setEmphasisResult
import unnamed.ThumbnailStoryBinding

class ListingThumbnailStoryVH(
    view: View,
    onItemClickListener: ListingVH.OnListingItemClickListener
) : ListingStoryVH(view, onItemClickListener), ReleasableListingVH {

    companion object {
        val LAYOUT_ID = R.layout.item_story_thumbnail_left

        fun create(parent: ViewGroup, itemClickListener: ListingVH.OnListingItemClickListener): ListingVH =
            ListingThumbnailStoryVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
    }

    private val binding = ThumbnailStoryBinding.bind(view)

    override fun displayListingThumbnailStory(item: ListingThumbnailStory) {
        val story = item.story

        // The click handler in ListingStoryVH reads this field, and release sets it back to null.
        this.story = story
        binding.apply {
            title.setHtmlTextTrimmed(story.title)
            releaseDate.text = story.releaseDate
            durationTag.setCommonTextScaleTiny(item.story.textSize)
            groupBinding.apply {
                dotImage.setImageResource(getDotImage(item.story.textSize))
                topic.setCommonTextScaleTiny(item.story.textSize)
                category.setCommonTextScaleTiny(item.story.textSize)
            }
            title.setCommonTextScaleX2(item.story.textSize)

            // Because of the safe call and the == true check, a null category counts the same as
            // isSoYoung returning false and gives the blue colour.
            val topicColor = if (story.category?.isSoYoung() == true) {
                itemView.context.getAttrColor(R.attr.colorSoYoungGreen)
            } else {
                itemView.context.getAttrColor(R.attr.colorBlueDark2BrightBlue)
            }
            backgroundView.setBackgroundColor(topicColor)

            durationTag.background = context.getDurationTagBgDrawable(item.landingItemAttribute.screenMode)
            // The sponsored flag is true when sponsorData is non-empty or sponsor is set; for
            // example, null sponsorData with a non-null sponsor still counts as sponsored.
            story.resultOfEmphasis(view.context).setEmphasisResult(
                context,
                !story.sponsorData.isNullOrEmpty() || story.sponsor != null,
                item.landingItemAttribute.screenMode,
                durationTag,
                thumbnail
            )
        }
    }

    override fun release() {
        story = null
        // Any exception from the Glide clear is caught here, so it does not propagate out of
        // release during recycling.
        try {
            Glide.with(itemView.context.applicationContext).clear(binding.thumbnail)
        } catch (e: Exception) {
            // ignore
        }
    }
}
