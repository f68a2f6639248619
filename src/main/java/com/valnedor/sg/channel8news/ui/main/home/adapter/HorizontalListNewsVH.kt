/*
 * Shows one landing component as a labelled, horizontally scrolling row of items inside the
 * vertical feed. The constructor binds the six child views and builds a nested LandingAdapter that
 * forwards story, category and topic clicks to the outer listener. It also attaches a horizontal
 * LinearLayoutManager. displayHorizontalListNews stores the component id, styles the header and
 * divider, submits the items and restores the saved scroll position for that id. Each scroll event
 * reports the first visible position and its pixel offset back under the same id, so a later bind
 * can put the row back where it was.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.net.Uri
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
import com.valnedor.sg.channel8news.content.model.ChildScrollAttribute
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.utils.allowVerticalScrolling
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.ViewLookup as ChildViews
import unnamed.HorizontalListNewsBinding

class HorizontalListNewsVH(view: View, private val onItemClickListener: LandingVH.OnLandingItemClickListener) :
    LandingVH(view) {

    companion object {

        val LAYOUT_ID = R.layout.item_story_horizontal_list

        fun create(
            parent: ViewGroup,
            itemClickListener: LandingVH.OnLandingItemClickListener
        ): LandingVH {
            val view: View = parent.inflate(LAYOUT_ID, false)
            return HorizontalListNewsVH(view, itemClickListener)
        }
    }

    private val binding: HorizontalListNewsBinding
    private val landingAdapter: LandingAdapter
    private val layoutManager: LinearLayoutManager
    /**
     * Set on each bind and read by the scroll listener, so a bind has to happen before the row can
     * report a scroll.
     */
    private lateinit var componentId: String

    init {
        // Every child view is required; the first missing one is reported by its resource name
        binding = run {
            // id is reassigned before each lookup so that the exception at the end names the view
            // whose lookup returned null.
            var id = R.id.divider_tv
            val dividerTv = ChildViews.find(id, view) as TextView?
            if (dividerTv != null) {
                id = R.id.iv_next
                val ivNext = ChildViews.find(id, view) as ShapeableImageView?
                if (ivNext != null) {
                    id = R.id.label_rl
                    val labelRl = ChildViews.find(id, view) as ConstraintLayout?
                    if (labelRl != null) {
                        id = R.id.label_tv
                        val labelTv = ChildViews.find(id, view) as TextView?
                        if (labelTv != null) {
                            id = R.id.ll_container
                            val llContainer = ChildViews.find(id, view) as LinearLayout?
                            if (llContainer != null) {
                                id = R.id.rv_horizontal_content
                                val rvHorizontalContent = ChildViews.find(id, view) as RecyclerView?
                                if (rvHorizontalContent != null) {
                                    return@run HorizontalListNewsBinding(
                                        dividerTv,
                                        ivNext,
                                        labelRl,
                                        labelTv,
                                        llContainer,
                                        rvHorizontalContent
                                    )
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        // The three click types are passed to the outer listener unchanged, and the display
        // listener overrides nothing.
        landingAdapter = LandingAdapter(object : LandingAdapter.OnItemClickListener {
            override fun onStoryClick(item: Story) {
                onItemClickListener.onItemClick(item)
            }

            override fun onCategoryClick(category: Category) {
                onItemClickListener.onItemClick(category)
            }

            override fun onTopicClick(topic: Topic) {
                onItemClickListener.onItemClick(topic)
            }

        }, object : LandingAdapter.OnItemDisplayListener {})

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val recyclerView = binding.rvHorizontalContent
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.adapter = landingAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The leftmost attached child is used, and with no children the reported offset
                // stays 0.
                val firstView = recyclerView.getChildAt(0)
                var left = 0
                if (firstView != null) {
                    val layoutParams = firstView.layoutParams
                    val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                    // This gives the offset of the first item's outer edge from the padded start.
                    // For example, left -30, margin 8 and padding 12 give -50, and an item resting
                    // exactly at the start gives 0.
                    left = firstView.left - (marginLayoutParams?.leftMargin
                        ?: 0) - recyclerView.paddingLeft
                }
                // Called on every scroll event. The bind passes the saved index and offset back
                // into scrollToPositionWithOffset.
                onItemClickListener.onHorizontalScroll(
                    componentId,
                    layoutManager.findFirstVisibleItemPosition(),
                    left
                )
            }
        })
        recyclerView.allowVerticalScrolling()
    }

    /**
     * Captured once at construction, before any bind changes it, so the non-dark branch can put
     * back the layout's original divider background.
     */
    private val dividerBackground = binding.dividerTv.background

    override fun displayHorizontalListNews(item: HorizontalListNews) {
        componentId = item.componentId
        with(binding) {
            labelRl.setVisibility(item.labelDisplay)
            dividerTv.setVisibility(item.labelDisplay)
            labelTv.text = item.label ?: ""
            labelTv.setCommonTextScaleX3(item.textSize)
            landingAdapter.submitList(item.landingItems)
            // This forces every row currently counted by the adapter to rebind, on top of whatever
            // submitList itself updates.
            landingAdapter.notifyItemRangeChanged(0, landingAdapter.itemCount)

            // The arrow shows only for a URL that is neither null nor empty.
            ivNext.setVisibility(!item.viewMoreUrl.isNullOrEmpty())

            if (item.landingItemAttribute.screenMode == "dark") {
                dividerTv.setBackgroundResource(R.color.pink)
            } else {
                dividerTv.background = dividerBackground
            }

            // The handler is attached only for a non-null URL, and it parses item.viewMoreUrl at
            // click time.
            item.viewMoreUrl?.let {
                ivNext.setOnClickListener {
                    onItemClickListener.onItemClick(Uri.parse(item.viewMoreUrl))
                }
            }
            // The choice depends only on the first item. A BannerNewsStoryTop gets
            // colorWhite2Black, while any other first item or an empty list gets
            // colorMainBackground.
            if (item.landingItems.firstOrNull() is BannerNewsStoryTop) {
                llContainer.setBackgroundColor(itemView.context.getAttrColor(R.attr.colorWhite2Black))
            } else {
                llContainer.setBackgroundColor(itemView.context.getAttrColor(R.attr.colorMainBackground))
            }
            val scrollAttribute = item.landingItemAttribute.scrollAttribute
            // With no scroll attribute, the manager keeps its current position. With an attribute
            // but no entry for this id, it resets to index 0 with offset 0. An entry with
            // childIndex 3 and childLeft -50 puts item 3 first, shifted 50 px past the start.
            if (scrollAttribute != null) {
                val childScroll: ChildScrollAttribute? = scrollAttribute.childScrollList[item.componentId]
                layoutManager.scrollToPositionWithOffset(childScroll?.childIndex ?: 0, childScroll?.childLeft ?: 0)
            }
        }
    }
}
