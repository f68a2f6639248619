package com.valnedor.sg.channel8news.ui.fast.tooltip

import androidx.compose.runtime.mutableStateOf
import unnamed.TooltipRequest

/**
 * Owns the currently-visible tooltip.
 * Dismissing via TooltipController.dismiss() calls the stored onClose callback.
 */
object TooltipController {
    val current = mutableStateOf<TooltipRequest?>(null)

    fun show(request: TooltipRequest) {
        current.value = request
    }

    fun dismiss() {
        val dismissed = current.value
        // Cleared before onClose runs, so a callback that shows a new tooltip keeps it.
        current.value = null
        dismissed?.onClose?.invoke()
    }

    // Clears the tooltip without invoking its onClose callback
    fun dismissSilently() {
        current.value = null
    }
}
