package com.valnedor.sg.channel8news.ui.spotlight

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Walks the user through [targets] one at a time over a dimmed layer added to the activity's
 * window; each target's listener hears its start and end, the spotlight's listener the whole run.
 */
class Spotlight private constructor(
    private val spotlightView: SpotlightView,
    private val container: ViewGroup,
    private val targets: List<TargetSpot>,
    private val duration: Long,
    private val interpolator: TimeInterpolator,
    private val listener: OnSpotlightListener?,
) {
    private var current = -1

    fun start() {
        if (spotlightView.parent != null || targets.isEmpty()) return
        container.addView(spotlightView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        listener?.onStarted()
        show(0)
    }

    /** Ends the current target and shows the next; after the last one the spotlight finishes. */
    fun next() {
        if (current < 0) return
        targets[current].listener?.onEnded()
        if (current + 1 < targets.size) show(current + 1) else finish()
    }

    fun finish() {
        if (spotlightView.parent == null) return
        container.removeView(spotlightView)
        current = -1
        listener?.onEnded()
    }

    private fun show(index: Int) {
        current = index
        val target = targets[index]
        spotlightView.show(target)
        target.listener?.onStarted()
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@Spotlight.duration
            interpolator = this@Spotlight.interpolator
            addUpdateListener { SpotlightView.applyAnimationUpdate(spotlightView, it) }
        }.start()
    }

    class Builder(private val activity: Activity) {
        private var targets: List<TargetSpot> = emptyList()
        private var backgroundColor = 0
        private var duration = 1000L
        private var interpolator: TimeInterpolator = DecelerateInterpolator(2f)
        private var listener: OnSpotlightListener? = null

        fun setTargets(targets: List<TargetSpot>) = apply { this.targets = targets }
        fun setBackgroundColorRes(@ColorRes color: Int) =
            apply { backgroundColor = ContextCompat.getColor(activity, color) }
        fun setDuration(duration: Long) = apply { this.duration = duration }
        fun setAnimation(interpolator: TimeInterpolator) = apply { this.interpolator = interpolator }
        fun setOnSpotlightListener(listener: OnSpotlightListener) = apply { this.listener = listener }

        fun build() = Spotlight(
            SpotlightView(activity, backgroundColor),
            activity.window.decorView as ViewGroup,
            targets, duration, interpolator, listener
        )
    }
}
