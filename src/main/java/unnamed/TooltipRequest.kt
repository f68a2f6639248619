package unnamed

import com.valnedor.sg.channel8news.ui.fast.tooltip.TooltipType

/**
 * The FAST tooltip on screen: its [type], message and anchor in window pixels (Offset and IntSize
 * packed values); [onClose] runs when the user dismisses it.
 */
data class TooltipRequest(
    val type: TooltipType,
    val messageRes: Int,
    val anchorOffset: Long,
    val anchorSize: Long,
    val onClose: (() -> Unit)? = null,
)
