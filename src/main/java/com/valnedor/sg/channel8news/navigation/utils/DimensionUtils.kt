package com.valnedor.sg.channel8news.navigation.utils

import android.content.res.Resources
import android.util.TypedValue

object DimensionUtils {

    /** [dp] in whole pixels of the display of [resources]. */
    fun dpToPx(dp: Int, resources: Resources): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
}
