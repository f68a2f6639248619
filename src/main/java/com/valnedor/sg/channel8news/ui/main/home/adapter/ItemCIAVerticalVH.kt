/*
 * Binds one vertical CIA card in the home landing list and builds its view holder from the
 * item_cia_vertical layout. create inflates the row, checks each required child in a fixed order
 * and wraps them in an ItemCiaVerticalBinding. displayCIAVertical then fills that binding from a
 * CIAVerticalDataItem on each bind. Clicks on the card or on a category chip go back through the
 * OnLandingItemClickListener given to create. Colours follow the item's screenMode, and text sizes
 * follow its textSize.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.model.toItemCIA
import com.valnedor.sg.channel8news.ui.common.adapter.OnGroupCategoryTopicListener
import com.valnedor.sg.channel8news.ui.common.adapter.bindGroupCategoryTopicShowAll
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getFullDateTimeFormat
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.getDotImage
import com.valnedor.sg.channel8news.utils.getHighlightColor
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.parseUtcDateTime
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.valnedor.sg.channel8news.utils.showDurationVideo

import unnamed.ViewBindingErrors as BindingErrors
import unnamed.ViewLookup as ChildViewFinder
import com.bumptech.glide.load.resource.bitmap.CenterInside as DefaultImageLoadListener
import unnamed.GroupCategoryTopicBinding
import unnamed.ItemCiaVerticalBinding

/**
 * Holds the binding built by create, and the listener that receives every click raised from this
 * row.
 */
class ItemCIAVerticalVH(
    private val binding: ItemCiaVerticalBinding,
    private val onItemClickListener: LandingVH.OnLandingItemClickListener
) :
    LandingVH(binding.root) {

    /**
     * Runs again for each recycled bind, so each listener, text and colour set below replaces what
     * the previous item left on the reused views.
     */
    override fun displayCIAVertical(item: CIAVerticalDataItem) {
        // The base handling runs before this row's own binding.
        super.displayCIAVertical(item)
        binding.root.setOnClickListener {
            // A click on the whole card sends the item converted by toItemCIA.
            onItemClickListener.onItemClick(item.ciaDataItem.toItemCIA())
        }
        // The thumbnail is fitted with Glide's CenterInside transformation, and the placeholder
        // drawable is chosen by screenMode.
        binding.ivThumbnail.loadScaleTypeImageWithPlaceHolder(
            item.ciaDataItem.thumbnail,
            getPlaceholderImage(item.landingItemAttribute.screenMode),
            bitmapTransformation = DefaultImageLoadListener()
        )

        // Each category string becomes a Category that carries only its name; a null list stays
        // null rather than becoming empty.
        val categories = item.ciaDataItem.categories?.map {
            Category(
                name = it
            )
        }

        // Topics are passed as an empty list, so only categories come from this item; the
        // highlight colour follows screenMode.
        binding.groupCategoryTopic.bindGroupCategoryTopicShowAll(
            categories = categories,
            topics = listOf(),
            color = binding.root.context.getHighlightColor(item.landingItemAttribute.screenMode),
            onGroupCategoryTopicListener = object : OnGroupCategoryTopicListener {
                // Sends the category looked up by name, paired with the item's url, or with an
                // empty url when the item has none.
                override fun onCategoryClick(category: Category) {
                    onItemClickListener.onItemClick(
                        getCategoryByName(category.name ?: "", item.landingItemAttribute.screenMode) to
                                (item.ciaDataItem.url.orEmpty())
                    )
                }

                // Builds the same pair as a category click, but from the topic name.
                override fun onTopicClick(topic: Topic) {
                    onItemClickListener.onItemClick(
                        getCategoryByName(topic.name ?: "", item.landingItemAttribute.screenMode) to
                                (item.ciaDataItem.url.orEmpty())
                    )
                }
            }
        )
        binding.tvTitle.setHtmlTextTrimmed(item.ciaDataItem.title)
        // The title scales at X2, while the category, topic and duration texts use the tiny scale,
        // all from the same textSize; the dot image is picked to match that size.
        binding.tvTitle.setCommonTextScaleX2(item.textSize)
        binding.groupCategoryTopic.categoryText.setCommonTextScaleTiny(item.textSize)
        binding.groupCategoryTopic.dot.setImageResource(getDotImage(item.textSize))
        binding.groupCategoryTopic.topicText.setCommonTextScaleTiny(item.textSize)
        binding.tvDuration.setCommonTextScaleTiny(item.textSize)
        binding.tvTitle.setTextColor(
            binding.root.context.getWidgetColor(item.landingItemAttribute.screenMode)
        )
        binding.tvDuration.showDurationVideo(0L)
        // When parseUtcDateTime returns null, the date text is set to null, which a TextView shows
        // as empty.
        binding.tvCreatedDate.setText(
            parseUtcDateTime(item.ciaDataItem.publishDate)?.getFullDateTimeFormat()
        )
        binding.tvCreatedDate.setTextColor(
            binding.root.context.getWidgetColor(item.landingItemAttribute.screenMode)
        )
        // Only the exact screenMode "light" gives a white card; any other value, such as "dark",
        // gives black_1.
        binding.cardView.setCardBackgroundColor(
            binding.root.context.getColorCompat(
                if (item.landingItemAttribute.screenMode == "light")
                    R.color.white
                else
                    R.color.black_1
            )
        )
    }

    companion object {
        /**
         * This is the same layout that create inflates.
         */
        val LAYOUT_ID = R.layout.item_cia_vertical
        /**
         * Inflates without attaching, since the parent attaches the row later. Fails with the id of
         * the first required child that is absent.
         */
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingVH.OnLandingItemClickListener
        ): LandingVH {
            // Passing parent still gives the root its layout params, even though the row is not
            // attached here.
            val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.item_cia_vertical, parent, false)
            // Look up each required child; missingId tracks the one that failed for the error message
            var missingId = R.id.card_view
            val cardView = ChildViewFinder.findChildViewById(R.id.card_view, view) as CardView?
            if (cardView != null) {
                // Each step moves missingId forward before its lookup, so a failure names the
                // first absent child in this order: card_view, dividerVertical,
                // group_category_topic, ivThumbnail, parent_view, tv_created_date, tvDuration,
                // tvTitle. For example, a layout that lacks only tvDuration reports tvDuration.
                missingId = R.id.dividerVertical
                val dividerVertical: View? = ChildViewFinder.findChildViewById(R.id.dividerVertical, view)
                if (dividerVertical != null) {
                    missingId = R.id.group_category_topic
                    val groupCategoryTopic: View? = ChildViewFinder.findChildViewById(R.id.group_category_topic, view)
                    if (groupCategoryTopic != null) {
                        // The nested group gets its own binding before the remaining lookups run.
                        val groupCategoryTopicBinding = GroupCategoryTopicBinding.bind(groupCategoryTopic)
                        missingId = R.id.ivThumbnail
                        val ivThumbnail = ChildViewFinder.findChildViewById(R.id.ivThumbnail, view) as ShapeableImageView?
                        if (ivThumbnail != null) {
                            missingId = R.id.parent_view
                            // parent_view is only checked for presence; it is not kept in the
                            // binding.
                            if ((ChildViewFinder.findChildViewById(R.id.parent_view, view) as ConstraintLayout?) != null) {
                                missingId = R.id.tv_created_date
                                val tvCreatedDate = ChildViewFinder.findChildViewById(R.id.tv_created_date, view) as TextView?
                                if (tvCreatedDate != null) {
                                    missingId = R.id.tvDuration
                                    val tvDuration = ChildViewFinder.findChildViewById(R.id.tvDuration, view) as TextView?
                                    if (tvDuration != null) {
                                        missingId = R.id.tvTitle
                                        val tvTitle = ChildViewFinder.findChildViewById(R.id.tvTitle, view) as TextView?
                                        if (tvTitle != null) {
                                            // The inflated root must be a RelativeLayout for this
                                            // cast to succeed.
                                            val binding = ItemCiaVerticalBinding(
                                                view as RelativeLayout,
                                                cardView,
                                                dividerVertical,
                                                groupCategoryTopicBinding,
                                                ivThumbnail,
                                                tvCreatedDate,
                                                tvDuration,
                                                tvTitle
                                            )
                                            return ItemCIAVerticalVH(binding, itemClickListener)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup above returned null; getResourceName turns missingId into
            // its full resource name for the message.
            BindingErrors.reportMissingView(
                "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
            )
        }
    }
}
