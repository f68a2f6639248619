package com.valnedor.sg.channel8news.ui.ads.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.ui.ads.adsHelper.AdCache
import com.valnedor.sg.channel8news.ui.ads.adsHelper.AdState
import com.valnedor.sg.channel8news.ui.main.compose.LocalAppColors

/** The placeholder image shown for a failed or collapsed ad. */
@Composable
fun AdFailed() {
    Box(Modifier.width(300.dp).wrapContentHeight(), contentAlignment = Alignment.Center) {
        Image(
            painterResource(R.drawable.default_news_ads_placeholder),
            "Ad failed",
            Modifier.wrapContentSize()
        )
    }
}

/** A 300x250 slot with the loading spinner in the ads loader colour. */
@Composable
fun AdLoading() {
    Box(Modifier.size(300.dp, 250.dp)) {
        CircularProgressIndicator(
            Modifier.align(Alignment.Center),
            color = LocalAppColors.current.adsLoader
        )
    }
}

/** Empty space of an ad slot, 300x250 unless given. */
@Composable
fun BlankAdSpacer(width: Float = 300.0f, height: Float = 250.0f) {
    Spacer(Modifier.size(width.dp, height.dp))
}

@Preview
@Composable
fun PagerAdCollapsedPreview() {
    PagerAdPreviewContainer(AdState.State.Collapsed)
}

@Preview
@Composable
fun PagerAdFailedPreview() {
    PagerAdPreviewContainer(AdState.State.Failed)
}

@Preview
@Composable
fun PagerAdIdlePreview() {
    PagerAdPreviewContainer(AdState.State.Idle)
}

@Preview
@Composable
fun PagerAdInactivePreview() {
    PagerAdPreviewContainer(AdState.State.Loaded, false)
}

@Preview
@Composable
fun PagerAdLoadedPreview() {
    PagerAdPreviewContainer(AdState.State.Loaded)
}

@Preview
@Composable
fun PagerAdLoadingPreview() {
    PagerAdPreviewContainer(AdState.State.Loading)
}

/** What PagerAdView shows for [state], with a text box in place of a loaded ad. */
@Composable
fun PagerAdPreviewContainer(state: AdState.State, isActivePage: Boolean = true) {
    Box(Modifier.width(300.dp).wrapContentHeight(), contentAlignment = Alignment.Center) {
        if (!isActivePage) {
            BlankAdSpacer()
        } else {
            when (state) {
                AdState.State.Idle -> BlankAdSpacer(0.0f, 0.0f)
                AdState.State.Loading -> AdLoading()
                AdState.State.Loaded -> Box(Modifier.size(300.dp, 600.dp)) {
                    Text("Ad Loaded (300x600)", Modifier.align(Alignment.Center))
                }
                // Failed and Collapsed both show the placeholder image.
                AdState.State.Failed, AdState.State.Collapsed -> AdFailed()
            }
        }
    }
}

/**
 * The ad of pager page [pageIndex], kept in [cache]. Inactive pages hold a fixed 300x250 spacer,
 * so the pager keeps the same slot size without showing an ad.
 */
@Composable
fun PagerAdView(
    content: AdContent,
    pageIndex: Int,
    isActivePage: Boolean,
    cache: AdCache,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The cached ad state is looked up again whenever the page index changes
    val adState = remember(pageIndex) { cache.getOrCreate(context, pageIndex, content) }
    LaunchedEffect(adState, isActivePage) {
        adState.onVisibilityChanged(shouldKeepPagerAdActive(isActivePage))
    }
    // 300x250 only when the caller's modifier sets no size.
    Box(modifier.defaultMinSize(300.dp, 250.dp), contentAlignment = Alignment.Center) {
        if (!isActivePage) {
            Spacer(Modifier.size(300.dp, 250.dp))
        } else {
            when (adState.state) {
                AdState.State.Idle -> BlankAdSpacer(0.0f, 0.0f)
                AdState.State.Loading -> AdLoading()
                // A Loaded state with no adView composes nothing inside the box.
                AdState.State.Loaded -> adState.adView?.let { AdHost(it) }
                // Failed and Collapsed both show the placeholder image, so a collapsed ad looks
                // the same as a failed one.
                AdState.State.Failed, AdState.State.Collapsed -> AdFailed()
            }
        }
    }
}

/**
 * Visibility passed to the ad state follows only the active page flag.
 */
fun shouldKeepPagerAdActive(isActivePage: Boolean): Boolean {
    return isActivePage
}
