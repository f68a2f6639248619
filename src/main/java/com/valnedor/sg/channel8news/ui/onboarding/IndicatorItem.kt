/*
 * Holds one page indicator's state: whether it marks the current page.
 */
package com.valnedor.sg.channel8news.ui.onboarding

data class IndicatorItem(
    val isCurrent: Boolean,
)
