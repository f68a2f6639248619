package com.valnedor.sg.channel8news.ui.custom

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View

/**
 * The reported point can lie outside the bitmap, with negative coordinates or coordinates past its
 * width or height, so implementations must handle that.
 */
interface OnTouchCoordinatesListener {

	/**
	 * This is called whenever the view is touched to provide the
	 * the coordinate that was touched in the context of the drawable displayed in the view.
	 * @param view
	 * The view being touched.
	 * @param event
	 * MotionEvent that caused the touch.
	 * @param bitmapPoint
	 * Coordinate of the touch event in the original bitmap's frame of reference. It is not guaranteed
	 * that the point will be within the the bitmap's bounds, events outside the bitmap's bounds
	 * will have negative coordinates, or larger than the bitmap's max x or y coordinate.
	 */
    fun onTouchCoordinate(view: View, event: MotionEvent, bitmapPoint: PointF)
}
