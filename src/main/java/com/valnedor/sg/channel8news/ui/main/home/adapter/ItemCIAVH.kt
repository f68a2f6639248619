/*
 * Hosts a nested horizontal RecyclerView of content items and keeps its scroll position across
 * rebinds. Each bind records componentId, submits the items to an inner LandingAdapter, and
 * scrolls to the position and offset saved under that id in scrollAttribute.childScrollList. While
 * the user scrolls, the first visible position and its left offset are reported through
 * onHorizontalScroll, which supplies the values a later bind restores. The layout manager forces
 * every child to 45% of the screen width. Clicks from the inner adapter are forwarded unchanged to
 * the outer listener.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ItemCIA
import com.valnedor.sg.channel8news.utils.DimenUtils.getFullScreenWidthInPx
import com.valnedor.sg.channel8news.utils.allowVerticalScrolling
import com.valnedor.sg.channel8news.utils.getColorCompat
import unnamed.ViewLookup as ChildViewFinder
import unnamed.ViewBindingErrors as ErrorHelper
import unnamed.ItemCIADataBinding

class ItemCIAVH(
    private val binding: ItemCIADataBinding,
    private val onItemClickListener: LandingVH.OnLandingItemClickListener,
) : LandingVH(binding.root) {

    companion object {
        val LAYOUT_ID = R.layout.item_cia_data

        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnLandingItemClickListener): LandingVH {
            val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.item_cia_data, parent, false)
            val rvItemCIA = ChildViewFinder.findChildViewById(R.id.rvItemCIA, view) as RecyclerView?
            if (rvItemCIA != null) {
                val binding = ItemCIADataBinding(view as LinearLayout, rvItemCIA)
                return ItemCIAVH(binding, itemClickListener)
            }
            // This is reached only when rvItemCIA is absent, using the same Nothing-typed fail as
            // the title row.
            ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.rvItemCIA))
        }
    }

    /**
     * This is assigned in displayCIAHorizontalItems, which has to run before any scroll callback
     * reads it.
     */
    private lateinit var componentId: String

    override fun displayCIAHorizontalItems(item: CIAObjectDataItem) {
        super.displayCIAHorizontalItems(item)

        componentId = item.componentId
        landingAdapter.submitList(item.items)
        // Asks every current row, positions 0 through itemCount minus 1, to rebind after the new
        // list is submitted.
        landingAdapter.notifyItemRangeChanged(0, landingAdapter.itemCount)

        val scrollAttribute = item.landingItemAttribute.scrollAttribute
        // With no scroll attribute, no scroll call is made and the inner list keeps whatever
        // position it already has.
        if (scrollAttribute != null) {
            // A missing entry or null field falls back to 0. For example, childIndex 3 with a null
            // childLeft restores item 3 flush with the start.
            val positionAndPadding = scrollAttribute.childScrollList[item.componentId]?.let {
                (it.childIndex ?: 0) to (it.childLeft ?: 0)
            } ?: (0 to 0)
            layoutManager.scrollToPositionWithOffset(positionAndPadding.first, positionAndPadding.second)
        }

        binding.apply {
            root.apply {
                setBackgroundColor(
                    context.getColorCompat(
                        if (item.landingItemAttribute.screenMode == "light") R.color.white else R.color.black_1
                    )
                )
            }
        }
    }

    /**
     * Property initializers run in textual order, so landingAdapter and layoutManager are already
     * set when the init block below uses them.
     */
    private val landingAdapter = LandingAdapter(object : LandingAdapter.OnItemClickListener {
        override fun onCIACategoryClick(item: Pair<*, *>) {
            onItemClickListener.onItemClick(item)
        }

        override fun onCIAClick(item: ItemCIA) {
            onItemClickListener.onItemClick(item)
        }

    }, object : LandingAdapter.OnItemDisplayListener {
        // do nothing
    })

    private val layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
        override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
            // Width is the screen width times 0.45, truncated. For example, 1081 px gives 486.45,
            // which becomes 486. It is applied whenever the manager checks a child's params; a
            // null lp is skipped.
            lp?.width = (this@ItemCIAVH.context.getFullScreenWidthInPx() * 0.45).toInt()
            return super.checkLayoutParams(lp)
        }
    }

    init {
        binding.rvItemCIA.apply {
            layoutManager = this@ItemCIAVH.layoutManager
            adapter = landingAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // With no children, the offset is 0. Otherwise it is the child's left minus
                    // its left margin minus the list's left padding. For example, left -100 with
                    // margin 8 and padding 16 gives -124, which scrollToPositionWithOffset can
                    // later restore.
                    val firstVisibleChild = recyclerView.getChildAt(0)
                    val firstVisibleChildRight =
                        firstVisibleChild?.let { (it.left - ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)) - recyclerView.paddingLeft }
                            ?: 0
                    // This is sent on every scroll callback, so the listener receives a stream of
                    // updates rather than one value per gesture.
                    onItemClickListener.onHorizontalScroll(
                        componentId,
                        this@ItemCIAVH.layoutManager.findFirstVisibleItemPosition(),
                        firstVisibleChildRight
                    )
                }
            })
            allowVerticalScrolling()
        }
    }
}
