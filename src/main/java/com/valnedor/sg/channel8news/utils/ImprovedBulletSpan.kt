package com.valnedor.sg.channel8news.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * A bullet of the given radius (px) followed by gapWidth (px) before the text; the bullet sits in
 * the middle of the item's first line, in the text's own colour.
 */
class ImprovedBulletSpan(
    private val bulletRadius: Int,
    private val gapWidth: Int,
) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = 2 * bulletRadius + gapWidth

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?,
    ) {
        // Only the line where the bulleted item starts gets the bullet.
        if ((text as? Spanned)?.getSpanStart(this) != start) return
        val style = paint.style
        paint.style = Paint.Style.FILL
        val cx = x + dir * bulletRadius.toFloat()
        val cy = (top + bottom) / 2f
        canvas.drawCircle(cx, cy, bulletRadius.toFloat(), paint)
        paint.style = style
    }
}
