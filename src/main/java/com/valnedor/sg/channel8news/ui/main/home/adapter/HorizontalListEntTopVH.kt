/*
 * Renders a labelled horizontal carousel of landing items inside the landing list and reports its
 * scroll position to the outer listener. Construction binds the views, sets up a nested
 * LandingAdapter that forwards clicks outward, and attaches a scroll listener.
 * displayHorizontalListEntTop then fills in the label, the child list and the view-more arrow, and
 * restores any position saved for the row's componentId. The scroll listener reads componentId, so
 * a display call must come before any scrolling.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.utils.allowVerticalScrolling
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import com.valnedor.sg.channel8news.utils.setVisibility

import unnamed.ItemViewBinding

class HorizontalListEntTopVH(
    itemView: View, private val onItemClickListener: LandingVH.OnLandingItemClickListener
) :
    LandingVH(itemView) {
    // Binds the layout's views, failing with the id of the first one that is missing
    private val binding: ItemViewBinding = run {
        // missingId is moved forward just before each lookup, so the exception names the first
        // view that is absent. The two guidelines and ll_container are only checked for presence;
        // the binding keeps four views.
        var missingId = R.id.guideline2
        if (ViewBindings.findChildViewById<Guideline>(itemView, R.id.guideline2) != null) {
            missingId = R.id.guideline3
            if (ViewBindings.findChildViewById<Guideline>(itemView, R.id.guideline3) != null) {
                missingId = R.id.iv_next
                val ivNext = ViewBindings.findChildViewById<ShapeableImageView>(itemView, R.id.iv_next)
                if (ivNext != null) {
                    missingId = R.id.label_rl
                    val container = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.label_rl)
                    if (container != null) {
                        missingId = R.id.label_tv
                        val title = ViewBindings.findChildViewById<TextView>(itemView, R.id.label_tv)
                        if (title != null) {
                            missingId = R.id.ll_container
                            if (ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.ll_container) != null) {
                                missingId = R.id.rv_horizontal_content
                                val rvHorizontalContent =
                                    ViewBindings.findChildViewById<RecyclerView>(itemView, R.id.rv_horizontal_content)
                                if (rvHorizontalContent != null) {
                                    return@run ItemViewBinding(ivNext, container, title, rvHorizontalContent)
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }
    /**
     * Set on each display call and read by the scroll listener, which throws if it fires before
     * the first display.
     */
    private lateinit var componentId: String

    /**
     * Each category, story or topic click in the nested list goes to the outer listener; display
     * events are ignored.
     */
    private val landingAdapter =
        LandingAdapter(itemClickListener = object : LandingAdapter.OnItemClickListener {
            override fun onCategoryClick(category: Category) {
                onItemClickListener.onItemClick(category)
            }

            override fun onStoryClick(story: Story) {
                onItemClickListener.onItemClick(story)
            }

            override fun onTopicClick(topic: Topic) {
                onItemClickListener.onItemClick(topic)
            }
        }, object : LandingAdapter.OnItemDisplayListener {})
    /**
     * Kept in a field because both the scroll listener and the position restore in display use it.
     */
    private val layoutManager = LinearLayoutManager(context,
        LinearLayoutManager.HORIZONTAL,
        false
    )

    init {
        with(binding) {
            rvHorizontalContent.layoutManager = layoutManager
            rvHorizontalContent.adapter = landingAdapter
            rvHorizontalContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Gives the offset of the first attached child from the padded left edge, not
                    // counting its left margin. For example, left -40, margin 8 and padding 16
                    // give -64. This offset is reported with the first visible position, and
                    // display later restores the pair through scrollToPositionWithOffset. The
                    // value is 0 when no child is attached.
                    val firstView = recyclerView.getChildAt(0)
                    val scrollLeft = firstView?.run {
                        left - (layoutParams.run {
                            if (this is ViewGroup.MarginLayoutParams) leftMargin else 0
                        }) - recyclerView.paddingLeft
                    } ?: 0
                    onItemClickListener.onHorizontalScroll(
                        componentId = componentId,
                        childIndex = layoutManager.findFirstVisibleItemPosition(),
                        childLeftView = scrollLeft
                    )
                }
            })

            rvHorizontalContent.allowVerticalScrolling()
        }
    }

    override fun displayHorizontalListEntTop(item: HorizontalListEntTop) {
        componentId = item.componentId

        with(binding) {
            container.setVisibility(item.labelDisplay)
            title.text = item.label ?: ""
            title.setCommonTextScaleX3(item.textSize)

            landingAdapter.submitList(item.landingItems)
            // Marks every row the adapter currently counts as changed, so they rebind even when
            // the new list equals the old one.
            landingAdapter.notifyItemRangeChanged(0, landingAdapter.itemCount)

            // A null or empty link hides the arrow, but the click listener is attached whenever
            // the link is non-null. A click parses the link and passes the Uri outward.
            image.setVisibility(!item.viewMoreUrl.isNullOrEmpty())
            if (item.viewMoreUrl != null) image.setOnClickListener {
                val uri = Uri.parse(item.viewMoreUrl)
                onItemClickListener.onItemClick(uri)
            }
        }

        // With an entry saved for this componentId, the list returns to that position and offset.
        // With a scroll attribute but no entry, it goes to position 0 with offset 0. With no
        // scroll attribute, the current position stays.
        item.landingItemAttribute.scrollAttribute?.let { scrollAttribute ->
            val attribute = scrollAttribute.childScrollList[item.componentId]
            layoutManager.scrollToPositionWithOffset(
                attribute?.childIndex ?: 0, attribute?.childLeft ?: 0
            )
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.item_story_horizontal_ent_top_list
        /**
         * Inflates the row without attaching it to the parent, because RecyclerView attaches the
         * holder's view itself.
         */
        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnLandingItemClickListener): LandingVH {
            return HorizontalListEntTopVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
        }
    }
}
