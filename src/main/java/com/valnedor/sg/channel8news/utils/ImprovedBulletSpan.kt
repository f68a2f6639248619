package com.valnedor.sg.channel8news.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/** A list bullet: a filled circle of [bulletRadius] px, then [gapWidth] px before the text. */
class ImprovedBulletSpan(private val gapWidth: Int, private val bulletRadius: Int) : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int = 2 * bulletRadius + gapWidth

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        // Only the first line of the item gets the bullet.
        if (first && text is Spanned && text.getSpanStart(this) == start) {
            val style = paint.style
            paint.style = Paint.Style.FILL
            canvas.drawCircle(x + dir * bulletRadius.toFloat(), (top + bottom) / 2f, bulletRadius.toFloat(), paint)
            paint.style = style
        }
    }
}
