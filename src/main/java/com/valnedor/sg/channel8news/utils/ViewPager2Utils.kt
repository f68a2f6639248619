package com.valnedor.sg.channel8news.utils

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

/**
 * Lets this pager, nested in another horizontal pager, keep a horizontal swipe while it can still
 * scroll that way; at its first or last page the swipe goes to the outer pager.
 */
fun ViewPager2.horizontalSwipeHandler() {
    val recyclerView = getChildAt(0) as? RecyclerView ?: return
    var startX = 0f
    var startY = 0f
    recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startX = e.x
                    startY = e.y
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - startX
                    val keep = abs(dx) > abs(e.y - startY) && canScrollHorizontally(-dx.sign.toInt())
                    rv.parent.requestDisallowInterceptTouchEvent(keep)
                }
            }
            return false
        }
    })
}
