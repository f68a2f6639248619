/*
 * Binds one landing row that shows a label header, a divider, an optional "next" arrow and a
 * horizontally scrolling nested list of landing items. The first init block looks up every
 * required child view by id and stops with an exception naming the first one that is missing. The
 * second init block connects the nested LandingAdapter, which passes clicks on nested items to the
 * outer listener, and reports every scroll as a first visible position and pixel offset tagged
 * with componentId. displayHorizontalListEnt fills the views and restores a saved scroll position
 * for the same componentId.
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
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.utils.allowVerticalScrolling
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.ItemStoryHorizontalEntListBinding
import unnamed.ViewBindingErrors as ThrowHelper
import unnamed.ViewLookup as ViewBindingHelper

class HorizontalListEntVH(view: View,
                          private val onItemClickListener: LandingVH.OnLandingItemClickListener) : LandingVH(view) {

    /**
     * Assigned only in displayHorizontalListEnt, so a scroll callback before the first bind throws
     * UninitializedPropertyAccessException under Kotlin's lateinit rules.
     */
    private lateinit var componentId: String

    val binding: ItemStoryHorizontalEntListBinding

    init {
        // The root of this layout is a ConstraintLayout
        view as ConstraintLayout
        // id always holds the last id looked up, so when a lookup returns null the failure message
        // names that view.
        var id = R.id.divider_tv_ent
        val dividerTvEnt = ViewBindingHelper.findChildViewById(id, view) as TextView?
        var found: ItemStoryHorizontalEntListBinding? = null
        if (dividerTvEnt != null) {
            id = R.id.iv_next
            val ivNext = ViewBindingHelper.findChildViewById(id, view) as ShapeableImageView?
            if (ivNext != null) {
                id = R.id.label_rl
                val labelRl = ViewBindingHelper.findChildViewById(id, view) as ConstraintLayout?
                if (labelRl != null) {
                    id = R.id.label_tv
                    val labelTv = ViewBindingHelper.findChildViewById(id, view) as TextView?
                    if (labelTv != null) {
                        id = R.id.ll_container
                        // ll_container must be present, but it is not kept in the binding.
                        if (ViewBindingHelper.findChildViewById(id, view) as LinearLayout? != null) {
                            id = R.id.rv_horizontal_content
                            val rvHorizontalContent = ViewBindingHelper.findChildViewById(id, view) as RecyclerView?
                            if (rvHorizontalContent != null) {
                                found = ItemStoryHorizontalEntListBinding(dividerTvEnt, labelTv, labelRl, rvHorizontalContent, ivNext)
                            }
                        }
                    }
                }
            }
        }
        // The explicit throw ends this path even if fail returns, so binding is only ever assigned
        // a non-null value.
        if (found == null) {
            ThrowHelper.fail("Missing required view with ID: " + view.resources.getResourceName(id))
            throw NullPointerException()
        }
        binding = found
    }

    /**
     * Initializers and init blocks run in source order, so this adapter exists before the second
     * init block attaches it.
     */
    private val landingAdapter: LandingAdapter = LandingAdapter(object : LandingAdapter.OnItemClickListener {
        override fun onStoryClick(story: Story) {
            onItemClickListener.onItemClick(story)
        }

        override fun onTopicClick(topic: Topic) {
            onItemClickListener.onItemClick(topic)
        }

        override fun onCategoryClick(category: Category) {
            onItemClickListener.onItemClick(category)
        }
    }, object : LandingAdapter.OnItemDisplayListener {

    })

    /**
     * Kept as a field so that onScrolled can read the first visible position and
     * displayHorizontalListEnt can scroll to a saved one.
     */
    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    /**
     * Captured once at construction, before any "light" bind replaces it, so a recycled holder can
     * restore the layout's drawable for other modes.
     */
    private val defaultDividerBackground = binding.dividerTvEnt.background

    init {
        with(binding) {
            with(rvHorizontalContent) {
                layoutManager = this@HorizontalListEntVH.layoutManager
                adapter = landingAdapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // x is the first laid-out child's left edge, minus its left margin and the
                        // list padding; for example, left 10, margin 16 and padding 24 gives -30,
                        // meaning 30px scrolled off. No child gives 0.
                        val firstItem = recyclerView.getChildAt(0)
                        val firstItemX = firstItem?.run {
                            val marginLeft = when (layoutParams) {
                                is ViewGroup.MarginLayoutParams -> {
                                    (layoutParams as ViewGroup.MarginLayoutParams).leftMargin
                                }

                                else -> 0
                            }
                            left - marginLeft - recyclerView.paddingLeft
                        } ?: 0

                        // The caller receives the row's id, the index and the offset, which later
                        // come back through scrollAttribute when the row is bound again.
                        onItemClickListener.onHorizontalScroll(componentId, this@HorizontalListEntVH.layoutManager.findFirstVisibleItemPosition(), firstItemX)
                    }
                })
                allowVerticalScrolling()
            }
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.item_story_horizontal_ent_list

        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnLandingItemClickListener): LandingVH {
            return HorizontalListEntVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
        }
    }

    override fun displayHorizontalListEnt(item: HorizontalListEnt) {
        componentId = item.componentId
        with(binding) {

            labelRl.setVisibility(item.labelDisplay)
            dividerTvEnt.setVisibility(item.labelDisplay)
            // A null label shows as empty text.
            labelTv.text = item.label ?: ""

            labelTv.setCommonTextScaleX3(item.textSize)

            landingAdapter.submitList(item.landingItems)
            // Marks every row the adapter currently counts as changed, so each one rebinds after
            // the new list is submitted.
            landingAdapter.notifyItemRangeChanged(0, landingAdapter.itemCount)
            // The arrow is hidden for a null or empty URL, but an empty URL still gets a click
            // listener.
            ivNext.setVisibility(!(item.viewMoreUrl.isNullOrEmpty()))
            item.viewMoreUrl?.let {
                ivNext.setOnClickListener {
                    onItemClickListener.onItemClick(Uri.parse(item.viewMoreUrl))
                }
            }

            with(dividerTvEnt) {
                // Only the "light" mode sets the blue background; other modes restore the layout's own background.
                if (item.landingItemAttribute.screenMode == "light") {
                    setBackgroundResource(R.color.blue)
                } else {
                    background = defaultDividerBackground
                }
            }

            // A stored entry for this componentId restores its index and offset, and a missing
            // entry scrolls to position 0 with offset 0. With no scrollAttribute, the position is
            // left as it was.
            item.landingItemAttribute.scrollAttribute?.let { scrollAttribute ->
                val factEnt = scrollAttribute.childScrollList
                val factItem = factEnt.get(item.componentId)

                layoutManager.scrollToPositionWithOffset(factItem?.childIndex ?: 0, factItem?.childLeft ?: 0)

            }

        }
    }


}
