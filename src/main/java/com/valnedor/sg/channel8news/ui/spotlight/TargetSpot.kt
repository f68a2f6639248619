package com.valnedor.sg.channel8news.ui.spotlight

import android.graphics.PointF
import android.view.View
import com.valnedor.sg.channel8news.ui.spotlight.shape.Shape

/**
 * One step of a spotlight: the hole drawn around [anchor], the [overlay] shown over the dimmed
 * screen, and the position [index] that orders the steps.
 */
class TargetSpot(
    val anchor: PointF,
    val shape: Shape?,
    val overlay: View?,
    val listener: OnTargetListener?,
    val index: Int,
) {
    class Builder {
        private var anchor = PointF()
        private var shape: Shape? = null
        private var overlay: View? = null
        private var listener: OnTargetListener? = null
        private var index = 0

        /** The centre of [view] as it is placed on screen now. */
        fun setAnchor(view: View) = apply {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            anchor = PointF(location[0] + view.width / 2f, location[1] + view.height / 2f)
        }

        fun setShape(shape: Shape) = apply { this.shape = shape }
        fun setOverlay(overlay: View) = apply { this.overlay = overlay }
        fun setOnTargetListener(listener: OnTargetListener) = apply { this.listener = listener }
        fun setTargetIndex(index: Int) = apply { this.index = index }
        fun build() = TargetSpot(anchor, shape, overlay, listener, index)
    }
}
