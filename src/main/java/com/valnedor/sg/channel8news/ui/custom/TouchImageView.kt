/*
 * Zooms an image view with a pinch. A scale detector is fed every touch and rescales the view
 * itself around the fingers' focus. While zoomed, the touch handler can stop a parent from taking
 * the gesture.
 */
package com.valnedor.sg.channel8news.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/** An image that zooms with two fingers (1x to 4x) around the fingers' focus. */
class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private var disallowPagingWhenZoomed = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            pivotX = detector.focusX
            pivotY = detector.focusY
            // Each pinch multiplies the current scale. At 2x, a pinch factor of 2.5 gives 5, which
            // is clamped to 4. The scale never goes below the view's laid-out size.
            scaleX = (scaleX * detector.scaleFactor).coerceIn(1f, MAX_ZOOM)
            // Y copies X, so the image keeps its aspect ratio.
            scaleY = scaleX
            return true
        }
    })

    /** While zoomed, the parent list does not page away from this image. */
    fun setDisallowPagingWhenZoomed(disallow: Boolean) {
        disallowPagingWhenZoomed = disallow
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // This is checked again on every event, so once the scale is back at 1 the parent may
        // intercept again.
        if (disallowPagingWhenZoomed) parent?.requestDisallowInterceptTouchEvent(scaleX > 1f)
        super.onTouchEvent(event)
        // Always returns true so the view keeps getting the gesture's later events, which the
        // scale detector needs.
        return true
    }

    private companion object {
        const val MAX_ZOOM = 4f
    }
}
