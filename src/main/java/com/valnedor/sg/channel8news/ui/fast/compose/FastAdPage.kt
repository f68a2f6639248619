/*
 * Builds one full-screen pager page that frames an ad with a centred label above it and an
 * animated swipe-up hint pinned to the bottom. FastAdPage works out paddings and, in immersive
 * mode, a height budget from its BoxWithConstraints. It hands that budget to the private
 * scaleToFitHeight modifier so the ad view shrinks to fit. AdHeaderView and AdFooterView are
 * shared with the preview builder, which rebuilds the same column-plus-footer layout for several
 * AdState.State values without an ad cache.
 */
package com.valnedor.sg.channel8news.ui.fast.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.ui.ads.adsHelper.AdCache
import com.valnedor.sg.channel8news.ui.ads.adsHelper.AdState
import com.valnedor.sg.channel8news.ui.ads.compose.PagerAdPreviewContainer
import com.valnedor.sg.channel8news.ui.ads.compose.PagerAdView
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.compose.LocalAppColors
import com.valnedor.sg.channel8news.ui.util.getStyledTextStyle

/**
 * Pager page that shows an ad between an "advertisement" label and a
 * swipe-up footer.
 */
@Composable
fun FastAdPage(
    content: AdContent,
    textSize: TextSize,
    currentIndex: Int,
    isSplitScreen: Boolean,
    adsCache: AdCache,
    modifier: Modifier,
    language: String,
    immersiveMode: Boolean = false,
    isActivePage: Boolean = false
){
    // Immersive sizing applies only to a page that is both in immersive mode and active; every
    // other page keeps the regular 70dp and 30dp paddings.
    val isImmersiveActive = immersiveMode && isActivePage
    val bgColor = LocalAppColors.current.getBgColor(language)
    val headerHeight = 40.dp
    // In immersive mode the ad column gets 10dp more bottom room and the footer sits 10dp lower,
    // so the gap between ad and footer widens by 20dp.
    val adBottomPadding = if (isImmersiveActive) 80.dp else 70.dp
    val footerBottomPadding = if (isImmersiveActive) 20.dp else 30.dp

    // ── Background ────────────────────────────────────────────────────────────
    BoxWithConstraints(modifier = modifier.fillMaxSize().background(bgColor, RectangleShape)) {
        // Header height is reserved only when isSplitScreen is true, the same flag that makes
        // AdHeaderView draw its label. Example: split screen and immersive in a 740dp-tall box
        // reserves 40 + 80 = 120dp and leaves 620dp for the ad; a 150dp-tall box would leave 30dp,
        // which is raised to the 100dp floor.
        val headerSpace = if (isSplitScreen) headerHeight else 0.dp
        val reservedHeight = headerSpace + adBottomPadding
        // Height left for the ad in immersive mode, never below 100dp
        val maxAdHeight: Dp? = if (isImmersiveActive) {
            (maxHeight - reservedHeight).coerceAtLeast(100.dp)
        } else {
            // A null budget means the ad gets no scaling modifier.
            null
        }

        // The ad column and the footer are siblings in one Box, so the footer overlays the bottom
        // of the page instead of taking part in the column's vertical centring.
        Box(modifier = Modifier.fillMaxSize()) {
            // ── Ad ────────────────────────────────────────────────────────────
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = adBottomPadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The third argument picks the label's top margin, so immersive active pages get
                // 24dp above it instead of 12dp.
                AdHeaderView(isSplitScreen, textSize, isImmersiveActive)
                // The scaleToFitHeight modifier is attached only when an immersive height budget
                // exists; otherwise the ad view receives a plain Modifier.
                PagerAdView(
                    content = content,
                    pageIndex = currentIndex,
                    isActivePage = isSplitScreen,
                    cache = adsCache,
                    modifier = if (isImmersiveActive && maxAdHeight != null) Modifier.scaleToFitHeight(maxAdHeight) else Modifier
                )
            }

            // ── Footer ────────────────────────────────────────────────────────
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = footerBottomPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Padding is applied after align, so it lifts the footer that many dp above the
                // page's bottom edge.
                AdFooterView(textSize)
            }
        }
    }
}

/**
 * Draws the advertisement label only when showShiftIcon is true and emits nothing otherwise, so
 * the centred column then holds only the ad. The label follows the user's TextSize through
 * getStyledTextStyle on top of the tiny common text dimension. Its isSplitScreen parameter picks a
 * 24dp rather than 12dp top margin.
 */
@Composable
fun AdHeaderView(
    showShiftIcon: Boolean,
    currentTextSize: TextSize,
    isSplitScreen: Boolean
) {
    if (showShiftIcon) {
        val marginTop    = if (isSplitScreen) 24.dp else 12.dp
        val marginBottom = 16.dp

        Text(
            text       = stringResource(R.string.label_advertisement),
            modifier   = Modifier.padding(top = marginTop, bottom = marginBottom),
            color      = LocalAppColors.current.adsTextColor,
            textAlign  = TextAlign.Center,
            style      = getStyledTextStyle(
                fontWeight = FontWeight.Medium,
                textSize   = currentTextSize,
                fontSize   = dimensionResource(R.dimen.common_text_size_tiny).value.sp
            )
        )
    }
}

/**
 * Shows an up arrow over a swipe-up caption that rise together. The offset runs linearly from 0 to
 * -2dp over 650ms and then restarts at 0, so each cycle is a slow 2dp lift followed by an instant
 * snap back; negative y moves content up.
 */
@Composable
fun AdFooterView(currentTextSize: TextSize) {
    val infiniteTransition = rememberInfiniteTransition()
    val offsetY by infiniteTransition.animateFloat(
        initialValue  = 0f,
        targetValue   = -2f,
        animationSpec = infiniteRepeatable(
            animation  = tween(durationMillis = 650, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // Both children read the same offsetY, so arrow and caption stay aligned while they move.
    Column {
        val arrowColor = LocalAppColors.current.adsTextColor
        Icon(
            imageVector  = Icons.Filled.KeyboardArrowUp,
            contentDescription = null,
            modifier     = Modifier
                .size(20.dp)
                .align(Alignment.CenterHorizontally)
                .offset(y = offsetY.dp),
            tint         = arrowColor
        )
        Text(
            text       = stringResource(R.string.fast_swipe_up_next_story),
            modifier   = Modifier.offset(y = offsetY.dp),
            color      = LocalAppColors.current.adsTextColor,
            textAlign  = TextAlign.Center,
            style      = getStyledTextStyle(
                fontWeight = FontWeight.SemiBold,
                textSize   = currentTextSize,
                fontSize   = dimensionResource(R.dimen.common_text_size_tiny).value.sp
            )
        )
    }
}

/**
 * Measures the content at its natural size and scales it down, keeping its
 * aspect ratio, so that it fits the available width and [maxHeight].
 */
private fun Modifier.scaleToFitHeight(
    maxHeight: Dp,
    naturalWidth: Dp = 300.dp,
    naturalHeight: Dp = 600.dp
): Modifier = layout { measurable, constraints ->
    val naturalWidthPx  = naturalWidth.roundToPx()
    // The content is always measured at exactly the natural size, ignoring the incoming
    // constraints, so the ad lays out as if it had its full 300x600dp slot before any scaling.
    val naturalHeightPx = naturalHeight.roundToPx()
    val maxHeightPx     = maxHeight.roundToPx()

    val placeable = measurable.measure(
        Constraints(naturalWidthPx, naturalWidthPx, naturalHeightPx, naturalHeightPx)
    )
    // A zero measured size falls back to the natural size, which keeps the scale ratios below
    // finite.
    val contentWidth  = placeable.width.takeIf { it > 0 } ?: naturalWidthPx
    val contentHeight = placeable.height.takeIf { it > 0 } ?: naturalHeightPx

    // Example at density 1: a 300x600 ad in a 360-wide slot with a 450 height budget gives
    // widthScale 1.2 and heightScale 0.75; the minimum with 1 picks 0.75, so the reported size
    // becomes 225x450.
    val widthScale  = if (contentWidth > 0) constraints.maxWidth.toFloat() / contentWidth else 1f
    val heightScale = if (contentHeight > 0) maxHeightPx.toFloat() / contentHeight else 1f

    // Only ever scale down
    val finalScale = minOf(widthScale, heightScale, 1f)

    // The reported size is the scaled size clamped to the incoming constraints, so the surrounding
    // layout reserves only the shrunken area even though the placeable keeps its full measured
    // size.
    layout(
        (contentWidth * finalScale).toInt().coerceIn(constraints.minWidth, constraints.maxWidth),
        (contentHeight * finalScale).toInt().coerceIn(constraints.minHeight, constraints.maxHeight)
    ) {
        // Scaling is done in the graphics layer rather than by remeasuring, so the ad keeps its
        // natural layout and is only drawn smaller.
        placeable.placeWithLayer(0, 0) {
            scaleX = finalScale
            scaleY = finalScale
            // Scaling from the top-left corner keeps the shrunken content inside the box reported
            // above; the default centre origin would shift it toward the middle of the unscaled
            // area, past the right and bottom edges of that box.
            transformOrigin = TransformOrigin(0f, 0f)
        }
    }
}

/**
 * Each of these previews feeds one AdState.State into FastAdPagePreviewContent at a 360x740dp
 * size, so loaded, loading, idle, failed and collapsed ads can be compared side by side.
 */
@Preview(name = "FastAdPage – Ad Loaded", showBackground = true, widthDp = 360, heightDp = 740)
@Composable
fun FastAdPageLoadedPreview() {
    FastAdPagePreviewContent(AdState.State.Loaded)
}

@Preview(name = "FastAdPage – Ad Loading", showBackground = true, widthDp = 360, heightDp = 740)
@Composable
fun FastAdPageLoadingPreview() {
    FastAdPagePreviewContent(AdState.State.Loading)
}

@Preview(name = "FastAdPage – Ad Idle / Failed", showBackground = true, widthDp = 360, heightDp = 740)
@Composable
fun FastAdPageIdlePreview() {
    FastAdPagePreviewContent(AdState.State.Idle)
}

@Preview(name = "FastAdPage – Ad Fail / Collapsed", showBackground = true, widthDp = 360, heightDp = 740)
@Composable
fun FastAdPageFailedPreview() {
    FastAdPagePreviewContent(AdState.State.Failed)
}

@Preview(name = "FastAdPage – Ad Collapsed / Failed", showBackground = true, widthDp = 360, heightDp = 740)
@Composable
fun FastAdPageCollapsedPreview() {
    FastAdPagePreviewContent(AdState.State.Collapsed)
}

@Preview(name = "FastAdPage – Inactive / Blank Page", showBackground = true, widthDp = 360, heightDp = 740)
@Composable
fun FastAdPageInactivePreview() {
    // With showShiftIcon false the label is hidden and PagerAdPreviewContainer gets isActivePage
    // false.
    FastAdPagePreviewContent(AdState.State.Loaded, showShiftIcon = false)
}

/** Shared preview content builder to avoid duplicating the full page layout. */
@Composable
private fun FastAdPagePreviewContent(
    adPageState: AdState.State,
    showShiftIcon: Boolean = true,
    currentTextSize: TextSize = TextSize.MEDIUM
) {
    // The string "dark" is passed straight to getBgColor, so previews show the colour getBgColor
    // returns for that key.
    val currentNightModePostfix = "dark"

    Box(modifier = Modifier
        .fillMaxSize()
        .background(LocalAppColors.current.getBgColor(currentNightModePostfix), RectangleShape)
    ) {
        // Unlike the ad column in FastAdPage, this column has no bottom padding, so the ad is
        // centred over the full preview height.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Passing false gives the label the 12dp top margin of a non-immersive page.
            AdHeaderView(showShiftIcon, currentTextSize, false)
            PagerAdPreviewContainer(
                state = adPageState,
                isActivePage = showShiftIcon
            )
        }

        // The footer uses the fixed 30dp bottom padding of a non-immersive page.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AdFooterView(currentTextSize)
        }
    }
}
