/*
 * Shows a dismissible tooltip: a rounded bubble with a message and an acknowledge button, plus a
 * downward triangle arrow pointing at an anchor rectangle given in container pixels.
 * TooltipPopupUi uses SubcomposeLayout to measure the bubble first, then derives the bubble's top
 * and left from the anchor and clamps them to margins and to the container or an optional bottom
 * limit. It then places a full-size backdrop, the bubble and the arrow, in that order. A
 * LaunchedEffect arms pointer handling one frame after the tooltip appears and records the time.
 * The button and backdrop read that shared state, and the backdrop dismisses only on taps outside
 * the last computed bubble rectangle.
 */
package com.valnedor.sg.channel8news.ui.fast.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.main.compose.AppTheme
import com.valnedor.sg.channel8news.ui.main.compose.LocalAppColors
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * anchorOffsetPx, when set, wins over anchorBiasFract, which is clamped to 0..1. If neither is
 * set, the default fraction is used. A bottomLimitPx of zero or less means only the container
 * height bounds the bubble.
 */
@Composable
fun TooltipPopupUi(
  anchorPosition: Offset,
  anchorSize: IntSize,
  visible: Boolean,
  msgResId: Int,
  onDismiss: () -> Unit,
  bottomLimitPx: Int = 0,
  anchorGap: Dp = 0.dp,
  bubbleSidePadding: Dp? = null,
  anchorMode: String? = "auto",
  anchorBiasFract: Float? = null,
  anchorOffsetPx: Float? = null
) {
    if (!visible) return
    // A zero-sized anchor gives nothing to point at, so nothing is composed.
    if (anchorSize.width == 0 || anchorSize.height == 0) return

    val colors = LocalAppColors.current
    val pointerArmed = remember { mutableStateOf(false) }
    val shownAtMillis = remember { mutableLongStateOf(0L) }
    LaunchedEffect(true) {
        if (!visible) {
            shownAtMillis.longValue = 0L
            return@LaunchedEffect
        }

        // Taps are only handled from the frame after the tooltip appeared.
        pointerArmed.value = false
        // withFrameMillis suspends until the next frame, so a press that arrives in the same frame
        // the tooltip appears still finds pointerArmed false.
        withFrameMillis { }
        pointerArmed.value = true
        // This timestamp starts the backdrop's ignore window. While it is still 0, the window
        // check is skipped, but taps are then blocked by pointerArmed anyway.
        shownAtMillis.longValue = System.currentTimeMillis()
    }
    val density = LocalDensity.current
    // Window width is converted to whole dp. For example, 1080 px at density 2.625 gives 411,
    // which counts as a phone.
    val screenWidth = with(density) { LocalWindowInfo.current.containerSize.width.toDp() }.value.toInt()

    val isTablet = screenWidth >= 600
    val horizontalPaddingDp = bubbleSidePadding
      ?: (if (isTablet) 20.dp else 12.dp)
    val verticalPaddingDp = if (isTablet) 14.dp else 8.dp

    val arrowWidthPx = with(density) { dimensionResource(R.dimen.fast_tooltip_arrow_width).toPx() }
    val arrowHeightPx = with(density) { dimensionResource(R.dimen.fast_tooltip_arrow_height).toPx() }
    val anchorGapPx = with(density) { anchorGap.toPx() }
    // Default arrow position as a fraction of the anchor width.
    val defaultArrowFraction = if (isTablet && screenWidth in 600..900) 0.285f else 0.5f
    val arrowInsetPx = with(density) { 1.dp.toPx() }
    val borderInsetPx = with(density) { 1.dp.toPx() }
    // Together with the extra 1f at arrowTop, this pulls the arrow up into the bubble's bottom
    // edge so the two shapes join without a gap.
    val arrowOverlapPx = with(density) { 2.dp.toPx() }
    val startMarginPx = with(density) { 16.dp.toPx() }
    val endMarginPx = with(density) { 8.dp.toPx() }

    // Written on every measure pass and read by the backdrop's tap handler. It is also a
    // pointerInput key, so a changed rectangle restarts tap detection.
    val bubbleRectState = remember { mutableStateOf(Rect(0f, 0f, 0f, 0f)) }
    // Taps on the backdrop within this window after showing are ignored.
    val ignoreTapWindowMs = 250L

    SubcomposeLayout(
      modifier = Modifier.fillMaxSize().zIndex(300f)
    ) { constraints ->
        val containerWidth = constraints.maxWidth.toFloat()
        val containerHeight = constraints.maxHeight.toFloat()
        // On tablets the bubble may use 70% of the container, e.g. 1120 px of 1600. On phones it
        // may use the full width.
        val bubbleMaxWidth = if (isTablet) {
            (0.7f * containerWidth).roundToInt()
        } else {
            constraints.maxWidth.coerceAtMost(containerWidth.roundToInt())
        }

        // The bubble is subcomposed and measured before any placement, because its measured size
        // drives every position computed below.
        val bubblePlaceable = subcompose("bubble") {
            Column(
              modifier = Modifier
                .background(
                  colors.fastCardDarkCharcoalColor,
                  RoundedCornerShape(dimensionResource(R.dimen.common_space_x4_25))
                )
                .padding(horizontal = horizontalPaddingDp, vertical = verticalPaddingDp),
              horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                  text = stringResource(msgResId),
                  color = Color.LightGray,
                  textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(if (isTablet) 12.dp else 8.dp))
                Box(
                  modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.common_space_x1_5))
                    .height(if (isTablet) 36.dp else 28.dp)
                    .defaultMinSize(minWidth = if (isTablet) 88.dp else 56.dp)
                    .clip(RoundedCornerShape(if (isTablet) 16.dp else 14.dp))
                    .border(
                      BorderStroke(1.dp, colors.fastCardColorCharcoalGray),
                      RoundedCornerShape(if (isTablet) 16.dp else 14.dp)
                    )
                    .background(
                      colors.fastCardNeutralSurfaceDark,
                      RoundedCornerShape(if (!isTablet) 14.dp else 16.dp)
                    )
                    .clickable(
                      interactionSource = remember { MutableInteractionSource() },
                      indication = null,
                      onClick = { onDismiss() }
                    )
                    .pointerInput(Unit) {
                        awaitPointerEventScope {
                            while (true) {
                                val event = awaitPointerEvent()
                                // While not armed, every change is consumed. The clickable earlier
                                // in this chain then sees the press as consumed, so a press from
                                // the first frame does not dismiss.
                                if (!pointerArmed.value) event.changes.forEach { it.consume() }
                            }
                        }
                    },
                  contentAlignment = Alignment.Center
                ) {
                    Text(
                      text = stringResource(R.string.language_toggle_tooltip_ack),
                      modifier = Modifier.padding(horizontal = 12.dp),
                      color = Color.LightGray
                    )
                }
            }
        }.first().measure(Constraints(maxWidth = bubbleMaxWidth))
        val bubbleWidth = bubblePlaceable.width.toFloat()
        val bubbleHeight = bubblePlaceable.height.toFloat()

        val anchorX = anchorPosition.x
        val anchorY = anchorPosition.y
        val arrowInAnchorX = anchorOffsetPx
          ?: ((anchorBiasFract?.coerceIn(0f, 1f) ?: defaultArrowFraction) * anchorSize.width)
        // The arrow tip is kept at least 6 px inside the anchor. With width 120 at fraction 0.5
        // and anchorX 180, the tip is at 240. With an anchor only 8 px wide, the upper bound
        // becomes 6, so the tip sits 6 px in.
        val arrowTipX = arrowInAnchorX.coerceIn(6f, (anchorSize.width - 6f).coerceAtLeast(6f)) + anchorX

        // The bubble sits above the anchor, kept inside the bottom limit or the container.
        val preferredTop = anchorY - (bubbleHeight + arrowHeightPx) - anchorGapPx
        // The bottom limit applies only if it is positive and the anchor's bottom edge is at or
        // above it. Otherwise the container height bounds the bubble.
        val maxTop = if (bottomLimitPx > 0 && anchorY + anchorSize.height <= bottomLimitPx.toFloat()) {
            (bottomLimitPx - bubbleHeight - arrowHeightPx - 4f).coerceAtLeast(4f)
        } else {
            (containerHeight - bubbleHeight - arrowHeightPx - 4f).coerceAtLeast(4f)
        }
        // maxTop is floored at 4, so the range is never empty. If the preferred spot is above the
        // top edge, the bubble is pushed down to 4 and may overlap the anchor.
        val bubbleTop = preferredTop.coerceIn(4f, maxTop)

        // "left" pins the bubble to the start margin and "center" centres it in the container. Any
        // other value, including "auto" and null, centres the bubble on the arrow tip.
        val desiredLeft = when (anchorMode) {
            "left" -> startMarginPx
            "center" -> (containerWidth - bubbleWidth) / 2f
            else -> arrowTipX - bubbleWidth / 2f
        }
        val maxLeft = containerWidth - bubbleWidth - endMarginPx
        // The left edge is kept between 8 and max(8, maxLeft). A bubble wider than the container
        // minus its margins stays pinned at 8.
        var bubbleLeft = desiredLeft.coerceAtLeast(8f).coerceAtMost(max(8f, maxLeft))

        // Shift the bubble so that the arrow stays within its edges.
        val arrowMinX = bubbleLeft + arrowInsetPx + borderInsetPx
        val arrowMaxX = (bubbleLeft + bubbleWidth - arrowWidthPx - arrowInsetPx - borderInsetPx)
          .coerceAtLeast(arrowMinX)
        val arrowX = arrowTipX - arrowWidthPx / 2f
        // Moves the bubble by exactly the amount the arrow would overhang an edge. The same
        // 8/maxLeft clamp applies, so near the screen edges the shift can be cut short.
        if (arrowX < arrowMinX) {
            bubbleLeft = (bubbleLeft - (arrowMinX - arrowX)).coerceAtLeast(8f).coerceAtMost(max(8f, maxLeft))
        } else if (arrowX > arrowMaxX) {
            // For example, if arrowX is 30 px past arrowMaxX, bubbleLeft grows by 30 unless
            // maxLeft stops it first.
            bubbleLeft = (arrowX - arrowMaxX + bubbleLeft).coerceAtMost(max(8f, maxLeft)).coerceAtLeast(8f)
        }

        val arrowLeftMin = bubbleLeft + arrowInsetPx + borderInsetPx
        val arrowLeftMax = (bubbleLeft + bubbleWidth - arrowWidthPx - arrowInsetPx - borderInsetPx)
          .coerceAtLeast(arrowLeftMin)
        // After a blocked shift, the arrow is clamped into the bubble instead. It then stays
        // attached but may no longer point exactly at the tip.
        val arrowLeft = arrowX.coerceIn(arrowLeftMin, arrowLeftMax)
        val bubbleBottom = bubbleHeight + bubbleTop
        // The rectangle is in container coordinates. These match the backdrop's tap offsets
        // because the backdrop fills the container from (0, 0).
        bubbleRectState.value = Rect(bubbleLeft, bubbleTop, bubbleWidth + bubbleLeft, bubbleBottom)
        val arrowTop = bubbleBottom - arrowOverlapPx - 1f

        // Placement order sets stacking: the bubble and arrow are placed after the backdrop, so
        // they draw over it and receive hits before it does.
        layout(constraints.maxWidth, constraints.maxHeight) {
            val backdropPlaceable = subcompose("backdrop") {
                Box(
                  modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(bubbleRectState.value, visible) {
                        detectTapGestures(
                          onTap = { offset ->
                              if (!pointerArmed.value) return@detectTapGestures
                              if (shownAtMillis.longValue > 0L &&
                                System.currentTimeMillis() - shownAtMillis.longValue < ignoreTapWindowMs
                              ) {
                                  return@detectTapGestures
                              }
                              if (!bubbleRectState.value.contains(Offset(offset.x, offset.y))) {
                                  onDismiss()
                              }
                          }
                        )
                    }
                )
            }.first().measure(Constraints.fixed(constraints.maxWidth, constraints.maxHeight))
            backdropPlaceable.place(0, 0)
            bubblePlaceable.place(bubbleLeft.roundToInt(), bubbleTop.roundToInt())
            // The canvas draws a downward triangle, full width at the top and narrowing to a point
            // at the bottom centre. Its fill matches the bubble colour so the two read as one
            // shape. The canvas is then measured at the pixel size used in the position math.
            subcompose("arrow") {
                Canvas(
                  modifier = Modifier.size(
                    dimensionResource(R.dimen.fast_tooltip_arrow_width),
                    dimensionResource(R.dimen.fast_tooltip_arrow_height)
                  )
                ) {
                    val path = Path()
                    path.reset()
                    path.moveTo(0f, 0f)
                    path.lineTo(size.width, 0f)
                    path.lineTo(size.width / 2f, size.height)
                    path.close()
                    drawPath(path = path, color = colors.fastCardDarkCharcoalColor, style = Fill)
                }
            }.first()
              .measure(Constraints.fixed(arrowWidthPx.roundToInt(), arrowHeightPx.roundToInt()))
              .place(arrowLeft.roundToInt(), arrowTop.roundToInt())
        }
    }
}

/**
 * Renders a white anchor box with the tooltip in "auto" mode, so the bubble should centre on the
 * arrow above the box.
 */
@Preview
@Composable
private fun TooltipBottomPreview() {
    val anchorPosition = Offset(180f, 400f)
    val anchorSize = IntSize(120, 48)
    AppTheme {
        Box(modifier = Modifier.fillMaxSize()) {
            Box(
              modifier = Modifier
                .offset { IntOffset(anchorPosition.x.toInt(), anchorPosition.y.toInt()) }
                .size(120.dp, 48.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
            )
            TooltipPopupUi(
              anchorPosition = anchorPosition,
              anchorSize = anchorSize,
              visible = true,
              msgResId = R.string.fast_navigation_tooltip_body,
              onDismiss = {},
              anchorMode = "auto"
            )
        }
    }
}

/**
 * Uses a larger anchor lower on screen. Tablet sizing applies only if the preview window is at
 * least 600 dp wide.
 */
@Preview
@Composable
private fun TooltipBottomTabletPreview() {
    val anchorPosition = Offset(400f, 700f)
    val anchorSize = IntSize(200, 64)
    AppTheme {
        Box(modifier = Modifier.fillMaxSize()) {
            Box(
              modifier = Modifier
                .offset { IntOffset(anchorPosition.x.toInt(), anchorPosition.y.toInt()) }
                .size(200.dp, 64.dp)
                .background(Color.White, RoundedCornerShape(12.dp))
            )
            TooltipPopupUi(
              anchorPosition = anchorPosition,
              anchorSize = anchorSize,
              visible = true,
              msgResId = R.string.fast_navigation_tooltip_body,
              onDismiss = {},
              anchorMode = "auto"
            )
        }
    }
}
