package com.valnedor.sg.channel8news.ui.spotlight.shape

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Paint

/**
 * The hole a spotlight cuts around its anchor. [point] is the anchor's centre on screen and [value]
 * the reveal progress, from 0 to 1.
 */
interface Shape {
    fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint)
}
