/*
 * Draws thin horizontal dividers over a RecyclerView below every attached child but the last,
 * inset by a side margin; the theme picks the colour, and sizes are read once at construction.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import com.valnedor.sg.channel8news.utils.getAttrColor

class DividerItemDecoration(context: android.content.Context, screenTheme: ScreenTheme) : RecyclerView.ItemDecoration() {

    private val dividerPaint: Paint = Paint().apply {
        // VIBES_THEME uses a fixed colour; other themes resolve a theme attribute.
        color = if (screenTheme == ScreenTheme.VIBES_THEME)  context.getColor( com.valnedor.sg.channel8news.R.color.divider_white_25_alpha)
        else context.getAttrColor(R.attr.dividerColorGrey2WhiteAlpha25)
        strokeWidth = context.resources.getDimension(R.dimen.common_space_0_2_5)
        // Alpha 0x33 (51 of 255, about 20%) replaces whatever alpha the chosen colour had.
        alpha = 0x33
    }

    private val horizontalMargin = context.resources.getDimension(R.dimen.common_space_x3)
    private val dividerHeight = context.resources.getDimension(R.dimen.common_space_0_2_5).toInt()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft + horizontalMargin
        val dividerRight = parent.width - parent.paddingRight - horizontalMargin

        // Stopping at childCount - 1 skips the last attached child; with zero or one child nothing
        // is drawn.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts just below the child's bottom margin, using its laid-out bottom
            // edge.
            val dividerTop = child.bottom + params.bottomMargin
            val dividerBottom = dividerTop + dividerHeight

            c.drawRect(dividerLeft, dividerTop.toFloat(), dividerRight, dividerBottom.toFloat(), dividerPaint)
        }
    }
}
