/*
 * Binds a BannerCAStory into the CA banner card. The constructor resolves the card's child views
 * into a binding and fails at once if one is absent. displayBannerCAStory fills in the image,
 * title, category/topic row and a corner badge. Taps on category or topic go to the same listener
 * handed to StoryVH, and create inflates the card layout for a parent.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.material.imageview.ShapeableImageView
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
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.bumptech.glide.load.resource.bitmap.CenterInside as DefaultImageLoadListener
import unnamed.GroupCategoryTopicBinding
import unnamed.ItemStoryBannerCaBinding
import unnamed.ViewLookup as yjb

class BannerCAStoryVH(
    view: View,
    private val onItemClickListener: LandingVH.OnLandingItemClickListener
) : StoryVH(view, onItemClickListener) {

    private val binding: ItemStoryBannerCaBinding

    init {
        // Look up the layout's child views; a missing one is reported by its resource name
        view as CardView
        // missingId is advanced just before each lookup, so when a lookup yields null it still
        // names the absent view; checks stop at the first one missing.
        var missingId = R.id.cl_container
        var boundViews: ItemStoryBannerCaBinding? = null
        // cl_container is only checked for presence; it is not kept in the binding.
        if (yjb.a(R.id.cl_container, view) as ConstraintLayout? != null) {
            missingId = R.id.group_category_topic
            val groupView = yjb.a(R.id.group_category_topic, view)
            if (groupView != null) {
                val groupCategoryTopic = GroupCategoryTopicBinding.bind(groupView)
                missingId = R.id.iv_banner
                val ivBanner = yjb.a(R.id.iv_banner, view) as ShapeableImageView?
                if (ivBanner != null) {
                    missingId = R.id.tv_duration
                    val tvDuration = yjb.a(R.id.tv_duration, view) as TextView?
                    if (tvDuration != null) {
                        missingId = R.id.tv_title
                        val tvTitle = yjb.a(R.id.tv_title, view) as TextView?
                        if (tvTitle != null) {
                            boundViews = ItemStoryBannerCaBinding(groupCategoryTopic, ivBanner, tvDuration, tvTitle)
                        }
                    }
                }
            }
        }
        // Construction fails with the resource name of the first absent view, e.g. ending in
        // id/tv_title when only the title is missing.
        binding = boundViews ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun displayBannerCAStory(item: BannerCAStory) {
        val story = item.story

        this.story = story

        val binding = this.binding

        // The placeholder follows the item's screenMode, so light and dark listings each get their
        // own.
        binding.ivBanner.loadScaleTypeImageWithPlaceHolder(
            story.imageUrlForLandingPage,
            getPlaceholderImage(item.landingItemAttribute.screenMode),
            DefaultImageLoadListener()
        )

        binding.tvTitle.setHtmlTextTrimmed(story.title)
        // The title, dot, category, topic and badge all scale from story.textSize, so every part
        // of the card follows one size setting.
        binding.tvTitle.setCommonTextScale(story.textSize)

        binding.groupCategoryTopic.ivDot.setImageResource(getDotImage(story.textSize))
        binding.groupCategoryTopic.tvCategory.setCommonTextScaleTiny(story.textSize)
        binding.groupCategoryTopic.tvTopic.setCommonTextScaleTiny(story.textSize)
        binding.tvDuration.setCommonTextScaleTiny(story.textSize)

        val attrColor = view.context.getAttrColor(R.attr.colorBlue)
        // Pink when the category is null or isNotVibes() returns false; the theme's colorBlue only
        // when isNotVibes() returns true.
        val primaryColor: Int = if (story.category?.isNotVibes() != true) {
            view.context.getColor(R.color.pink)
        } else {
            attrColor
        }
        // Category and topic taps are forwarded as-is to the row's listener.
        binding.groupCategoryTopic.bindGroupCategoryTopic(story.category, story.primaryTopic, primaryColor, object : OnGroupCategoryTopicListener {
            override fun onCategoryClick(category: Category) {
                onItemClickListener.onItemClick(category)
            }

            override fun onTopicClick(topic: Topic) {
                onItemClickListener.onItemClick(topic)
            }
        })

        // The badge background also follows screenMode, set before the content branches below
        // decide visibility.
        binding.tvDuration.background =
            context.getDurationTagBgDrawable(item.landingItemAttribute.screenMode)

        // Sponsorship takes precedence over media: a sponsored story shows the sponsored label
        // with no icon, even when it is a video or gallery.
        if (!story.sponsorData.isNullOrEmpty() && story.sponsorData != "") {
            binding.tvDuration.text = context.getString(R.string.sponsored)
            binding.tvDuration.setCompoundDrawables(null, null, null, null)
            binding.tvDuration.isVisible = true

        } else if (story.mediaType.isNullOrEmpty()) {
            binding.tvDuration.isVisible = false

        } else {
            // Case-insensitive; a video shows its duration with a leading video icon only when the
            // duration text is not empty.
            if (story.mediaType.equals("Video", true)) {
                if (!story.mediaDuration.isNullOrEmpty()) {
                    binding.tvDuration.isVisible = true
                    binding.tvDuration.text = story.mediaDuration
                    binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_video_white,
                        0,
                        0,
                        0
                    )
                } else {
                    binding.tvDuration.isVisible = false
                }
            } else if (story.mediaType.equals("Gallery", true)) {
                // A gallery shows only when mediaCount is above 1, passing mediaCount minus one to
                // the string, e.g. 5 gives 4; null, 0 or 1 hides the badge.
                if (story.mediaCount != null) {
                    if (story.mediaCount != 0 && story.mediaCount!! > 1) {
                        binding.tvDuration.isVisible = true
                        binding.tvDuration.text =
                            context.getString(R.string.blank, story.mediaCount!! - 1)
                        binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_gallery_small,
                            0,
                            0,
                            0
                        )
                    } else {
                        binding.tvDuration.isVisible = false
                    }
                } else {
                    binding.tvDuration.isVisible = false
                }
            } else {
                // Any other media type hides the badge.
                binding.tvDuration.isVisible = false
            }
        }

    }

    companion object {

        val LAYOUT_ID = R.layout.item_story_banner_ca

        /**
         * Inflates the card layout for the parent and wraps it in a view holder that reports
         * clicks to itemClickListener.
         */
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingVH.OnLandingItemClickListener
        ): LandingVH {
            return BannerCAStoryVH(
                parent.inflate(LAYOUT_ID, false),
                itemClickListener
            )
        }
    }

}
