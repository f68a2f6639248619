// Stand-in for the Outbrain recommendations SDK (com.fentario.OBSDK, not served): viewability, measured on the device and logged.
package com.fentario.OBSDK.Viewability

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import com.fentario.OBSDK.Entities.OBRecommendation
import java.util.WeakHashMap

/**
 * Measures per-listing viewability: a registered view counts as seen once at least half of it has
 * stayed on screen for the threshold time. Seen listings go to the log (tag "OBSDK"), as no server takes them.
 */
class ViewabilityService private constructor() {
    private var thresholdMs = 1000L
    private val handler = Handler(Looper.getMainLooper())
    private val registered = WeakHashMap<View, OBRecommendation>()

    fun setThresholdMs(ms: Long) { thresholdMs = ms }

    fun registerViewabilityFor(view: View, recommendation: OBRecommendation) {
        registered[view] = recommendation
        handler.postDelayed({ check(view) }, thresholdMs)
    }

    private fun check(view: View) {
        val recommendation = registered[view] ?: return
        val rect = Rect()
        val visible = view.isShown && view.getGlobalVisibleRect(rect) &&
            rect.width().toLong() * rect.height() * 2 >= view.width.toLong() * view.height
        if (visible && view.width > 0) { android.util.Log.i("OBSDK", "viewed: ${recommendation.content}"); registered.remove(view) }
        else handler.postDelayed({ check(view) }, thresholdMs)
    }

    companion object {
        private val shared = ViewabilityService()

        @JvmStatic fun getInstance() = shared
    }
}
