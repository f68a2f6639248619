package com.valnedor.sg.channel8news.ui.spotlight.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF

/**
 * A rectangle of [width] x [height] around the anchor's centre, square on the left and rounded by
 * [radius] on the right; it grows with the reveal value.
 */
class RoundedRectangleRightCorners(
    private val height: Int,
    private val width: Float,
    private val radius: Float
) : Shape {

    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        val halfWidth = width * value / 2
        val halfHeight = height * value / 2
        val rect = RectF(point.x - halfWidth, point.y - halfHeight, point.x + halfWidth, point.y + halfHeight)
        val r = radius * value
        val path = Path().apply {
            addRoundRect(rect, floatArrayOf(0f, 0f, r, r, r, r, 0f, 0f), Path.Direction.CW)
        }
        canvas.drawPath(path, paint)
    }
}
