package com.valnedor.sg.channel8news.ui.fast.tooltip

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.zIndex
import com.valnedor.sg.channel8news.ui.fast.compose.TooltipPopupUi

@Composable
fun TooltipHost() {
    val req = TooltipController.current.value ?: return

    // If anchor is unmeasured (zero-size), dismiss silently using LaunchedEffect
    // to avoid side effects during composition.
    val anchorW = (req.anchorSize shr 32).toInt()
    // Width is the high 32 bits and height the low 32 bits; 0x00000064_00000032 gives 100 wide and
    // 50 high.
    val anchorH = (req.anchorSize and 0xFFFFFFFFL).toInt()
    if (anchorW == 0 || anchorH == 0) {
        LaunchedEffect(req) { TooltipCoordinator.dismissSilently() }
        return
    }

    // Capture the idiomatic Compose touch-slop in pixels once, outside the
    // coroutine, so the suspend lambda below doesn't need a @Composable context.
    val touchSlop = LocalViewConfiguration.current.touchSlop

    // Full-size and drawn above siblings, so a touch anywhere on screen reaches the detector
    // below.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(1000f)
            .pointerInput(req) {
                // Dismisses the tooltip on the first gesture.
                //
                // Behaviour:
                //   • Finger moves > touchSlop → tooltip dismissed.
                //   • Finger lifts without having moved → tooltip dismissed.
                // No event is consumed, so the gesture still reaches whatever
                // is underneath.
                awaitPointerEventScope {
                    // Also reacts to a down that a child has already consumed.
                    val down = awaitFirstDown(requireUnconsumed = false)
                    val startPos = down.position
                    while (true) {
                        val event = awaitPointerEvent()
                        // Only the first pointer is tracked; an event with no changes ends the
                        // loop without dismissing.
                        val ch = event.changes.firstOrNull() ?: break
                        if ((ch.position - startPos).getDistance() > touchSlop) {
                            TooltipController.dismiss()
                            break
                        }
                        if (!ch.pressed) {
                            TooltipController.dismiss()
                            break
                        }
                    }
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        TooltipPopupUi(
            Offset(req.anchorOffset),
            IntSize(anchorW, anchorH),
            true,
            req.messageRes,
            { TooltipController.dismiss() }
        )
    }
}
