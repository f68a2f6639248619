/*
 * Renders an ad slot in Compose: a spinner while the ad loads, an advertisement label with the
 * hosted ad once it has loaded, and nothing once loading fails or the ad collapses. AdBannerView
 * builds an AdState from the config's ad content. It starts loading in a LaunchedEffect and
 * reports visibility, then destroys the state, through a DisposableEffect. On each composition it
 * reads state.state to pick what to draw. The reserved size from getAdsReservedSize sizes the
 * spinner so the slot holds space before the ad arrives, and AdHost parents the loaded view.
 */
package com.valnedor.sg.channel8news.ui.ads.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.AdType
import com.valnedor.sg.channel8news.ui.ads.AdBannerConfig
import com.valnedor.sg.channel8news.ui.ads.adsHelper.AdState
import com.valnedor.sg.channel8news.ui.main.compose.AppColors
import com.valnedor.sg.channel8news.ui.main.compose.AppTheme
import com.valnedor.sg.channel8news.ui.main.compose.LocalAppColors
import com.valnedor.sg.channel8news.ui.util.getStyledTextStyle
import com.valnedor.sg.channel8news.utils.getAdsReservedSize
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.isTablet

/**
 * Centres a spinner in whatever size the caller's modifier gives, coloured from the theme's
 * adsLoader.
 */
@Composable
fun AdBannerLoadingPlaceholder(modifier: Modifier = Modifier) {
    val colors: AppColors = LocalAppColors.current
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = colors.adsLoader, strokeWidth = 3.dp)
    }
}

/**
 * Wrapped in AppTheme so the placeholder previews with the app's colours.
 */
@Preview
@Composable
private fun AdBannerLoadingPlaceholderPreview() {
    AppTheme {
        AdBannerLoadingPlaceholder()
    }
}

@Composable
fun AdBannerView(config: AdBannerConfig, modifier: Modifier = Modifier) {
    // A disabled config returns before any remember or effect, so no AdState is created and
    // nothing is drawn.
    if (!config.enabled) return

    val context = LocalContext.current
    // A null adType falls back to LEADERBOARD_AD for sizing only.
    val actualAdSize = config.adType ?: AdType.LEADERBOARD_AD
    val reservedAdSize = getAdsReservedSize(actualAdSize)
    // The reserved size splits into two pairs, and only the second value of each pair, an Int, is
    // used below.
    val (reservedWidthSize, reservedHeightSize) = reservedAdSize
    val reservedWidth: Int = reservedWidthSize.second
    val reservedHeight: Int = reservedHeightSize.second
    val isTablet = context.isTablet()
    val isLandscape = context.isLandscape()
    // On a landscape tablet the column takes 70% of the available width; in every other case it
    // takes the full width.
    val width = if (isTablet && isLandscape) {
        0.7f // narrower banner on tablets in landscape
    } else {
        1.0f
    }
    // This value is used, in dp, only for the loading placeholder's height.
    val height = if (isTablet) reservedWidth else reservedHeight
    // Both remembers are keyed, so a different config rebuilds the content and then a new AdState,
    // which restarts the two effects keyed on state.
    val contentState = remember(config) { config.toAdContent() }
    val state = remember(contentState) {
        AdState(context, contentState)
    }

    // Loading runs in a coroutine tied to this state and is cancelled when the state is replaced
    // or the banner leaves composition.
    LaunchedEffect(state) {
        state.loadIfNeeded()
    }
    // On dispose, which happens when the state is replaced or the banner leaves, the ad is marked
    // hidden before it is destroyed, so the visibility change reaches an ad that is still alive.
    DisposableEffect(key1 = state) {
        state.onVisibilityChanged(visible = true)
        onDispose {
            state.onVisibilityChanged(visible = false)
            state.destroy()
        }
    }

    // Failed and Collapsed hide the whole slot. Loading and Loaded also show the label. Idle keeps
    // the slot with the spinner but no label.
    val shouldGone = state.state == AdState.State.Failed ||
            state.state == AdState.State.Collapsed
    val shouldFill = state.state == AdState.State.Loading ||
            state.state == AdState.State.Loaded

    // The exit shrinks and fades the slot, so a failed ad gives back its space instead of leaving
    // a gap.
    AnimatedVisibility(
        visible = !shouldGone,
        enter = fadeIn(),
        exit = shrinkVertically() + fadeOut(),
    ) {
        Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.fillMaxWidth(width),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (shouldFill) {
                    Text(
                        text = stringResource(R.string.label_advertisement),
                        modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                        color = LocalAppColors.current.adsTextColor,
                        textAlign = TextAlign.Center,
                        style = getStyledTextStyle(
                            fontWeight = FontWeight.Medium,
                            fontSize = dimensionResource(R.dimen.common_text_size_tiny_2).value.sp
                        )
                    )
                }
                Box(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp)) {
                    // The branches cover all five states.
                    when (state.state) {
                        AdState.State.Idle,
                        AdState.State.Loading,
                        -> {
                            AdBannerLoadingPlaceholder(
                                modifier = Modifier.fillMaxWidth().height(height.dp)
                            )
                        }

                        AdState.State.Loaded -> {
                            // If the state is Loaded but adView is null, the box stays empty.
                            state.adView?.let { adView ->
                                AdHost(adView = adView)
                            }
                        }

                        // This branch is reached while the exit animation still shows the content,
                        // so the slot is empty as it shrinks.
                        AdState.State.Failed,
                        AdState.State.Collapsed,
                        -> { /* nothing */
                        }
                    }
                }
            }
        }
    }
}

/**
 * Because enabled is false, this preview draws nothing.
 */
@Preview
@Composable
private fun AdBannerViewDisabledPreview() {
    AppTheme {
        AdBannerView(config = AdBannerConfig(enabled = false, isMrec = false))
    }
}
