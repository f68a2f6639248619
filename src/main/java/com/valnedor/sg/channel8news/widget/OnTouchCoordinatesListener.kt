package com.valnedor.sg.channel8news.widget

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View

/**
 * This interface can be implemented by a client of a [ImageView].
 * Client can get the actual [MotionEvent] plus the coordinates of the [MotionEvent]
 * relative to the [Bitmap] displayed in the [ImageView].
 */
interface OnTouchCoordinatesListener {

    /**
     * Called when a touch event is dispatched to an [ImageView].
     *
     * @param view View the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about the event.
     * @param bitmapPoint Coordinates of the touch event relative to the Bitmap's dimensions
     * in the ImageView.
     */
    fun onTouchCoordinate(view: View, event: MotionEvent, bitmapPoint: PointF)
}
