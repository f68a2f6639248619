/*
 * Holds a NestedScrollView at a target scroll offset while its layout keeps changing, then removes
 * itself and reloads podcasts.
 */
package com.valnedor.sg.channel8news.ui.article

import android.view.View
import androidx.core.widget.NestedScrollView

class ScrollOnLayoutChangeListener(
    private val scrollView: NestedScrollView,
    private val targetScrollY: Int,
    private val fragment: ArticleFragment,
) : View.OnLayoutChangeListener {
    private var attempts = 0

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        attempts++
        // Keep forcing the scroll if it drifts
        if (scrollView.scrollY < targetScrollY) {
            // NestedScrollView clamps scrollTo to its content height, so until the content is tall
            // enough the offset stays below the target and the next layout change tries again.
            scrollView.scrollTo(0, targetScrollY)
        }

        // Stop listening once stable or too many attempts
        if (scrollView.scrollY >= targetScrollY || attempts > 15) {
            scrollView.removeOnLayoutChangeListener(this)
            fragment.reloadPodcasts()
        }
    }
}
