package com.valnedor.sg.channel8news.utils

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.math.atan2

/**
 * Adds a [RecyclerView.ItemDecoration] that spaces the items of one view type in a
 * [GridLayoutManager].
 *
 * - Items in the **first column** receive the full [leftSpacing]; other items receive half of it.
 * - Items in the **last column** receive the full [rightSpacing]; other items receive half of it.
 * - Matching items receive [topSpacing] pixels of top spacing and [bottomSpacing] pixels of bottom spacing.
 *
 * The decoration skips non-matching item types (any view type that is not [targetViewType])
 * and also skips invalid positions (e.g., transient/unknown positions returning `NO_POSITION`).
 * Without a [GridLayoutManager] a single column is assumed.
 *
 * @param leftSpacing    Pixels of left spacing to apply to first-column items.
 * @param topSpacing     Pixels of top spacing to apply to matching items.
 * @param rightSpacing   Pixels of right spacing to apply to last-column items.
 * @param bottomSpacing  Pixels of bottom spacing to apply to matching items.
 * @param targetViewType The view type returned by [RecyclerView.Adapter.getItemViewType]
 *                       that this decoration should apply to (can be any Int).
 */
fun RecyclerView.addGridItemDecoration(
    leftSpacing: Int,
    topSpacing: Int,
    rightSpacing: Int,
    bottomSpacing: Int,
    targetViewType: Int,
) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val position = parent.getChildAdapterPosition(view)
            // NO_POSITION occurs for views being removed or not yet bound to an adapter position.
            if (position == RecyclerView.NO_POSITION) return

            val adapter = parent.adapter ?: return
            if (adapter.getItemViewType(position) != targetViewType) return

            val layoutManager = parent.layoutManager
            val spanCount = (layoutManager as? GridLayoutManager)?.spanCount ?: 1
            // Worked example with 3 columns, leftSpacing 16 and rightSpacing 16: column 0 gets
            // left 16 and right 8, column 1 gets 8 and 8, column 2 gets 8 and 16.
            val spanIndex = (layoutManager as? GridLayoutManager)?.spanSizeLookup?.getSpanIndex(position, spanCount) ?: 0

            outRect.top = topSpacing
            outRect.bottom = bottomSpacing

            // The halves use integer division, so 15 gives 7. A full-width item in a 2-column grid
            // has spanIndex 0, so it gets full left spacing but only half right spacing.
            outRect.left = if (spanIndex == 0) leftSpacing else leftSpacing / 2
            outRect.right = if (spanIndex == spanCount - 1) rightSpacing else rightSpacing / 2
        }
    })
}

/**
 * Keeps the parent from intercepting swipes close to the horizontal axis, so this
 * [RecyclerView] handles them, and lets the parent take the other (vertical) swipes.
 *
 * @param angleThreshold The maximum angle (in degrees) from the horizontal axis within which
 *                       a swipe is kept from the parent. Defaults to 30.
 */
fun RecyclerView.allowVerticalScrolling(angleThreshold: Int = 30) {
    var startX = 0f
    var startY = 0f

    // Replaces any touch listener already set on this view.
    setOnTouchListener { view, event ->
        if (view != null && event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                    // Reset at the start of each gesture so the parent may intercept until the
                    // angle is known.
                    view.parent?.requestDisallowInterceptTouchEvent(false)  // Let the parent intercept by default
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.x - startX
                    val deltaY = event.y - startY
                    // atan2 gives -180 to 180 degrees, with y growing downward. With threshold 30,
                    // moving right 100 and down 40 gives 21.8 degrees. Moving left 100 and down 40
                    // gives 158.2 degrees. Both fall within the threshold, so both are kept from
                    // the parent.
                    val angleDegrees = Math.toDegrees(atan2(deltaY.toDouble(), deltaX.toDouble()))
                    // isVerticalSwipe is true for swipes within angleThreshold of the horizontal
                    // axis.
                    val isVerticalSwipe = abs(angleDegrees) <= angleThreshold || abs(angleDegrees) >= (180 - angleThreshold)

                    // Keep the parent from intercepting swipes close to the horizontal axis
                    view.parent?.requestDisallowInterceptTouchEvent(isVerticalSwipe)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    view.parent?.requestDisallowInterceptTouchEvent(false)  // Let the parent intercept subsequent touches
                }
            }
        }
        // Returning false lets the RecyclerView's own touch handling run.
        false // Don't consume the event so the RecyclerView still scrolls
    }
}

/**
 * Creates a [LinearLayoutManager] that adapts to the device type.
 *
 * - On tablets: Returns a [GridLayoutManager] with a specified [spanCount].
 *   You can customize each item's span size by providing a [spanSizeResolver].
 * - On phones: Returns a [LinearLayoutManager].
 *
 * @param context The context to check if the device is a tablet.
 * @param adapter The adapter used by the [GridLayoutManager] to determine span sizes.
 * @param spanCount The number of columns for the [GridLayoutManager]. Defaults to 2.
 * @param spanSizeResolver A optional lambda that returns the span size for each item position.
 *                         If null, all items will occupy the full span count.
 */
fun createLayoutManager(
    context: Context,
    adapter: RecyclerView.Adapter<*>,
    spanCount: Int = 2,
    spanSizeResolver: ((position: Int, viewType: Int) -> Int)? = null
): LinearLayoutManager {
    // GridLayoutManager extends LinearLayoutManager, so both branches fit the return type.
    return if (context.isTablet()) {
        GridLayoutManager(context, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val itemViewType = adapter.getItemViewType(position)
                    // Without a resolver every item fills all columns. A resolver's result must
                    // lie between 1 and spanCount, or GridLayoutManager throws.
                    return spanSizeResolver?.invoke(position, itemViewType) ?: spanCount
                }
            }
        }
    } else {
        LinearLayoutManager(context)
    }
}
