package com.valnedor.sg.channel8news.ui.fast.tooltip

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.valnedor.sg.channel8news.R
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import unnamed.TooltipRequest

/**
 * Shows at most ONE tooltip at a time; the type is picked from the FAST
 * module index and the types not yet dismissed.
 *
 * KEY: tooltips must NOT fire on the very first FAST module (index 0).
 * tryShow() is silently skipped for index 0; tooltips begin
 * showing from the second module (index 1) onward.
 */
object TooltipCoordinator {

    /**
     * One anchor per type; registering a type again replaces its earlier anchor.
     */
    private val anchors = SnapshotStateMap<TooltipType, Pair<Offset, IntSize>>()
    private val showing = mutableStateOf(false)

    fun register(type: TooltipType, offset: Offset, size: IntSize) {
        anchors[type] = offset to size
    }

    /** Clears all registered anchors and resets the showing flag. */
    fun clear() {
        anchors.clear()
        showing.value = false
    }

    fun tryShow(context: Context, fastIndex: Int, isExpandable: Boolean) {
        // Stays true until onClose, dismissSilently or clear resets it, so each call returns here
        // while a tooltip is up.
        if (showing.value) return
        // Never show tooltips on the first FAST module — user hasn't swiped yet
        if (fastIndex == 0) return

        TooltipStateManager.ensureInit(context)

        val vmDone = TooltipStateManager.viewMoreDismissedState.value
        val exDone = TooltipStateManager.expandDismissedState.value
        val navDone = TooltipStateManager.navDismissedState.value

        // Index 1 = VIEW_MORE, index 2 and beyond 3 = EXPAND
        // Index 3 = EXPAND, then NAVIGATION (EXPAND has higher priority at this slot)
        val type: TooltipType = when (fastIndex) {
            1 -> if (!vmDone && TooltipType.VIEW_MORE in anchors) TooltipType.VIEW_MORE else null
            2 -> if (!exDone && isExpandable && TooltipType.EXPAND in anchors) TooltipType.EXPAND else null
            3 -> when {
                !exDone && isExpandable && TooltipType.EXPAND     in anchors -> TooltipType.EXPAND
                // NAVIGATION is only ever offered at index 3, and only when EXPAND is not picked
                // there.
                !navDone                 && TooltipType.NAVIGATION in anchors -> TooltipType.NAVIGATION
                else -> null
            }
            else -> if (!exDone && isExpandable && TooltipType.EXPAND in anchors) TooltipType.EXPAND
                    else null
        } ?: return

        // showing is set only after an anchor is found, so this return leaves later calls free to
        // try.
        val (offset, size) = anchors[type] ?: return
        showing.value = true

        // onClose persists the dismissal first, so that type is never offered again, even after a
        // restart, once ensureInit reloads the flags.
        TooltipController.show(
            TooltipRequest(
                type         = type,
                messageRes   = when (type) {
                    TooltipType.VIEW_MORE   -> R.string.fast_view_more_tooltip_body
                    TooltipType.EXPAND      -> R.string.fast_expand_tooltip_body
                    TooltipType.NAVIGATION -> R.string.fast_navigation_tooltip_body
                },
                anchorOffset = offset.packedValue,
                anchorSize   = size.packedValue,
                onClose      = {
                    TooltipStateManager.setDismissed(context, type.prefKey, true)
                    showing.value = false
                }
            )
        )
    }

    /** Hides the current tooltip without invoking its onClose callback. */
    fun dismissSilently() {
        // Resets showing directly because the silent path skips onClose, which would otherwise
        // clear it.
        TooltipController.dismissSilently()
        showing.value = false
    }

    fun hasAnchors() = anchors.isNotEmpty()
}
