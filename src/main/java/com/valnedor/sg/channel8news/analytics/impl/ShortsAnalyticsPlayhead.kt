/*
 * Converts a playhead position in milliseconds to whole seconds, rounding up and treating
 * negatives as zero.
 */
package com.valnedor.sg.channel8news.analytics.impl

import kotlin.math.ceil

object ShortsAnalyticsPlayhead {

    fun toSeconds(positionMs: Int): Int {
        // 1-second bucket: 999ms -> 1s
        val safeMs = if (positionMs < 0) 0 else positionMs
        return ceil(safeMs / 1000f).toInt()
    }
}
