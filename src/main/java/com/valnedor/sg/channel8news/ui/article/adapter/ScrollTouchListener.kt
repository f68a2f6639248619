/*
 * Watches each touch on a RecyclerView and, on every move event, asks the parent views not to
 * intercept, so scroll gestures stay with the list.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

internal class ScrollTouchListener() : RecyclerView.OnItemTouchListener {
	override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
		when (e.action) {
			MotionEvent.ACTION_MOVE -> {
				rv.parent.requestDisallowInterceptTouchEvent(true)
			}
		}

		// Returning false never takes over the gesture, so the RecyclerView still handles it
		// itself.
		return false
	}

	override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

	override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
