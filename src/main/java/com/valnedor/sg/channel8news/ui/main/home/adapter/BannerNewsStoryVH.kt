/*
 * Binds a banner news story to a card row in the home landing list. The init block looks up each
 * required view by ID and builds the binding by hand, then displayBannerNewsStory fills in the
 * image, title, category and topic chips, date and a small tag. The tag shows a sponsored label, a
 * video duration or a gallery count, and is hidden otherwise. Category and topic clicks go to the
 * landing click listener, and holders are made through create, which inflates the banner-news
 * layout.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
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
import unnamed.ItemStoryBannerNewsBinding

/**
 * Each bind stores the story in the inherited story field before any view is filled.
 */
class BannerNewsStoryVH(
    view: View,
    private val onItemClickListener: LandingVH.OnLandingItemClickListener
): StoryVH(view, onItemClickListener) {
    private val binding: ItemStoryBannerNewsBinding

    init {
        // bind the layout's views, failing on the first required one that is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Casting the root to CardView throws ClassCastException before any lookup runs if the
        // inflated layout has a different root type.
        val root = view as CardView
        val clContainer = view.findViewById<ConstraintLayout>(R.id.cl_container)
            ?: missingView(R.id.cl_container)
        // The category/topic group is an included layout, so its own binding is built from that
        // included view.
        val groupCategoryTopic = GroupCategoryTopicBinding.bind(
            view.findViewById<View>(R.id.group_category_topic) ?: missingView(R.id.group_category_topic)
        )
        val ivBanner = view.findViewById<ShapeableImageView>(R.id.iv_banner)
            ?: missingView(R.id.iv_banner)
        val tvCreatedDate = view.findViewById<TextView>(R.id.tv_created_date)
            ?: missingView(R.id.tv_created_date)
        val tvDuration = view.findViewById<TextView>(R.id.tv_duration)
            ?: missingView(R.id.tv_duration)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            ?: missingView(R.id.tv_title)
        // The arguments must follow the binding constructor's parameter order: root, container,
        // group, banner, date, duration, title.
        binding = ItemStoryBannerNewsBinding(
            root,
            clContainer,
            groupCategoryTopic,
            ivBanner,
            tvCreatedDate,
            tvDuration,
            tvTitle,
        )
    }

    override fun displayBannerNewsStory(item: BannerNewsStory) {
        val story = item.story
        this.story = story

        // The card and its inner container both take the same transparent-black theme attribute,
        // so the theme decides the background.
        binding.root.setBackgroundColor(context.getAttrColor(R.attr.colorTransparentBlack))
        binding.clContainer.setBackgroundColor(context.getAttrColor(R.attr.colorTransparentBlack))

        // set image
        binding.ivBanner.loadScaleTypeImageWithPlaceHolder(
            story.imageUrlForLandingPage, getPlaceholderImage(item.landingItemAttribute.screenMode), DefaultImageLoadListener()
        )

        binding.tvTitle.setHtmlTextTrimmed(story.title)
        // set default fontsize and color
        binding.tvTitle.setCommonTextScale(story.textSize)
        binding.tvTitle.setTextColor(binding.root.context.getAttrColor(R.attr.textColorBlack2White))

        // set category and primary topic
        binding.groupCategoryTopic.apply {
            group01.setCommonTextScaleTiny(story.textSize)
            // The dot separator image is picked by text size so that it scales with the tiny
            // category and topic text around it.
            iv01.setImageResource(getDotImage(story.textSize))
            group03.setCommonTextScaleTiny(story.textSize)
        }

        binding.tvDuration.setCommonTextScaleTiny(story.textSize)

        val dotColor = itemView.context.getAttrColor(R.attr.colorBlue)
        // blue for categories that are not vibes, pink otherwise (also without a category)
        val dotColorSet = if (story.category?.isNotVibes() == true) dotColor else view.context.getColor(R.color.pink)
        binding.groupCategoryTopic.bindGroupCategoryTopic(story.category, story.primaryTopic, dotColorSet, object: OnGroupCategoryTopicListener {
            override fun onCategoryClick(category: Category) {
                onItemClickListener.onItemClick(category)
            }

            override fun onTopicClick(topic: Topic) {
                // A null or empty dataSource falls back to "news"; otherwise the story's own
                // dataSource becomes the theme.
                val themeName  = when (story.dataSource){
                    null -> {  "news" }
                    "" -> {  "news" }
                    else -> {  story.dataSource!! }
                }
                // The theme is written onto the Topic object itself before the listener receives
                // it.
                topic.dataTheme = themeName
                onItemClickListener.onItemClick(topic)
            }

        })

        // set tag
        binding.tvDuration.background = context.getDurationTagBgDrawable(
            item.landingItemAttribute.screenMode
        )

        // The date text comes straight from releaseDate with no formatting here.
        binding.tvCreatedDate.text = item.story.releaseDate
        binding.tvCreatedDate.setTextColor(binding.root.context.getAttrColor(R.attr.textColorBlack2White))

        // A non-empty sponsorData takes priority over any media tag. The compound drawables are
        // cleared so that a video or gallery icon left by an earlier bind of this recycled holder
        // does not remain.
        if (!story.sponsorData.isNullOrEmpty() && story.sponsorData != "" ) {
            binding.tvDuration.text = context.getString(R.string.sponsored)
            binding.tvDuration.setCompoundDrawables(null,null,null,null)
            binding.tvDuration.visibility = View.VISIBLE
        } else {
            // Otherwise the tag depends on mediaType, compared without regard to case. A null or
            // empty type, or any type other than Video or Gallery, hides it.
            when {
                story.mediaType.isNullOrEmpty() -> {
                    binding.tvDuration.visibility = View.GONE
                }
                story.mediaType.equals("Video", ignoreCase = true) -> {
                    // A video with no duration hides the tag; with a duration, the tag shows it
                    // next to the video icon.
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
                        // Only counts above 1 show the tag, formatted through R.string.blank with
                        // the count minus one. A count of 5 passes 4, while 0 or 1 hide the tag.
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
    }

    companion object {
        val LAYOUT_ID = R.layout.item_story_banner_news

        /**
         * Returns the holder typed as LandingVH so the adapter can create it alongside the other
         * landing holders.
         */
        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnLandingItemClickListener): LandingVH {
            val view = parent.inflate(
                LAYOUT_ID, false)
            return BannerNewsStoryVH(view, itemClickListener)
        }
    }
}
