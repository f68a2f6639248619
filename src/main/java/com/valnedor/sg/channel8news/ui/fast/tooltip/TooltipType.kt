package com.valnedor.sg.channel8news.ui.fast.tooltip

/**
 * Concrete types used to drive the tooltip coordinator.
 *
 * Render order: VIEW_MORE (first swipe) → EXPAND (second swipe) → NAVIGATION (third swipe).
 * Each type has its own persisted dismissed flag.
 */

enum class TooltipType(val prefKey: String) {
    /**
     * Dismissals are saved under these keys, so renaming one forgets earlier dismissals.
     */
    NAVIGATION(TooltipStateManager.PREF_NAV_TOOLTIP),
    EXPAND(TooltipStateManager.PREF_EXPAND_TOOLTIP),
    VIEW_MORE(TooltipStateManager.PREF_VIEW_MORE_TOOLTIP)
}
