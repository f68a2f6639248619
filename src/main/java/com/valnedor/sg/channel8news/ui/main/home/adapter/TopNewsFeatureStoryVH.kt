/*
 * Binds the top feature story card on the landing screen: a large image with a gradient overlay,
 * its title and category/topic row, and a grid of further stories beneath. The constructor
 * resolves the four child views into a binding, then the init block attaches a grid layout
 * manager. Each call to displayTopNewsFeatureStory rebuilds the grid adapter, styles the image for
 * the current orientation and tags the story as news or entertainment. Every click, whether on the
 * card, the grid, the category or the topic, ends in the single onItemClickListener passed in by
 * create.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.ui.common.adapter.OnGroupCategoryTopicListener
import com.valnedor.sg.channel8news.ui.common.adapter.bindGroupCategoryTopic
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.getDotImage
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import unnamed.ViewLookup as ChildViewFinder
import com.bumptech.glide.load.resource.bitmap.CenterInside as DefaultImageLoadListener
import unnamed.GroupCategoryTopicBinding
import unnamed.ItemTopNewsFeatureStoryBinding

class TopNewsFeatureStoryVH(view: View, private val onItemClickListener: LandingVH.OnLandingItemClickListener) :
    LandingVH(view) {
    // Resolves the required child views, failing with the resource name of the first one missing
    private val binding: ItemTopNewsFeatureStoryBinding = run {
        // missingId is advanced just before each lookup, so when a lookup returns null the throw
        // below names that view; the binding is returned only when all four are found.
        var missingId = R.id.group_category_topic
        val groupCategoryTopicView = ChildViewFinder.findChildViewById(R.id.group_category_topic, view)
        if (groupCategoryTopicView != null) {
            val groupCategoryTopic = GroupCategoryTopicBinding.bind(groupCategoryTopicView)
            missingId = R.id.iv_feature_image
            val ivFeatureImage =
                ChildViewFinder.findChildViewById(R.id.iv_feature_image, view) as ShapeableImageView?
            if (ivFeatureImage != null) {
                missingId = R.id.rv_vertical_content
                val rvVerticalContent =
                    ChildViewFinder.findChildViewById(R.id.rv_vertical_content, view) as RecyclerView?
                if (rvVerticalContent != null) {
                    missingId = R.id.tv_title
                    val tvTitle = ChildViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
                    if (tvTitle != null) {
                        return@run ItemTopNewsFeatureStoryBinding(
                            view as ConstraintLayout,
                            groupCategoryTopic,
                            ivFeatureImage,
                            rvVerticalContent,
                            tvTitle
                        )
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    private lateinit var topNewsAdapter: TopNewsAdapter
    /**
     * GridLayoutManager extends LinearLayoutManager, so the declared type fits; the span count
     * comes from an integer resource and so follows the value resolved for the current
     * configuration.
     */
    private val layoutManager: LinearLayoutManager =
        GridLayoutManager(context, resources.getInteger(R.integer.grid_span_count_2_3))
    /**
     * A new drawable is built on each bind and set as the image foreground, fading from
     * gradient_transparent at the top through gradient_gray to gradient_black at the bottom.
     */
    private fun getFeatureImageGradient(): GradientDrawable {
        val colors = intArrayOf(
            binding.root.context.getColor(R.color.gradient_transparent),
            binding.root.context.getColor(R.color.gradient_gray),
            binding.root.context.getColor(R.color.gradient_black)
        )
        return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    }

    override fun displayTopNewsFeatureStory(item: TopNewsFeatureStory) {
        // A fresh adapter is built on every bind so it carries this item's landingItemAttribute;
        // its three callbacks pass category, story and topic clicks straight to
        // onItemClickListener.
        topNewsAdapter =
            TopNewsAdapter(item.landingItemAttribute, object : TopNewsAdapter.OnTopNewsStoryClickListener {
                override fun onCategoryClick(category: Category) {
                    onItemClickListener.onItemClick(category)
                }

                override fun onStoryClick(item: Story) {
                    onItemClickListener.onItemClick(item)
                }

                override fun onTopicClick(topic: Topic) {
                    onItemClickListener.onItemClick(topic)
                }
            })
        val story = item.story
        // Tapping anywhere else on the card opens the feature story itself.
        itemView.setOnClickListener { onItemClickListener.onItemClick(story) }
        val image = binding.ivFeatureImage
        val title = binding.tvTitle
        val groupCategoryTopic = binding.groupCategoryTopic

        // The placeholder shown while loading depends on the item's screenMode.
        image.loadScaleTypeImageWithPlaceHolder(
            story.imageUrlForLandingPage,
            getPlaceholderImage(item.landingItemAttribute.screenMode), DefaultImageLoadListener()
        )
        val isLandscape = image.context.isLandscape()
        image.foreground = getFeatureImageGradient()
        // In landscape only the right-hand corners are rounded with top_news_feature_image_corner,
        // leaving the left edge square; otherwise all four corners are reset to zero, since each
        // model is built from the image's current shape.
        if (isLandscape) {
            val cornerRadius = image.context.resources.getDimension(R.dimen.top_news_feature_image_corner)
            image.shapeAppearanceModel =
                image.shapeAppearanceModel.toBuilder().setTopLeftCorner(CornerFamily.ROUNDED, 0F)
                    .setBottomLeftCorner(CornerFamily.ROUNDED, 0F)
                    .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
                    .setBottomRightCorner(CornerFamily.ROUNDED, cornerRadius)
                    .build()
        } else {
            image.shapeAppearanceModel =
                image.shapeAppearanceModel.toBuilder().setAllCornerSizes(0f).build()
        }
        image.clipToOutline = true
        // White is the category/topic colour for news stories; the entertainment branch below
        // replaces it with pink.
        var color = context.getColor(R.color.white)
        // Stories without a category, or in a vibes category, are shown as entertainment
        val category = story.category
        if (category == null || !category.isNotVibes()) {
            color = context.getColor(R.color.pink)
            // dataSource is written on the story object here and read back by onTopicClick further
            // down, so the topic click carries the theme chosen at this point.
            story.dataSource = "entertainment"
        } else {
            story.dataSource = "news"
        }
        groupCategoryTopic.bindGroupCategoryTopic(
            story.category,
            story.primaryTopic,
            color,
            object : OnGroupCategoryTopicListener {
                override fun onCategoryClick(category: Category) {
                    onItemClickListener.onItemClick(category)
                }

                override fun onTopicClick(topic: Topic) {
                    // The topic's dataTheme is overwritten with the story's dataSource before
                    // forwarding, unless that source is null or empty, in which case the topic
                    // keeps its own value.
                    if (!story.dataSource.isNullOrEmpty()) {
                        topic.dataTheme = story.dataSource
                    }
                    onItemClickListener.onItemClick(topic)
                }
            },
            false
        )
        title.setHtmlTextTrimmed(story.title)
        // The title, category text, topic text and dot image all scale from the same
        // story.textSize; category and topic use the tiny variant.
        title.setCommonTextScale(story.textSize)
        groupCategoryTopic.dotImage.setImageResource(getDotImage(story.textSize))
        groupCategoryTopic.categoryText.setCommonTextScaleTiny(story.textSize)
        groupCategoryTopic.topicText.setCommonTextScaleTiny(story.textSize)
        // When storyList is empty, the grid's adapter is cleared and no list is submitted.
        if (item.storyList.isNotEmpty()) {
            // Replacing the adapter on each bind means the grid only shows this item's storyList,
            // not one left from a previous item.
            binding.rvVerticalContent.adapter = topNewsAdapter
            topNewsAdapter.submitList(item.storyList)
        } else {
            binding.rvVerticalContent.adapter = null
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.item_top_news_feature_story
        /**
         * Factory that builds this holder: it inflates LAYOUT_ID from the parent and wires in the
         * shared click listener.
         */
        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnLandingItemClickListener): LandingVH {
            val view = parent.inflate(LAYOUT_ID, false)
            return TopNewsFeatureStoryVH(view, itemClickListener)
        }
    }

    /**
     * Placed after the property initializers, so by the time it runs the binding is resolved and
     * layoutManager created; the manager is attached once per holder and kept across binds.
     */
    init {
        binding.rvVerticalContent.layoutManager = layoutManager
    }
}
