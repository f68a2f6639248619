/*
 * Binds a CaHorizontalListNews row by finding its divider, label and inner RecyclerView, then
 * feeding the row's items into a nested LandingAdapter laid out horizontally. Clicks on stories,
 * categories and topics in that inner list go to the outer listener's onItemClick. Each scroll
 * reports componentId, the first visible position and the first child's pixel offset through
 * onHorizontalScroll. Each bind restores that position from the item's scroll attribute under the
 * same componentId. displayCaHorizontalListNews must run before any scroll callback, because
 * componentId is a lateinit set only there.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.ChildScrollAttribute
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.utils.allowVerticalScrolling
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import com.valnedor.sg.channel8news.utils.setVisibility

import unnamed.CaHorizontalListNewsBinding
import unnamed.ViewBindingErrors as ErrorUtils
import unnamed.ViewLookup

class CaHorizontalListNewsVH(
    view: View,
    private val onItemClickListener: LandingVH.OnLandingItemClickListener
) : LandingVH(view) {

    companion object {
        val LAYOUT_ID = R.layout.item_ca_story_horizontal_list

        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnLandingItemClickListener): LandingVH =
            CaHorizontalListNewsVH(
                parent.inflate(LAYOUT_ID, false),
                itemClickListener
            )
    }

    private val binding: CaHorizontalListNewsBinding
    private val rvHay: RecyclerView

    init {
        // Fails with the resource name of a required child view that is not in the layout
        fun missingView(id: Int): Nothing {
            ErrorUtils.raise("Missing required view with ID: " + view.resources.getResourceName(id))
            // Reached only if raise returns. The throw gives the function its Nothing type, so
            // each elvis lookup below yields a non-null view.
            throw NullPointerException()
        }

        val dividerTv = ViewLookup.findChild(R.id.divider_tv, view) as TextView?
            ?: missingView(R.id.divider_tv)
        val labelTv = ViewLookup.findChild(R.id.label_tv, view) as TextView?
            ?: missingView(R.id.label_tv)
        val rvHorizontalContent = ViewLookup.findChild(R.id.rv_horizontal_content, view) as RecyclerView?
            ?: missingView(R.id.rv_horizontal_content)
        // The layout root is expected to be a ConstraintLayout
        view as ConstraintLayout
        binding = CaHorizontalListNewsBinding(dividerTv, labelTv, rvHorizontalContent)
        rvHay = rvHorizontalContent
    }

    /**
     * The nested adapter routes all three click kinds to the outer listener. Its display listener
     * overrides nothing.
     */
    private val landingAdapter = LandingAdapter(object : LandingAdapter.OnItemClickListener {
        override fun onStoryClick(story: Story) {
            onItemClickListener.onItemClick(story)
        }

        override fun onCategoryClick(category: Category) {
            onItemClickListener.onItemClick(category)
        }

        override fun onTopicClick(topic: Topic) {
            onItemClickListener.onItemClick(topic)
        }

    }, object : LandingAdapter.OnItemDisplayListener {});

    private val layoutManager: LinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private lateinit var componentId:String
    /**
     * Initializers run in declaration order, so rvHay is set in the first init block and the
     * adapter and layout manager exist before this block wires them together.
     */
    init {
        rvHay.layoutManager = layoutManager
        rvHay.adapter = landingAdapter
        rvHay.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The offset is the first child's left edge minus its start margin and the list's
                // left padding. For example, left 40, margin 16 and padding 8 give 16. It stays 0
                // when no child is attached.
                var marginStartOffset = 0
                recyclerView.getChildAt(0)?.let { child ->
                    val layoutParams = child.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams)
                      marginStartOffset = child.left - layoutParams.leftMargin - recyclerView.paddingLeft
                    else
                        marginStartOffset = child.left - recyclerView.paddingLeft
                }


                // This fires on every scroll event and reads componentId, so a bind must already
                // have happened.
                onItemClickListener.onHorizontalScroll(
                    componentId,
                    layoutManager.findFirstVisibleItemPosition(),
                    marginStartOffset
                )
            }
        })

        rvHay.allowVerticalScrolling()
    }

    override fun displayCaHorizontalListNews(item: CaHorizontalListNews) {
        componentId = item.componentId
        with(binding){
            divider.setVisibility(item.labelDisplay)
            label.setVisibility(item.labelDisplay)
            label.text = item.label ?: ""
            label.setCommonTextScaleX3(item.textSize)
        }
        // After the new list is submitted, positions 0 until itemCount are marked changed, so
        // every current row rebinds even when the diff finds no change.
        landingAdapter.submitList(item.landingItems)
        landingAdapter.notifyItemRangeChanged(0, landingAdapter.itemCount)

        // The scroll is restored only when the item has a scroll attribute. With no saved entry
        // for this componentId, the list returns to position 0 at offset 0, so a recycled holder
        // does not keep another row's scroll.
        item.landingItemAttribute.scrollAttribute?.let {
            val scrollAttribute: ChildScrollAttribute? = it.childScrollList[item.componentId]
            layoutManager.scrollToPositionWithOffset(
                scrollAttribute?.childIndex ?: 0,
                scrollAttribute?.childLeft ?: 0
            )
        }

    }


}
