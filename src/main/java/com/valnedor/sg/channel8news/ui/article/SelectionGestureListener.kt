/*
 * Dismisses the active text selection on a scroll, or on a tap that lands outside the selection's
 * on-screen bounds.
 */
package com.valnedor.sg.channel8news.ui.article

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import com.valnedor.sg.channel8news.ui.common.customview.CustomSelectableHtmlTextView

class SelectionGestureListener : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val activeTextView = CustomSelectableHtmlTextView.activeTextView
        val bounds: Rect? = activeTextView?.getSelectionBoundsOnScreen()

        // Null bounds, or a tap inside them, keep the selection. rawX and rawY are screen
        // coordinates, matching the on-screen bounds.
        if (activeTextView != null &&
            bounds != null &&
            !bounds.contains(e.rawX.toInt(), e.rawY.toInt())
        ) {
            activeTextView.clearSelection()
            activeTextView.selectionChangedListener?.onDismissUI()
        }
        // Returning false leaves the tap unconsumed, so other handling still runs.
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        // Unlike taps, any scroll dismisses the selection wherever it happens.
        val activeTextView = CustomSelectableHtmlTextView.activeTextView ?: return false
        activeTextView.clearSelection()
        activeTextView.selectionChangedListener?.onDismissUI()
        return false
    }
}
