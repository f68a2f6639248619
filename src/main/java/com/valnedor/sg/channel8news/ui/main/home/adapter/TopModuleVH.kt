/*
 * Hosts a horizontally scrolling list of landing items inside the vertical landing list and keeps
 * its scroll position across rebinds. The constructor checks required views and builds a nested
 * LandingAdapter that forwards story taps to the row listener. It also attaches a horizontal
 * LinearLayoutManager and a scroll listener that reports the first visible position and its pixel
 * offset under componentId. displayTopModule sets componentId, submits the child items and scrolls
 * to the position saved for that componentId. Because componentId is lateinit, the scroll listener
 * throws if it runs before the first displayTopModule.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingAdapter.OnItemClickListener
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingVH.OnLandingItemClickListener
import com.valnedor.sg.channel8news.utils.allowVerticalScrolling
import com.valnedor.sg.channel8news.utils.inflate
import unnamed.TopModuleBinding
import unnamed.ViewLookup

class TopModuleVH(
    view: View,
    private val onItemClickListener: OnLandingItemClickListener
) : LandingVH(view) {

    /**
     * Key for both the reported scroll state and the restored one; it is reassigned on each bind,
     * so a recycled holder reports under its new row's id.
     */
    private lateinit var componentId: String
    private val landingAdapter: LandingAdapter
    private val layoutManager: LinearLayoutManager
    val binding: TopModuleBinding

    init {
        // ll_container is only checked for presence; the view itself is not kept.
        if ((ViewLookup.findChildViewById(R.id.ll_container, view) as LinearLayout?) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ll_container)
            )
        }
        val rvHorizontalContent =
            ViewLookup.findChildViewById(R.id.rv_horizontal_content, view) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.rv_horizontal_content)
                )
        binding = TopModuleBinding()

        // Nested child adapter: only story taps are forwarded, each to onItemClick with the Story.
        landingAdapter =
            LandingAdapter(
                object :
                    OnItemClickListener {
                    override fun onStoryClick(
                        story: Story
                    ) {
                        onItemClickListener
                            .onItemClick(
                                story
                            )
                    }
                },
                TopModuleItemDisplayListener()
            )

        // Kept as a field because the scroll listener and displayTopModule both read and drive the
        // position through it.
        layoutManager =
            LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
        rvHorizontalContent.layoutManager = layoutManager
        rvHorizontalContent.adapter = landingAdapter
        rvHorizontalContent.addOnScrollListener(
            object :
                RecyclerView
                .OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    val firstVisibleChildView =
                        recyclerView
                            .getChildAt(
                                0
                            )
                    // Example: child left 40, left margin 8, RecyclerView left padding 16 reports
                    // an offset of 16. With no child at index 0, left is null and 0 is reported.
                    val left = firstVisibleChildView?.left
                    val marginLeft =
                        (firstVisibleChildView?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                            ?: 0

                    val paddingLeft =
                        recyclerView
                            .paddingLeft

                    onItemClickListener.onHorizontalScroll(
                        componentId,
                        layoutManager
                            .findFirstVisibleItemPosition(),
                        if (left != null) {
                            left -
                                    marginLeft -
                                    paddingLeft
                        } else {
                            0
                        }
                    )
                }
            }
        )
        rvHorizontalContent.allowVerticalScrolling()
    }

    override fun displayTopModule(
        item: TopModule
    ) {
        componentId =
            item.componentId
        // After submitting, positions 0 through the adapter's current itemCount are marked
        // changed, so children already on screen are rebound.
        landingAdapter.submitList(
            item.landingItems
        )
        landingAdapter.notifyItemRangeChanged(
            0,
            landingAdapter.itemCount
        )

        // With no scrollAttribute, no scroll is issued and the layout keeps its current position.
        // With a scrollAttribute but no entry for this componentId, it scrolls to position 0 with
        // offset 0.
        item.landingItemAttribute.scrollAttribute?.run {
            val childScrollAttribute =
                this
                    .childScrollList[item.componentId]
            val itemPosition =
                childScrollAttribute
                    ?.childIndex
                    ?: 0
            val itemOffset =
                childScrollAttribute
                    ?.childLeft
                    ?: 0
            layoutManager
                .scrollToPositionWithOffset(
                    itemPosition,
                    itemOffset
                )
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.item_top_module_list
        fun create(
            parent: ViewGroup,
            itemClickListener: OnLandingItemClickListener
        ): LandingVH {
            val view =
                parent.inflate(
                    LAYOUT_ID,
                    false
                )
            return TopModuleVH(
                view,
                itemClickListener
            )
        }
    }
}
