/*
 * Shows a titled horizontal carousel of short videos inside a landing list, and keeps its scroll
 * position across rebinds. The constructor builds the adapter and a horizontal layout manager
 * once. It forwards video taps to the landing listener and reports every scroll as the first
 * visible position plus a pixel offset, keyed by componentId. displayVideoCarouselList fills the
 * label, list and "view more" link, then replays the saved position for this component. It must
 * run before the first scroll event, because the lateinit componentId is only set there.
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
import com.valnedor.sg.channel8news.content.model.ShortsVideo
import com.valnedor.sg.channel8news.ui.main.video.adapter.ShortsVideoAdapter
import com.valnedor.sg.channel8news.ui.main.video.adapter.ShortsVideoVH
import com.valnedor.sg.channel8news.utils.allowVerticalScrolling
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.ViewLookup as ChildViewFinder
import unnamed.ViewBindingErrors as ErrorThrower
import unnamed.VideoCarouselListBinding

class VideoCarouselListVH(
    view: View,
    private val onItemClickListener: OnLandingItemClickListener,
) : LandingVH(view) {

    /**
     * Declared before the init block because init reads binding.recyclerView; bind fails here if
     * any required child view is missing.
     */
    private val binding = bind(view)

    private val shortsAdapter: ShortsVideoAdapter
    private val layoutManager: LinearLayoutManager
    /**
     * Set on every display call and read by the scroll listener as the key for the reported
     * position.
     */
    private lateinit var componentId: String

    init {
        binding.recyclerView.let {
            shortsAdapter = ShortsVideoAdapter(object : ShortsVideoVH.OnItemClickListener {
                override fun onItemClick(data: ShortsVideo) {
                    onItemClickListener.onItemClick(data)
                }
            })
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            it.layoutManager = layoutManager
            it.adapter = shortsAdapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The offset stays 0 when the list has no laid-out child (empty carousel).
                    var offset = 0
                    val firstChild = recyclerView.getChildAt(0)
                    if (firstChild != null) {
                        // The offset is the first child's left edge, less its left margin and the
                        // list's left padding, so it matches what scrollToPositionWithOffset
                        // expects. For example, left -120, margin 8 and padding 16 give -144.
                        offset = firstChild.left - ((firstChild.layoutParams as? ViewGroup.MarginLayoutParams)
                            ?.leftMargin ?: 0) - recyclerView.paddingLeft
                    }
                    onItemClickListener.onHorizontalScroll(
                        componentId,
                        layoutManager.findFirstVisibleItemPosition(),
                        offset
                    )
                }
            })
            it.allowVerticalScrolling()
        }
    }

    override fun displayVideoCarouselList(item: VideoCarouselList) {
        componentId = item.componentId
        with(binding) {
            // The label row and divider are shown or hidden together from labelDisplay.
            labelLayout.setVisibility(item.labelDisplay)
            dividerView.setVisibility(item.labelDisplay)
            val label: String? = item.label
            labelView.text = label ?: ""
            labelView.setCommonTextScaleX3(item.textSize)


            shortsAdapter.submitList(item.shortsVideos)


            // The "next" button is visible only when viewMoreUrl is non-null and non-empty.
            val isNotEmpty = item.viewMoreUrl?.isNotEmpty() ?: false
            nextView.setVisibility(isNotEmpty)
            item.viewMoreUrl?.let {
                nextView.setOnClickListener {
                    // The URL is parsed at click time from the bound item, not cached.
                    val uri = Uri.parse(item.viewMoreUrl)
                    onItemClickListener.onItemClick(uri)
                }
            }
            containerView.setBackgroundColor(itemView.context.getAttrColor(R.attr.colorMainBackground))
        }


        // Nothing is restored when the attribute has no scrollAttribute.
        item.landingItemAttribute.scrollAttribute?.let {
            // A component with no saved entry scrolls to position 0 with offset 0. A recycled view
            // therefore doesn't keep another carousel's position.
            val scrollAttribute = it.childScrollList[item.componentId]
            var scrollPosition = 0
            var offset = 0
            scrollAttribute?.let {
                scrollPosition = it.childIndex ?: 0
                offset = it.childLeft ?: 0
            }
            // For example, childIndex 3 and childLeft -40 place item 3 with its start 40px left of
            // the padding edge.
            layoutManager.scrollToPositionWithOffset(scrollPosition, offset)
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.item_landing_video_carousel
        fun create(
            parent: ViewGroup,
            itemClickListener: OnLandingItemClickListener
        ): LandingVH {
            return VideoCarouselListVH(
                parent.inflate(LAYOUT_ID, false),
                itemClickListener
            )
        }

        // Looks up the layout's child views, failing on the first one that is missing.
        private fun bind(view: View): VideoCarouselListBinding {
            // id always holds the ID being looked up, so the failure message names the first
            // missing view. For example, if label_rl is absent, id is R.id.label_rl when fail
            // runs.
            var id = R.id.divider_tv
            val dividerView = ChildViewFinder.find(R.id.divider_tv, view) as TextView?
            if (dividerView != null) {
                id = R.id.iv_next
                val nextView = ChildViewFinder.find(R.id.iv_next, view) as ShapeableImageView?
                if (nextView != null) {
                    id = R.id.label_rl
                    val labelLayout = ChildViewFinder.find(R.id.label_rl, view) as ConstraintLayout?
                    if (labelLayout != null) {
                        id = R.id.label_tv
                        val labelView = ChildViewFinder.find(R.id.label_tv, view) as TextView?
                        if (labelView != null) {
                            id = R.id.ll_container
                            val containerView = ChildViewFinder.find(R.id.ll_container, view) as LinearLayout?
                            if (containerView != null) {
                                id = R.id.rv_horizontal_content
                                val recyclerView =
                                    ChildViewFinder.find(R.id.rv_horizontal_content, view) as RecyclerView?
                                if (recyclerView != null) {
                                    return VideoCarouselListBinding(
                                        dividerView,
                                        nextView,
                                        labelLayout,
                                        labelView,
                                        containerView,
                                        recyclerView
                                    )
                                }
                            }
                        }
                    }
                }
            }
            ErrorThrower.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

}
