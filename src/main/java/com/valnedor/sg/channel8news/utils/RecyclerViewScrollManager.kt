package com.valnedor.sg.channel8news.utils

import androidx.core.view.doOnPreDraw
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.content.model.ScrollAttribute

/**
 * Restores the saved scroll position for the [RecyclerView] right before its next draw.
 *
 * @param layoutManager The [LinearLayoutManager] managing this list.
 * @param scrollAttr    The saved [ScrollAttribute]; nothing is restored when it is null.
 */
fun RecyclerView.restoreScrollPosition(
    layoutManager: LinearLayoutManager,
    scrollAttr: ScrollAttribute?,
) {
    // Runs once, at the next pre-draw, when layout has run and the item positions exist.
    doOnPreDraw {
        scrollAttr?.let {
            // Missing fields fall back to the first item with no offset.
            val parentIndex = it.parentIndex ?: 0
            val parentTop = it.parentTop ?: 0
            // The saved offset is the item's top or left edge, which this call takes as the
            // distance from the list's start edge.
            layoutManager.scrollToPositionWithOffset(parentIndex, parentTop)
        }
    }
}

/**
 * Tracks the user's scroll position and saves it automatically, unregistering the
 * [RecyclerView.OnScrollListener] when the [LifecycleOwner] is destroyed.
 *
 * @param layoutManager   The [LinearLayoutManager] managing this list.
 * @param lifecycleOwner  The [LifecycleOwner] whose lifecycle determines when tracking stops.
 * @param isHorizontalScroll  Pass `true` when the [RecyclerView] scrolls horizontally.
 * @param saveScrollState Callback invoked with the current [ScrollAttribute]
 *                        whenever the scroll position changes; persist this value
 *                        and pass it to [restoreScrollPosition] on the next load.
 */
fun RecyclerView.trackScrollPosition(
    layoutManager: LinearLayoutManager,
    lifecycleOwner: LifecycleOwner,
    isHorizontalScroll: Boolean = false,
    saveScrollState: (ScrollAttribute) -> Unit,
) {
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            // onScrolled is also called with zero deltas after layout changes. Skipping motion off
            // the tracked axis keeps those calls from overwriting the saved state.
            if ((!isHorizontalScroll && dy == 0) || (isHorizontalScroll && dx == 0)) {
                return
            }

            // For an empty list this is NO_POSITION (-1); no view is found and the offset is 0.
            val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
            val itemView = layoutManager.findViewByPosition(firstVisiblePos)
            // Usually zero or negative, since the first item may be partly scrolled off.
            val pixelOffset = if (itemView != null) {
                if (isHorizontalScroll) itemView.left else itemView.top
            } else 0
            saveScrollState(ScrollAttribute(firstVisiblePos, pixelOffset))
        }
    }

    addOnScrollListener(scrollListener)

    // The listener is dropped on destroy so saveScrollState is not called for a destroyed owner.
    // The observer also removes itself, so this runs once.
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            removeOnScrollListener(scrollListener)
            lifecycleOwner.lifecycle.removeObserver(this)
        }
    })
}


/**
 * Tracks the user's scroll position and saves it automatically.
 *
 * @param layoutManager   The [LinearLayoutManager] managing this list.
 * @param isHorizontalScroll  Pass `true` when the [RecyclerView] scrolls horizontally.
 * @param saveScrollState Callback invoked with the current [ScrollAttribute]
 *                        whenever the scroll position changes; persist this value
 *                        and pass it to [restoreScrollPosition] on the next load.
 */
fun RecyclerView.trackScrollPosition(
    layoutManager: LinearLayoutManager,
    isHorizontalScroll: Boolean = false,
    saveScrollState: (ScrollAttribute) -> Unit,
) {
    // This listener is never removed, and each call adds another one.
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            if (!isHorizontalScroll && dy == 0) {
                return
            }
            if (isHorizontalScroll && dx == 0) {
                return
            }
            val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
            val itemView = layoutManager.findViewByPosition(firstVisiblePos)
            val pixelOffset = if (itemView != null) {
                if (isHorizontalScroll) itemView.left else itemView.top
            } else 0
            saveScrollState(ScrollAttribute(firstVisiblePos, pixelOffset))
        }
    })
}
