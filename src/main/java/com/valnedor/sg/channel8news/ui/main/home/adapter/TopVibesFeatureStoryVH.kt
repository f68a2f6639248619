/*
 * Shows a TopVibesFeatureStory as a card with the lead story's image under a gradient, its title
 * and category, and a nested vertical RecyclerView of the other stories fed by TopVibesAdapter.
 * Child views are looked up once when the holder is built, and the layout manager is attached in
 * init. Each bind builds a new nested adapter and swaps the layout-change listener, so one
 * itemView carries one display listener at a time. Clicks on the card, nested stories, topics and
 * categories all go to the shared OnLandingItemClickListener.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setVisibility
import com.bumptech.glide.load.resource.bitmap.CenterInside as DefaultImageLoadListener
import unnamed.TopVibesFeatureStoryBinding
import unnamed.ViewLookup as ViewFinder

class TopVibesFeatureStoryVH(
    view: View,
    private val onItemClickListener: LandingVH.OnLandingItemClickListener
) : LandingVH(view) {

    // Looks up every required child view; throws when one of them is missing.
    private val binding: TopVibesFeatureStoryBinding = run {
        // missingId is moved forward before each lookup, so when a lookup returns null it names
        // that view; if tv_category is absent, the throw reports R.id.tv_category.
        var missingId = R.id.iv_feature_image
        val ivFeatureImage = ViewFinder.findChildViewById(R.id.iv_feature_image, view) as ShapeableImageView?
        if (ivFeatureImage != null) {
            missingId = R.id.ll_title
            // ll_title is only checked for presence; it is not passed into the binding.
            if (ViewFinder.findChildViewById(R.id.ll_title, view) as LinearLayout? != null) {
                missingId = R.id.rv_storyList
                val rvStoryList = ViewFinder.findChildViewById(R.id.rv_storyList, view) as RecyclerView?
                if (rvStoryList != null) {
                    missingId = R.id.tv_category
                    val tvCategory = ViewFinder.findChildViewById(R.id.tv_category, view) as TextView?
                    if (tvCategory != null) {
                        missingId = R.id.tv_title
                        val tvTitle = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
                        if (tvTitle != null) {
                            // The root is cast to ConstraintLayout, so a layout with another root
                            // type fails here with ClassCastException, not with the exception
                            // below.
                            return@run TopVibesFeatureStoryBinding(
                                tvCategory,
                                tvTitle,
                                view as ConstraintLayout,
                                rvStoryList,
                                ivFeatureImage
                            )
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    /**
     * One layout manager per holder, reused across binds; binds replace only the adapter.
     */
    private val linearLayoutManager: LinearLayoutManager =
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    /**
     * Keeps the listener added by the last bind so the next bind can remove it; without this, each
     * rebind of a recycled holder would add one more listener and report onDisplay once more per
     * layout.
     */
    private var layoutChangeListener: View.OnLayoutChangeListener? = null

    init {
        binding.rvStoryList.layoutManager = linearLayoutManager
    }

    /**
     * Top-to-bottom fade from transparent through gray to black, used as the image foreground; a
     * new drawable is built on each call.
     */
    private fun getFeatureImageGradient(): GradientDrawable {
        return GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                binding.rootView.context.getColor(R.color.gradient_transparent),
                binding.rootView.context.getColor(R.color.gradient_gray),
                binding.rootView.context.getColor(R.color.gradient_black)
            )
        )
    }

    override fun displayTopVibesFeatureStory(item: TopVibesFeatureStory) {
        val story = item.story
        // A fresh adapter each bind; copy changes only verticalSpacing to common_space_x3 and
        // keeps the other landing attributes.
        val adapter = TopVibesAdapter(
            item.landingItemAttribute.copy(verticalSpacing = R.dimen.common_space_x3),
            object : TopVibesAdapter.OnTopVibesStoryClickListener {
                override fun onStoryClick(story: Story) {
                    // Sets the flag on the Story object from item.storyList before forwarding it,
                    // so the change persists in that list.
                    story.isVibesFeatureStory = true
                    onItemClickListener.onItemClick(story)
                }

                override fun onTopicClick(topic: Topic) {
                    onItemClickListener.onItemClick(topic)
                }

                override fun onCategoryClick(category: Category) {
                    onItemClickListener.onItemClick(category)
                }
            }
        )
        layoutChangeListener?.let { itemView.removeOnLayoutChangeListener(it) }
        // Runs on every layout pass of itemView, so onDisplay may fire more than once per bind; it
        // fires only when isViewVisible accepts the current bindingAdapterPosition.
        val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (itemView.isViewVisible(bindingAdapterPosition)) {
                onItemClickListener.onDisplay(item)
            }
        }
        layoutChangeListener = listener
        itemView.addOnLayoutChangeListener(listener)
        // A tap on the card sends the lead story as is; isVibesFeatureStory is set only for
        // stories tapped in the nested list.
        itemView.setOnClickListener { onItemClickListener.onItemClick(story) }
        binding.apply {
            // The placeholder follows the item's screenMode.
            ivFeatureImage.loadScaleTypeImageWithPlaceHolder(
                story.getFeaturedImageUrl(),
                getPlaceholderImage(item.landingItemAttribute.screenMode),
                DefaultImageLoadListener()
            )
            ivFeatureImage.foreground = getFeatureImageGradient()
            ivFeatureImage.clipToOutline = true
            tvTitle.setHtmlTextTrimmed(story.title)
            tvTitle.setCommonTextScale(story.textSize)

            // Inside this branch category is smart-cast to non-null; the label uses nameEnglish
            // and falls back to name when it is null.
            if (story.category != null) {
                tvCategory.setCommonTextScaleTiny(story.textSize)
                tvCategory.text = story.category.nameEnglish ?: story.category.name
                tvCategory.setOnClickListener {
                    onItemClickListener.onItemClick(story.category)
                }
            } else {
                // Clearing text and listener matters because the holder is recycled; otherwise an
                // earlier story's category and its click would remain.
                tvCategory.text = ""
                tvCategory.setOnClickListener(null)
            }


            // With an empty list the nested list is hidden and the new adapter is not attached, so
            // the RecyclerView keeps any adapter set by an earlier bind.
            if (item.storyList.isEmpty()) {
                rvStoryList.setVisibility(false)
            } else {
                rvStoryList.setVisibility(true)
                rvStoryList.adapter = adapter
                adapter.submitList(item.storyList)
            }
        }
    }

    companion object {
        /**
         * Equal to TopVibesFeatureStory.type, so the item and this holder name the same layout.
         */
        val LAYOUT_ID = R.layout.item_top_vibes_feature_story
        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnLandingItemClickListener): LandingVH {
            val view =
                parent.inflate(LAYOUT_ID, false)
            return TopVibesFeatureStoryVH(view, itemClickListener)
        }
    }
}
