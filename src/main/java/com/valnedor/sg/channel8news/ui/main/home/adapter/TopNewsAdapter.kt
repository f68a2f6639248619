/*
 * Renders a list of stories as top-news cards through a DiffUtil-backed ListAdapter. Each card's
 * views are looked up once in the holder's constructor. bind then fills the banner, title,
 * category/topic tag and a duration badge, scaling text by the story's own text size. The
 * adapter-level landingItemAttribute is read at bind time for the placeholder image and badge
 * background, so replacing it affects only rows bound afterwards. Taps on the card, category or
 * topic all go to the single OnTopNewsStoryClickListener passed in.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.ui.common.adapter.OnGroupCategoryTopicListener
import com.valnedor.sg.channel8news.ui.common.adapter.bindGroupCategoryTopic
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getDotImage
import com.valnedor.sg.channel8news.utils.getDurationTagBgDrawable
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import java.util.Objects
import unnamed.ViewLookup as ChildViews
import com.bumptech.glide.load.resource.bitmap.CenterInside as DefaultImageLoadListener
import unnamed.GroupCategoryTopicBinding
import unnamed.TopNewsItemBinding

class TopNewsAdapter(
    var landingItemAttribute: LandingItemAttribute,
    private val onTopNewsClickListener: OnTopNewsStoryClickListener
) : ListAdapter<Story, TopNewsAdapter.TopNewsVH>(DIFF_CALLBACK) {
    /**
     * Every position reports the same layout resource, which onCreateViewHolder then inflates
     * directly as the view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_top_news_story
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopNewsVH {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        val layout = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return TopNewsVH(Objects.requireNonNull(layout), onTopNewsClickListener)
    }

    override fun onBindViewHolder(holder: TopNewsVH, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Callbacks for the three tappable parts of a card; the holder forwards both card-level and
     * tag-level taps here.
     */
    interface OnTopNewsStoryClickListener {
        fun onCategoryClick(category: Category)

        fun onStoryClick(item: Story)

        fun onTopicClick(topic: Topic)
    }

    /**
     * Inner so that bind can read the adapter's current landingItemAttribute.
     */
    inner class TopNewsVH(
        view: View,
        private val onTopNewsClickListener: OnTopNewsStoryClickListener
    ) : RecyclerView.ViewHolder(view) {
        private var binding: TopNewsItemBinding

        init {
            // Asserts the card root is a CardView; any other root type throws ClassCastException.
            view as CardView
            // Tracks the view being looked up so a missing one can be reported
            var missingId = R.id.group_category_topic
            // Lookups run in order, and the block returns null at the first absent view, so
            // missingId names that view. For example, if tv_duration is absent the error names
            // tv_duration and tv_title is never looked up.
            val bound: TopNewsItemBinding? = run {
                val groupCategoryTopicView =
                    ChildViews.findById(R.id.group_category_topic, view) ?: return@run null
                val groupCategoryTopic = GroupCategoryTopicBinding.bind(groupCategoryTopicView)
                missingId = R.id.iv_banner
                val ivBanner =
                    ChildViews.findById(R.id.iv_banner, view) as ShapeableImageView? ?: return@run null
                missingId = R.id.tv_created_date
                val tvCreatedDate =
                    ChildViews.findById(R.id.tv_created_date, view) as TextView? ?: return@run null
                missingId = R.id.tv_duration
                val tvDuration =
                    ChildViews.findById(R.id.tv_duration, view) as TextView? ?: return@run null
                missingId = R.id.tv_title
                val tvTitle =
                    ChildViews.findById(R.id.tv_title, view) as TextView? ?: return@run null
                TopNewsItemBinding(groupCategoryTopic, ivBanner, tvCreatedDate, tvDuration, tvTitle)
            }
            binding = bound ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

        private val context: Context = itemView.context

        /**
         * Rewrites every view it touches, including visibility, because holders are recycled and
         * would otherwise keep the previous story's state.
         */
        fun bind(story: Story) {
            binding.run {
                itemView.setOnClickListener {
                    onTopNewsClickListener.onStoryClick(story)
                }
                // The placeholder depends on the adapter's current screen mode, not on the story.
                ivBanner.loadScaleTypeImageWithPlaceHolder(
                    story.imageUrlForLandingPage,
                    getPlaceholderImage(landingItemAttribute.screenMode),
                    DefaultImageLoadListener()
                )
                tvTitle.run {
                    setHtmlTextTrimmed(story.title)
                    setCommonTextScale(story.textSize)
                }
                groupCategoryTopic.run {
                    tvCategory.setCommonTextScaleTiny(story.textSize)
                    ivDot.setImageResource(getDotImage(story.textSize))
                    tvTopic.setCommonTextScaleTiny(story.textSize)
                }
                tvDuration.setCommonTextScaleTiny(story.textSize)
                // Always hidden in this card, whatever the story carries.
                tvCreatedDate.isVisible = false
                // Blue only when a category exists and isNotVibes returns true. A null category
                // makes the safe call yield null, which is not true, so it falls to pink.
                val tagColorInt = when {
                    story.category?.isNotVibes() == true -> {
                        itemView.context.getAttrColor(R.attr.colorBlue)
                    }
                    else -> context.getColor(R.color.pink)
                }

                groupCategoryTopic.run {
                    // Category and topic taps are relayed unchanged to the adapter's listener.
                    bindGroupCategoryTopic(
                        story.category,
                        story.primaryTopic,
                        tagColorInt,
                        object : OnGroupCategoryTopicListener {
                            override fun onCategoryClick(category: Category) {
                                onTopNewsClickListener.onCategoryClick(category)
                            }

                            override fun onTopicClick(topic: Topic) {
                                onTopNewsClickListener.onTopicClick(topic)
                            }
                        },
                        false
                    )
                }

                // The badge background follows the screen mode and is set before the branches
                // below decide its text and visibility.
                tvDuration.background =
                    context.getDurationTagBgDrawable(landingItemAttribute.screenMode)

                // Sponsorship takes precedence over media type. A non-empty sponsorData shows the
                // sponsored label and strips any icon that a previous bind left on the badge.
                if (!story.sponsorData.isNullOrEmpty() && story.sponsorData != "") {
                    tvDuration.text = context.getString(R.string.sponsored)
                    tvDuration.setCompoundDrawables(null, null, null, null)
                    tvDuration.isVisible = true
                } else {
                    // Every branch below sets the badge visibility explicitly, so no path leaves a
                    // recycled holder showing a stale badge.
                    if (!story.mediaType.isNullOrEmpty()) {
                        // Media type matching ignores case, so "video" and "VIDEO" both select
                        // this branch.
                        if (story.mediaType.equals("Video", true)) {
                            // A video without a duration string hides the badge rather than
                            // showing an empty label.
                            if (!story.mediaDuration.isNullOrEmpty()) {
                                binding.tvDuration.isVisible = true
                                tvDuration.text = story.mediaDuration
                                tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_video_white,
                                    0,
                                    0,
                                    0
                                )
                            } else {
                                binding.tvDuration.isVisible = false
                            }
                        } else if (story.mediaType.equals("Gallery", true)) {
                            if (story.mediaCount != null) {
                                // Only galleries with more than one item show a badge. The count
                                // shown is one less than mediaCount, so 5 items display 4, while
                                // 0, 1 or null hide it.
                                if (story.mediaCount != 0 && story.mediaCount!! > 1) {
                                    binding.tvDuration.isVisible = true
                                    tvDuration.text =
                                        context.getString(R.string.blank, story.mediaCount!! - 1)
                                    tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.ic_gallery_small, 0, 0, 0
                                    )
                                } else {
                                    binding.tvDuration.isVisible = false
                                }
                            } else {
                                binding.tvDuration.isVisible = false
                            }
                        } else {
                            binding.tvDuration.isVisible = false
                        }
                    } else {
                        binding.tvDuration.isVisible = false
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Rows are matched by story id, and a matched row is rebound only when Story's equals
         * reports a difference.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Story> =
            object : DiffUtil.ItemCallback<Story>() {
                override fun areItemsTheSame(
                    oldItem: Story,
                    newItem: Story
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: Story,
                    newItem: Story
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
