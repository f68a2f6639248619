/*
 * Binds a BannerEntStory to its banner layout. The constructor resolves each required child view
 * once into a binding, and throws with the resource name of the first id it cannot find.
 * displayBannerEntStory records the story on the holder, then fills the image, title, category and
 * topic group, created date and duration tag. All text sizes follow story.textSize, and category
 * and topic taps go straight to the landing click listener. The companion's create inflates
 * LAYOUT_ID from the parent and wraps the view in a new holder.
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
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import unnamed.BannerEntStoryBinding
import com.bumptech.glide.load.resource.bitmap.CenterInside as DefaultImageLoadListener
import unnamed.GroupCategoryTopicBinding
import unnamed.ViewBindingErrors as ThrowHelper
import unnamed.ViewLookup as yjb

class BannerEntStoryVH(
    view: View, private val onItemClickListener: LandingVH.OnLandingItemClickListener
) : StoryVH(view, onItemClickListener) {

    // Looks up every required child view and fails with the missing id when one is absent
    private val binding: BannerEntStoryBinding = run {
        // The root view must be a CardView; any other root type makes this cast throw before any
        // child lookup runs.
        val root = view as CardView
        // missingId is reassigned just before each lookup, so when a lookup returns null it still
        // names that view for the error below.
        var missingId = R.id.group_category_topic
        val groupCategoryTopicView = yjb.a(R.id.group_category_topic, view)
        if (groupCategoryTopicView != null) {
            // The category/topic group is bound as its own nested binding, which gives access to
            // its dot image and its category and topic texts.
            val groupCategoryTopic = GroupCategoryTopicBinding.bind(groupCategoryTopicView)
            missingId = R.id.iv_banner
            val ivBanner = yjb.a(R.id.iv_banner, view) as ShapeableImageView?
            if (ivBanner != null) {
                missingId = R.id.tv_created_date
                val tvCreatedDate = yjb.a(R.id.tv_created_date, view) as TextView?
                if (tvCreatedDate != null) {
                    missingId = R.id.tv_duration
                    val tvDuration = yjb.a(R.id.tv_duration, view) as TextView?
                    if (tvDuration != null) {
                        missingId = R.id.tv_title
                        val tvTitle = yjb.a(R.id.tv_title, view) as TextView?
                        if (tvTitle != null) {
                            return@run BannerEntStoryBinding(
                                root, groupCategoryTopic, ivBanner, tvCreatedDate, tvDuration, tvTitle
                            )
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and the message carries that id's resource
        // name. The NullPointerException after it ends the block even if the helper call returns
        // normally.
        ThrowHelper.throwException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        throw NullPointerException()
    }

    override fun displayBannerEntStory(item: BannerEntStory) {
        val story = item.story

        // Records the bound story in the holder's story property before any view is filled.
        this.story = story

        binding.apply {

            // Loads the landing-page image URL with a placeholder chosen by the item's screenMode
            // and a DefaultImageLoadListener instance.
            ivBanner.loadScaleTypeImageWithPlaceHolder(
                story.imageUrlForLandingPage,
                getPlaceholderImage(item.landingItemAttribute.screenMode),
                DefaultImageLoadListener()
            )
            tvTitle.setHtmlTextTrimmed(story.title)
            tvTitle.setCommonTextScale(story.textSize)

            // The dot image is picked from the same textSize as the tiny category, topic and
            // duration texts scaled next, so they change size together.
            groupCategoryTopic.dotImage.setImageResource(getDotImage(story.textSize))

            groupCategoryTopic.categoryText.setCommonTextScaleTiny(story.textSize)
            groupCategoryTopic.topicText.setCommonTextScaleTiny(story.textSize)
            tvDuration.setCommonTextScaleTiny(story.textSize)

            // Because of ?. and == true, a null category or one whose isNotVibes() is false gives
            // pink; only a non-null category with isNotVibes() true gives blue.
            val colorInt: Int = if (story.category?.isNotVibes() == true) {
                view.context.getColor(R.color.blue)
            } else {
                view.context.getColor(R.color.pink)
            }

            // Passes the story's primary topic and the chosen colour; the top-story holder instead
            // passes a null topic and white.
            groupCategoryTopic.bindGroupCategoryTopic(story.category, story.primaryTopic, colorInt,
                object : OnGroupCategoryTopicListener {
                    override fun onCategoryClick(category: Category) {
                        onItemClickListener.onItemClick(category)
                    }

                    override fun onTopicClick(topic: Topic) {
                        onItemClickListener.onItemClick(topic)
                    }

                })
            // The tag background follows the item's screenMode. The created date below is always
            // coloured with the "dark" widget colour, whatever the mode.
            tvDuration.background =
                context.getDurationTagBgDrawable(item.landingItemAttribute.screenMode)
            tvCreatedDate.text = item.story.releaseDate
            tvCreatedDate.setTextColor(
                binding.root.context.getWidgetColor("dark")
            )
            // Branches are tried in order, so sponsorship wins over media type: a sponsored video
            // shows the sponsored label with no icon instead of its duration. Every path sets
            // tvDuration's visibility, so nothing left from an earlier bind of this holder decides
            // it.
            when {
                !story.sponsorData.isNullOrEmpty() && story.sponsorData != "" -> {
                    tvDuration.text = context.getString(R.string.sponsored)
                    // Clears any video or gallery icon left on the tag from an earlier bind.
                    tvDuration.setCompoundDrawables(null, null, null, null)
                    tvDuration.visibility = View.VISIBLE
                }
                !story.mediaType.isNullOrEmpty() -> {
                    when {
                        // The match ignores case, so "video" and "VIDEO" also take this branch;
                        // without a duration the tag is hidden.
                        story.mediaType.equals("Video", ignoreCase = true) -> {
                            if (!story.mediaDuration.isNullOrEmpty()) {
                                tvDuration.visibility = View.VISIBLE
                                tvDuration.text = story.mediaDuration
                                tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_video_white, 0, 0, 0
                                )
                            } else {
                                tvDuration.visibility = View.GONE
                            }
                        }
                        story.mediaType.equals("Gallery", ignoreCase = true) -> {
                            if (story.mediaCount != null) {
                                // Only counts above one show the tag, formatted with mediaCount -
                                // 1: for example, 5 items give 4, while a count of 0 or 1 hides
                                // it.
                                if (story.mediaCount != 0 && story.mediaCount > 1) {
                                    tvDuration.visibility = View.VISIBLE
                                    tvDuration.text = context.getString(
                                        R.string.blank, story.mediaCount - 1
                                    )
                                    tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.ic_gallery_small, 0, 0, 0
                                    )
                                } else {
                                    tvDuration.visibility = View.GONE
                                }
                            } else {
                                tvDuration.visibility = View.GONE
                            }
                        }
                        else -> {
                            // Any other non-empty media type hides the tag.
                            tvDuration.visibility = View.GONE
                        }
                    }
                }
                else -> {
                    tvDuration.visibility = View.GONE
                }
            }
        }
    }

    companion object {

        /**
         * Same layout resource as BannerEntStory.type, so the item's type and the layout inflated
         * here stay matched.
         */
        val LAYOUT_ID = R.layout.item_story_banner_ent

        /**
         * Factory for this layout; the returned holder is typed as LandingVH.
         */
        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnLandingItemClickListener): LandingVH {
            val view = parent.inflate(LAYOUT_ID, false)
            return BannerEntStoryVH(view, itemClickListener)
        }
    }
}
