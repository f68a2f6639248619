/*
 * Binds one story into a list row: image, position number, title, release date, first category and
 * a small tag for sponsorship, video duration or gallery size. The init block looks up the six
 * child views once, wraps them in a TopStoryBinding and installs click listeners. bind then fills
 * those views and records the story that the listeners report to the OnItemClickListener, so a
 * click does nothing until bind has run.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.content.network.response.CategoryResponse
import com.valnedor.sg.channel8news.content.network.response.StoryResponse
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.getDurationTagBgDrawable
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setTextScale
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.ViewLookup
import unnamed.ViewBindingErrors
import unnamed.TopStoryBinding

class TopStoryVH(view: View, private val onItemClickListener: OnItemClickListener) : BaseVH(view) {

    private val binding: TopStoryBinding
    /**
     * Set by each bind and read at click time, so the listeners report the latest bound item;
     * stays null until the first bind, and clicks before that are ignored.
     */
    private var story: StoryResponse? = null

    /**
     * Every view is required: a null lookup goes to missingView, while a view of another type
     * throws ClassCastException at the cast itself.
     */
    init {
        val ivContent = ViewLookup.findChildViewById(R.id.iv_content, itemView) as ShapeableImageView?
            ?: missingView(R.id.iv_content)
        val tvCreatedDate = ViewLookup.findChildViewById(R.id.tv_created_date, itemView) as TextView?
            ?: missingView(R.id.tv_created_date)
        val tvDuration = ViewLookup.findChildViewById(R.id.tvDuration, itemView) as TextView?
            ?: missingView(R.id.tvDuration)
        val tvNumber = ViewLookup.findChildViewById(R.id.tv_number, itemView) as TextView?
            ?: missingView(R.id.tv_number)
        val tvTitle = ViewLookup.findChildViewById(R.id.tv_title, itemView) as TextView?
            ?: missingView(R.id.tv_title)
        val tvTopic = ViewLookup.findChildViewById(R.id.tv_topic, itemView) as TextView?
            ?: missingView(R.id.tv_topic)
        binding = TopStoryBinding(ivContent, tvCreatedDate, tvDuration, tvNumber, tvTitle, tvTopic)
        itemView.setOnClickListener {
            story?.let { story ->
                onItemClickListener.onItemClick(story)
            }
        }
        // The topic label reports only the first category, the same one bind shows; with null or
        // empty categories the tap does nothing.
        tvTopic.setOnClickListener {
            story?.categories?.firstOrNull()?.let { category ->
                onItemClickListener.onCategoryClick(category)
            }
        }
    }

    /**
     * Returns Nothing so it can sit on the right of ?: in init; the throw after fail keeps that
     * promise even if fail returns normally.
     */
    private fun missingView(id: Int): Nothing {
        ViewBindingErrors.fail("Missing required view with ID: " + itemView.resources.getResourceName(id))
        throw NullPointerException()
    }

    /**
     * story is assigned before the views are filled, so the click listeners match what is shown.
     * position is shown as given, so position 0 shows "0". screenMode picks the placeholder, text
     * colours and tag background.
     */
    fun bind(item: StoryResponse, position: Int, @ScreenMode screenMode: String, textSize: TextSize) {
        story = item
        binding.apply {
            // Only the 16:9 image is used; a null anywhere in the chain passes null to the loader
            // along with the screen-mode placeholder.
            val mediaImage = item.mediaResponse?.imageCollection?.image16x9
            ivContent
                .loadScaleTypeImageWithPlaceHolder(mediaImage, getPlaceholderImage(screenMode))
            tvTitle.setTextColor(context.getWidgetColor(screenMode))
            tvCreatedDate.setTextColor(context.getWidgetColor(screenMode))

            tvTitle.text = item.title
            tvCreatedDate.text = item.releaseDate
            // Hidden when categories is null or empty, and the text below then becomes null.
            tvTopic.setVisibility(
                item.categories != null && item.categories.isNotEmpty()
            )
            val category = item.categories?.firstOrNull()
            tvTopic.text = category?.getThemeBasedName()
            tvNumber.text = "$position"
            tvTopic.setCommonTextScale(textSize)
            tvTitle.setCommonTextScale(textSize)
            tvCreatedDate.setTextScale(textSize, R.dimen.common_text_size_tiny_extra)
            tvDuration.background = context.getDurationTagBgDrawable(screenMode)

            // Tag precedence: a non-empty sponsorData wins over any media type, then video, then
            // gallery, and every other case hides the tag. Each branch sets visibility itself
            // because bind can run again on these views for another item.
            if (!item.sponsorData.isNullOrEmpty() && item.sponsorData != "") {
                tvDuration.text = context.getString(R.string.sponsored)
                // Clears any video or gallery icon left by an earlier bind.
                tvDuration.setCompoundDrawables(null, null, null, null)
                tvDuration.isVisible = true

            } else if (!item.mediaType.isNullOrEmpty()) {
                when {
                    item.mediaType.equals(
                        "Video",
                        ignoreCase = true
                    ) -> {
                        if (!item.mediaVideo?.duration.isNullOrEmpty()) {
                            tvDuration.isVisible = true
                            // The non-null assertion holds because the check above fails when
                            // mediaVideo is null.
                            tvDuration.text = item.mediaVideo!!.duration
                            tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_video_white,
                                0,
                                0,
                                0
                            )
                        } else {
                            tvDuration.isVisible = false
                        }
                    }

                    item.mediaType.equals(
                        "Gallery",
                        ignoreCase = true
                    ) -> {
                        // Shows the count minus one only when mediaCount is above 1: a count of 5
                        // passes 4 to the format string, while null, 0 or 1 hide the tag.
                        if (item.mediaCount == null || item.mediaCount == 0 || item.mediaCount!! <= 1)
                            tvDuration.isVisible = false
                        else {
                            tvDuration.isVisible = true
                            tvDuration.text =
                                context.getString(R.string.blank, item.mediaCount!! - 1)
                            tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_gallery_small,
                                0,
                                0,
                                0
                            )
                        }
                    }

                    else -> {
                        tvDuration.isVisible = false
                    }
                }
            } else {
                tvDuration.isVisible = false
            }
        }
    }


    interface OnItemClickListener {
        fun onItemClick(data: StoryResponse)
        fun onCategoryClick(data: CategoryResponse)
    }
}
