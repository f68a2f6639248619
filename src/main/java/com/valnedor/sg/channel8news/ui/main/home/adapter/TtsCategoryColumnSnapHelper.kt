/*
 * Snaps a horizontal list so that an item's decorated start lines up with the layout manager's
 * left padding, and moves at most one item per fling. findSnapView picks the child nearest that
 * edge, or the item at itemCount - 2 once the list cannot scroll further right.
 * findTargetSnapPosition steps one item from there in the fling direction, and
 * calculateDistanceToFinalSnap returns the scroll that brings the target's start to the padding.
 * The RecyclerView is kept from attachToRecyclerView because findSnapView needs it to check
 * scrollability.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs

class TtsCategoryColumnSnapHelper : SnapHelper() {
    private var recyclerView: RecyclerView? = null
    private var horizontalHelper: OrientationHelper? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out: IntArray = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToSnap(layoutManager, targetView, getHorizontalHelper(layoutManager))
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (!layoutManager.canScrollHorizontally() || layoutManager.itemCount == 0) {
            return null
        }

        // Before attachment there is no RecyclerView to ask, so no snap view is found.
        val recycler: RecyclerView = recyclerView ?: return null
        val helper: OrientationHelper = getHorizontalHelper(layoutManager)
        // Once the list cannot scroll further right, snap to the last active column.
        val maxStart: Int = getMaxActiveColumn(layoutManager.itemCount)
        if (!recycler.canScrollHorizontally(1)) {
            // If that item is not laid out, findViewByPosition gives null and no snap happens.
            return layoutManager.findViewByPosition(maxStart)
        }

        var bestView: View? = null
        var bestDistance: Int = Int.MAX_VALUE
        for (childIndex in 0 until layoutManager.childCount) {
            val child: View? = layoutManager.getChildAt(childIndex)
            if (child == null) {
                continue
            }

            if (layoutManager.getPosition(child) == RecyclerView.NO_POSITION) {
                continue
            }

            // The absolute distance lets a child partly scrolled off the left edge win. On a tie,
            // the earlier child keeps the snap.
            val distance: Int = abs(helper.getDecoratedStart(child) - layoutManager.paddingLeft)
            if (distance < bestDistance) {
                bestDistance = distance
                bestView = child
            }
        }
        return bestView
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        if (!layoutManager.canScrollHorizontally() || layoutManager.itemCount == 0) {
            return RecyclerView.NO_POSITION
        }

        val currentView: View = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val currentPosition: Int = layoutManager.getPosition(currentView)
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION
        }

        val maxStart: Int = getMaxActiveColumn(layoutManager.itemCount)
        return when {
            // Example: with six items, maxStart is 4, so a right fling from 4 stays at 4 and a
            // left fling from 0 stays at 0.
            velocityX > 0 -> (currentPosition + 1).coerceAtMost(maxStart)
            velocityX < 0 -> (currentPosition - 1).coerceAtLeast(0)
            else -> currentPosition
        }
    }

    private fun distanceToSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View,
        helper: OrientationHelper
    ): Int = helper.getDecoratedStart(targetView) - layoutManager.paddingLeft

    private fun getMaxActiveColumn(itemCount: Int): Int = (itemCount - 2).coerceAtLeast(0)

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        val localHelper: OrientationHelper? = horizontalHelper
        // The cached helper is reused only while it belongs to the same layout manager. Otherwise
        // a new one is created and cached.
        if (localHelper != null && localHelper.layoutManager === layoutManager) {
            return localHelper
        }
        return OrientationHelper.createHorizontalHelper(layoutManager).also {
            horizontalHelper = it
        }
    }

}
