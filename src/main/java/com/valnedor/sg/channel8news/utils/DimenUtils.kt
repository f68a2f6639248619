/*
 * Converts dp to whole pixels, reads a float resource value and returns the screen width in
 * pixels, using the Context's resources and display metrics.
 */
package com.valnedor.sg.channel8news.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.DimenRes
import kotlin.math.roundToInt

object DimenUtils {
    /**
     * At density 1.5, 3dp gives 4.5, which roundToInt rounds to 5.
     */
    fun dpToPx(dp: Int, ctx: Context): Int {
        return (
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                ctx.resources.displayMetrics
            )
        ).roundToInt()
    }

    fun Context.getFloatDimen(@DimenRes resId: Int): Float {
        val out = TypedValue()
        resources.getValue(resId, out, true)
        return out.float
    }

    /**
     * Trả về width màn hình theo pixel.
     */
    fun Context.getFullScreenWidthInPx(): Int {
        return resources.displayMetrics.widthPixels
    }
}
