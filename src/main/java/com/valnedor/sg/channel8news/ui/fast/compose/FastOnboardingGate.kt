/*
 * Passes its inputs through as onboarding decisions: the explainer follows the active flag, and a
 * tooltip also requires that no scroll is in progress.
 */
package com.valnedor.sg.channel8news.ui.fast.compose

object FastOnboardingGate {

    fun isFastOnboardingActive(isFastResumed: Boolean): Boolean {
        return isFastResumed
    }

    fun shouldRenderExplainer(isFastActive: Boolean): Boolean {
        return isFastActive
    }

    fun shouldAttemptTooltip(isFastActive: Boolean, isScrollInProgress: Boolean): Boolean {
        return isFastActive && !isScrollInProgress
    }
}
