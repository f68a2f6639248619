/*
 * Binds a BannerEntTopStory to its top-banner layout. The constructor checks that every required
 * child view exists, keeps those it needs in a binding, and throws with the resource name of the
 * first missing id. displayBannerEntTopStory records the story, loads the vertical image, scales
 * the title at twice the common scale and the small texts tiny, shows frameLayout according to the
 * category name, and binds the category with no topic in white. Category and topic taps reach the
 * landing click listener. The duration tag always uses the dark background and shows a sponsored
 * label, a video duration, a gallery count, or nothing.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.ui.common.adapter.OnGroupCategoryTopicListener
import com.valnedor.sg.channel8news.ui.common.adapter.bindGroupCategoryTopic
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getDotImage
import com.valnedor.sg.channel8news.utils.getDurationTagBgDrawable
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.BannerEntTopStoryBinding
import com.bumptech.glide.load.resource.bitmap.CenterInside as DefaultImageLoadListener
import unnamed.GroupCategoryTopicBinding
import unnamed.ViewBindingErrors as ThrowHelper
import unnamed.ViewLookup as yjb

class BannerEntTopStoryVH(
    view: View, private val onItemClickListener: LandingVH.OnLandingItemClickListener
) : StoryVH(view, onItemClickListener) {

    // Looks up every required child view and fails with the missing id when one is absent
    private val binding: BannerEntTopStoryBinding = run {
        // missingId is set before each lookup, so on the first null it names that view in the
        // error message.
        var missingId = R.id.frameLayout
        val frameLayout = yjb.a(R.id.frameLayout, view) as FrameLayout?
        if (frameLayout != null) {
            missingId = R.id.group_category_topic
            val groupCategoryTopicView = yjb.a(R.id.group_category_topic, view)
            if (groupCategoryTopicView != null) {
                val groupCategoryTopic = GroupCategoryTopicBinding.bind(groupCategoryTopicView)
                missingId = R.id.guideline_end
                // Both guidelines are only checked for presence; they are not kept in the binding.
                if (yjb.a(R.id.guideline_end, view) as Guideline? != null) {
                    missingId = R.id.guideline_start
                    if (yjb.a(R.id.guideline_start, view) as Guideline? != null) {
                        missingId = R.id.iv_banner
                        val ivBanner = yjb.a(R.id.iv_banner, view) as ShapeableImageView?
                        if (ivBanner != null) {
                            missingId = R.id.tv_duration
                            val tvDuration = yjb.a(R.id.tv_duration, view) as TextView?
                            if (tvDuration != null) {
                                missingId = R.id.tv_title
                                val tvTitle = yjb.a(R.id.tv_title, view) as TextView?
                                if (tvTitle != null) {
                                    // Casting the root to ConstraintLayout throws
                                    // ClassCastException if the layout's root is of another type.
                                    val rootLayout = view as ConstraintLayout
                                    return@run BannerEntTopStoryBinding(
                                        frameLayout, groupCategoryTopic, ivBanner, tvDuration, tvTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The NullPointerException after the helper call
        // ends the block even if that call returns normally.
        ThrowHelper.throwException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        throw NullPointerException()
    }

    override fun displayBannerEntTopStory(item: BannerEntTopStory) {
        val story = item.story

        // Records the bound story in the holder's story property before any view is filled.
        this.story = story

        binding.apply {
            // Uses the story's vertical image URL, unlike BannerEntStoryVH, which uses the
            // landing-page URL; the placeholder still depends on screenMode.
            ivBanner.loadScaleTypeImageWithPlaceHolder(
                story.verticalImageUrl,
                getPlaceholderImage(item.landingItemAttribute.screenMode),
                DefaultImageLoadListener()
            )
            tvTitle.setHtmlTextTrimmed(story.title)
            // The title gets the X2 scale while the category, topic, dot and duration follow the
            // tiny scale of the same textSize.
            tvTitle.setCommonTextScaleX2(story.textSize)

            groupCategoryTopic.topicText.setCommonTextScaleTiny(story.textSize)
            groupCategoryTopic.dotImage.setImageResource(getDotImage(story.textSize))
            groupCategoryTopic.categoryText.setCommonTextScaleTiny(story.textSize)
            tvDuration.setCommonTextScaleTiny(story.textSize)

            // The boolean is true only for a non-null category with a non-blank name; a null
            // category, a null name or a whitespace-only name all give false.
            frameLayout.setVisibility(
                !story.category?.name.isNullOrBlank()
            )

            // The topic is always null and the colour always white here, whereas BannerEntStoryVH
            // passes the primary topic and chooses blue or pink.
            groupCategoryTopic.bindGroupCategoryTopic(story.category, null,
                context.getColorCompat(R.color.white),
                object : OnGroupCategoryTopicListener {
                    override fun onCategoryClick(category: Category) {
                        onItemClickListener.onItemClick(category)
                    }

                    override fun onTopicClick(topic: Topic) {
                        // When the story has a non-empty dataSource, it overwrites the tapped
                        // Topic's dataTheme, changing that object itself before it is forwarded.
                        if (!story.dataSource.isNullOrEmpty()) {
                            topic.dataTheme = story.dataSource
                        }
                        onItemClickListener.onItemClick(topic)
                    }
                })
            // The background is fixed to the "dark" variant instead of following the item's
            // screenMode.
            tvDuration.background = context.getDurationTagBgDrawable("dark")

            // Sponsorship is checked first, so a sponsored story shows the sponsored label with no
            // icon even if it is a video or gallery. Each path sets the tag's visibility, so
            // nothing left from an earlier bind of this holder decides it.
            when {
                !story.sponsorData.isNullOrEmpty() && story.sponsorData != "" -> {
                    tvDuration.text = context.getString(R.string.sponsored)
                    tvDuration.setCompoundDrawables(null, null, null, null)
                    tvDuration.visibility = View.VISIBLE
                }
                !story.mediaType.isNullOrEmpty() -> {
                    when {
                        story.mediaType.equals("Video", ignoreCase = true) -> {
                            if (!story.mediaDuration.isNullOrEmpty()) {
                                // Inside apply, binding.tvDuration and tvDuration are the same
                                // view.
                                binding.tvDuration.visibility = View.VISIBLE
                                tvDuration.text = story.mediaDuration
                                tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_video_white, 0, 0, 0
                                )
                            } else {
                                binding.tvDuration.visibility = View.GONE
                            }
                        }
                        story.mediaType.equals("Gallery", ignoreCase = true) -> {
                            if (story.mediaCount != null) {
                                // Counts above one show the tag with mediaCount - 1, so 3 items
                                // display 2; a count of 0 or 1 hides it.
                                if (story.mediaCount != 0 && story.mediaCount > 1) {
                                    binding.tvDuration.visibility = View.VISIBLE
                                    tvDuration.text = context.getString(
                                        R.string.blank, story.mediaCount - 1
                                    )
                                    tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.ic_gallery_small, 0, 0, 0
                                    )
                                } else {
                                    binding.tvDuration.visibility = View.GONE
                                }
                            } else {
                                binding.tvDuration.visibility = View.GONE
                            }
                        }
                        else -> {
                            // Any other non-empty media type hides the tag.
                            binding.tvDuration.visibility = View.GONE
                        }
                    }
                }
                else -> {
                    binding.tvDuration.visibility = View.GONE
                }
            }
        }
    }

    companion object {

        /**
         * Same layout resource as BannerEntTopStory.type, keeping the item type and this holder's
         * layout in step.
         */
        val LAYOUT_ID = R.layout.item_story_banner_ent_top

        /**
         * Factory used for this layout; it inflates LAYOUT_ID from the parent and returns the
         * holder as a LandingVH.
         */
        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnLandingItemClickListener): LandingVH {
            val view = parent.inflate(LAYOUT_ID, false)
            return BannerEntTopStoryVH(view, itemClickListener)
        }
    }
}
