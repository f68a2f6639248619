/*
 * Suspending helper that waits about one second and then clears the stored went_to_background
 * flag.
 */
package com.valnedor.sg.channel8news

import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import kotlinx.coroutines.delay

suspend fun resetBackgroundFlag() {
    delay(1000) // 1 second
    SharedPreferenceUtils.saveBoolean("went_to_background", false)
}
