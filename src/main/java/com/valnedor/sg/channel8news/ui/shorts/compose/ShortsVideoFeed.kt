/*
 * Shows a paged list of short videos as a full-screen vertical pager, where the page slots share a
 * pool of player controllers. Each time the settled page changes, the previous page is ended and
 * paused, a handoff delay runs, and then display, start and play events are reported for the new
 * page. An analytics gate, keyed by pageAnalyticsKey, decides whether play, pause and end events
 * are passed to the listener. A polling loop copies the current page's progress and playing state
 * into a snapshot map that the overlays read. Lifecycle events pause or resume the current page,
 * and a completed video is handed to a collector through completionSignal, which replays it.
 */
package com.valnedor.sg.channel8news.ui.shorts.compose

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.paging.compose.LazyPagingItems
import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoItem
import com.valnedor.sg.channel8news.utils.isTablet
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Wait between ending the previous page and reporting the new one; because the settled-page
 * collector uses collectLatest, a newer settle during this wait cancels the pending start.
 */
private const val ANALYTICS_PAGE_HANDOFF_DELAY_MS = 500L
/**
 * Period of the polling loop, so progress events for a playing page arrive about twice a second.
 */
private const val PROGRESS_UPDATE_INTERVAL_MS = 500L
/**
 * How long tapped playback controls stay visible; showing them again restarts this wait.
 */
private const val PLAYBACK_CONTROL_TIMEOUT_MS = 5_000L

/*
  Purpose: Compose-backed vertical feed that preserves Shorts playback/analytics semantics around paging items.
  Collaborators: rememberPagerState, BrightcoveControllerPool, ShortsPlaybackAnalyticsGate, ShortsVideoFeedListener
  Notes: Owns pager state, lifecycle-aware playback, controller pooling, analytics handoff, and player overlays
*/
@Composable
internal fun ShortsVideoFeed(
    pagingItems: LazyPagingItems<ShortsVideoItem>,
    isMutedFlow: StateFlow<Boolean>,
    listener: ShortsVideoFeedListener,
    backButtonInset: Dp = 0.dp,
    overlayInset: Dp = 0.dp,
    modifier: Modifier = Modifier
) {
    val itemCount = pagingItems.itemCount
    // Nothing to page through until the first items are available.
    if (itemCount == 0) return
    val isTablet = LocalContext.current.isTablet()
    val pagerState = rememberPagerState(pageCount = { itemCount })
    // Page index written by the player's completion callback and read by the collector below,
    // which resets it to null; null means no completion is pending.
    val completionSignal = remember { mutableStateOf<Int?>(null) }
    // The single page whose playback controls are shown, or null when none are.
    val playbackControlVisiblePage = remember { mutableStateOf<Int?>(null) }
    // Incremented each time controls are shown, so the auto-hide effect restarts even when the
    // visible page value does not change.
    val playbackControlToggleCount = remember { mutableStateOf(0) }
    // Only this page may emit play events; it is cleared while leaving a page and set again after
    // display and start are reported, so plays during the handoff are dropped.
    val analyticsReadyPage = remember { mutableStateOf<Int?>(null) }
    // Remembered for the life of this composition; it is released both on dispose and on
    // ON_DESTROY.
    val controllerPool = remember { BrightcoveControllerPool() }
    val analyticsGate = remember { ShortsPlaybackAnalyticsGate() }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Latest playback state per page, written only for the current page by the polling loop; pages
    // never polled fall back to a default PagePlaybackSnapshot.
    val pageSnapshots = remember { mutableStateMapOf<Int, PagePlaybackSnapshot>() }
    val visibleControlsPage = playbackControlVisiblePage.value

    DisposableEffect(controllerPool) {
        onDispose { controllerPool.release() }
    }

    // Keyed on the owner and the pool, so the observer is re-registered if either changes.
    DisposableEffect(lifecycleOwner, controllerPool) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> controllerPool.ensurePlaying(pagerState.currentPage)
                Lifecycle.Event.ON_PAUSE,
                Lifecycle.Event.ON_STOP -> {
                    // Pausing through the helper first sends a pause event if the current page was
                    // playing; pauseAll then stops every other slot.
                    pausePageWithAnalytics(
                        controllerPool = controllerPool,
                        analyticsGate = analyticsGate,
                        listener = listener,
                        itemCount = pagingItems.itemCount,
                        pagingItems = pagingItems,
                        page = pagerState.currentPage
                    )
                    controllerPool.pauseAll()
                }

                Lifecycle.Event.ON_DESTROY -> controllerPool.release()

                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // A StateFlow emits its current value first, so the initial mute state is applied to the pool
    // at once.
    LaunchedEffect(isMutedFlow) {
        isMutedFlow.collect(FlowCollector { muted ->
            controllerPool.setMuted(muted)
        })
    }

    // Restarts when itemCount changes, because itemAt and pageAnalyticsKey below use the captured
    // count.
    LaunchedEffect(itemCount) {
        snapshotFlow { completionSignal.value }
            .collect(FlowCollector { completedPage ->
                if (completedPage == null) return@FlowCollector
                // Reset before handling, so a later completion of the same page is a new non-null
                // value that snapshotFlow emits again.
                completionSignal.value = null
                // Completions from a page that is no longer current are dropped.
                if (completedPage != pagerState.currentPage) return@FlowCollector
                // Wait for any running scroll to finish before replaying.
                while (pagerState.isScrollInProgress) {
                    // Polls about once per frame until the pager is at rest.
                    delay(16L)
                }
                // Ending the session and then clearing the end block lets the replay count as a
                // fresh session under the same key; the order of these two calls matters.
                analyticsGate.markEnded(pageAnalyticsKey(itemCount, pagingItems, completedPage))
                analyticsGate.clearEndBlockForNewSession(pageAnalyticsKey(itemCount, pagingItems, completedPage))
                // A replay reports start again but not display.
                controllerPool.replay(completedPage)
                listener.onShortsStart(item = itemAt(itemCount, pagingItems, completedPage))
            })
    }

    // Restarts the auto-hide timer whenever the controls are shown again.
    LaunchedEffect(visibleControlsPage, playbackControlToggleCount.value) {
        if (playbackControlVisiblePage.value == null) return@LaunchedEffect
        delay(PLAYBACK_CONTROL_TIMEOUT_MS)
        // If the controls are hidden or moved to another page first, the key change cancels this
        // coroutine before this line runs.
        playbackControlVisiblePage.value = null
    }

    // Follows settledPage rather than currentPage, so page analytics fire only after a swipe comes
    // to rest.
    LaunchedEffect(pagerState) {
        // Kept across emissions of the collector below.
        var previousPage: Int? = null
        snapshotFlow { pagerState.settledPage }
            .distinctUntilChanged()
            .collectLatest { page ->
                playbackControlVisiblePage.value = null
                val previous = previousPage
                // The first settle, or a repeated settle on the same page, ends nothing.
                if (previous != null && previous != page) {
                    analyticsReadyPage.value = null
                    endPageWithAnalytics(
                        analyticsGate = analyticsGate,
                        listener = listener,
                        controllerPool = controllerPool,
                        itemCount = pagingItems.itemCount,
                        pagingItems = pagingItems,
                        page = previous
                    )
                    // Cleared before the cancellable delay, so if a newer page cancels this block,
                    // the next emission does not end the previous page a second time.
                    previousPage = null
                    delay(ANALYTICS_PAGE_HANDOFF_DELAY_MS)
                }

                // The pager may have moved during the delay; in that case this page is not
                // started.
                if (pagerState.settledPage != page) return@collectLatest
                val item = itemAt(pagingItems.itemCount, pagingItems, page)
                analyticsGate.clearEndBlockForNewSession(pageAnalyticsKey(pagingItems.itemCount, pagingItems, page))
                listener.onShortsDisplay(item)
                listener.onShortsStart(item)
                // Play events for this page are allowed only after display and start have been
                // sent.
                analyticsReadyPage.value = page
                controllerPool.ensurePlaying(page)

                // Play is reported here only if the controller is already playing; otherwise the
                // host's play callback reports it later.
                if (controllerPool.slotController(page)?.isPlaying() == true) {
                    trackPlayIfNeeded(
                        analyticsGate = analyticsGate,
                        listener = listener,
                        analyticsReadyPage = analyticsReadyPage,
                        itemCount = pagingItems.itemCount,
                        pagingItems = pagingItems,
                        page = page,
                        positionMs = currentPositionMs(controllerPool, page),
                        allowAfterEnd = false
                    )
                }
                previousPage = page
            }
    }

    // Reads currentPage, not settledPage, so snapshots follow the page during a swipe; the loop
    // restarts when itemCount changes.
    LaunchedEffect(pagerState, itemCount) {
        while (true) {
            val page = pagerState.currentPage
            val progress = controllerPool.progress(page)
            val uiState = controllerPool.uiState(page)
            val isPlaying = controllerPool.slotController(page)?.isPlaying() == true
            // Writes only the current page's entry; other pages keep their last values.
            pageSnapshots[page] = PagePlaybackSnapshot(
                progress = progress,
                isPlaying = isPlaying,
                uiState = uiState
            )

            if (isPlaying) {
                listener.onShortsProgress(
                    item = itemAt(itemCount, pagingItems, page),
                    position = controllerPool.currentPositionMs(page).toInt()
                )
            }
            delay(PROGRESS_UPDATE_INTERVAL_MS)
        }
    }

    BoxWithConstraints(
        modifier = modifier.fillMaxSize().background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // Scale factor that lets a 9:16 video cover the whole available area.
        val videoScale = remember(maxWidth, maxHeight) {
            // Stays 1 when the height is zero or when the cover scale is below 1.
            var scale = 1.0f
            if (maxHeight > 0.dp) {
                val aspectRatio = maxWidth / maxHeight
                // 0.5625 is 9:16. For 360x800 dp the ratio is 0.45, 0.45/0.5625 = 0.8 and
                // 0.5625/0.45 = 1.25, so the scale is 1.25. An exact 9:16 area gives 1.
                val coverScale = maxOf(aspectRatio / 0.5625f, 0.5625f / aspectRatio)
                if (!(coverScale < 1.0f)) {
                    scale = coverScale
                }
            }
            scale
        }

        // One extra page is composed on each side, so neighbouring slots exist before they scroll
        // in.
        VerticalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = 1
        ) { page ->
            val item = pagingItems[page] ?: return@VerticalPager
            val isCurrentPage = pagerState.currentPage == page
            val slot = controllerPool.slotForPage(page, pagerState.currentPage)
            val isEntlife = item.sourceType == "entlife"
            val snapshot = pageSnapshots[page] ?: PagePlaybackSnapshot()
            // The current page reads its controller live and treats a missing controller as
            // playing; other pages use the last snapshot.
            val isPlaying = if (isCurrentPage) {
                controllerPool.slotController(page)?.isPlaying() ?: true
            } else {
                snapshot.isPlaying
            }

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Tablets draw full height at 9:16 with side bars; phones fill the area and scale
                // the video by videoScale, which crops it to cover.
                val videoModifier = if (isTablet) {
                    Modifier.fillMaxHeight(1.0f).aspectRatio(0.5625f, matchHeightConstraintsFirst = true)
                } else {
                    Modifier.fillMaxSize().scale(videoScale)
                }
                PooledShortsPlayerHost(
                    slot,
                    page,
                    isCurrentPage,
                    controllerPool,
                    item,
                    { completedPage: Int ->
                        listener.onShortsComplete(
                            itemAt(itemCount, pagingItems, completedPage),
                            maxOf(
                                controllerPool.currentPositionMs(completedPage),
                                controllerPool.durationMs(completedPage)
                            ).toInt()
                        )
                        // The reported position is the larger of position and duration, so it is
                        // never below the duration; the signal then hands replay to the collector.
                        completionSignal.value = completedPage
                    },
                    { playedPage: Int, positionMs: Long ->
                        if (playedPage == pagerState.currentPage) {
                            trackPlayIfNeeded(
                                analyticsGate = analyticsGate,
                                listener = listener,
                                analyticsReadyPage = analyticsReadyPage,
                                itemCount = itemCount,
                                pagingItems = pagingItems,
                                page = playedPage,
                                positionMs = positionMs.toInt(),
                                allowAfterEnd = false
                            )
                        }
                    },
                    { pausedPage: Int, positionMs: Long ->
                        if (pausedPage == pagerState.currentPage) {
                            trackPauseIfNeeded(
                                analyticsGate = analyticsGate,
                                listener = listener,
                                itemCount = itemCount,
                                pagingItems = pagingItems,
                                page = pausedPage,
                                positionMs = positionMs.toInt()
                            )
                        }
                    },
                    videoModifier
                )

                val overlayModifier = if (isTablet) {
                    Modifier.fillMaxHeight(1.0f).aspectRatio(0.5625f, matchHeightConstraintsFirst = true)
                } else {
                    Modifier.fillMaxSize()
                }
                ShortsVideoOverlay(
                    item.description,
                    snapshot.progress,
                    snapshot.uiState == BrightcoveShortsUiState.ERROR,
                    isPlaying,
                    playbackControlVisiblePage.value == page,
                    isMutedFlow.value,
                    isEntlife,
                    overlayInset,
                    { listener.onMuteClick() },
                    { muteButton: AppCompatImageView -> controllerPool.registerMuteButton(page, muteButton) },
                    { shareItem(item = item, listener = listener) },
                    {
                        // A tap on the video toggles the controls for this page.
                        togglePlaybackControls(
                            targetPage = page,
                            visibleControlsPage = playbackControlVisiblePage,
                            toggleCount = playbackControlToggleCount
                        )
                    },
                    {
                        // The play/pause button also shows the controls and restarts their
                        // auto-hide timer.
                        playbackControlVisiblePage.value = page
                        playbackControlToggleCount.value = playbackControlToggleCount.value + 1
                        val controller = controllerPool.slotController(page)
                        if (controller != null) {
                            if (controller.isPlaying()) {
                                val currentPosition = currentPositionMs(controllerPool, page)
                                // The position is read before pausing and used for the pause
                                // event.
                                controller.pause(page)
                                trackPauseIfNeeded(
                                    analyticsGate = analyticsGate,
                                    listener = listener,
                                    itemCount = itemCount,
                                    pagingItems = pagingItems,
                                    page = page,
                                    positionMs = currentPosition
                                )
                            } else {
                                // Here trackPlayIfNeeded runs with allowAfterEnd left at its
                                // default of true.
                                controller.ensurePlaying(page)
                                trackPlayIfNeeded(
                                    analyticsGate = analyticsGate,
                                    listener = listener,
                                    analyticsReadyPage = analyticsReadyPage,
                                    itemCount = itemCount,
                                    pagingItems = pagingItems,
                                    page = page,
                                    positionMs = currentPositionMs(controllerPool, page)
                                )
                            }
                        }
                    },
                    overlayModifier
                )
            }
        }

        ShortsVideoBackButton(
            backButtonInset,
            {
                // Back ends the current page's analytics and pauses it before the listener handles
                // navigation.
                endPageWithAnalytics(
                    analyticsGate = analyticsGate,
                    listener = listener,
                    controllerPool = controllerPool,
                    itemCount = itemCount,
                    pagingItems = pagingItems,
                    page = pagerState.currentPage
                )
                listener.onBackClick()
            },
            Modifier.align(Alignment.TopStart)
        )
    }
}

/**
 * Converts the pool's Long milliseconds to Int with toInt, which keeps only the low 32 bits.
 */
private fun currentPositionMs(controllerPool: BrightcoveControllerPool, page: Int): Int {
    return controllerPool.currentPositionMs(page).toInt()
}

private fun endPageWithAnalytics(
    analyticsGate: ShortsPlaybackAnalyticsGate,
    listener: ShortsVideoFeedListener,
    controllerPool: BrightcoveControllerPool,
    itemCount: Int,
    pagingItems: LazyPagingItems<ShortsVideoItem>,
    page: Int
) {
    // The position is read before markEnded and the pause, and that value is what onShortsEnd
    // receives.
    val currentPosition = currentPositionMs(controllerPool, page)
    analyticsGate.markEnded(pageAnalyticsKey(itemCount, pagingItems, page))
    pausePage(controllerPool, page)
    listener.onShortsEnd(
        item = itemAt(itemCount, pagingItems, page),
        position = currentPosition
    )
}

/**
 * Clamps the page into 0..itemCount-1, for example page 7 with 5 items reads index 4, and returns
 * null when there are no items; peek reads without triggering a page load.
 */
private fun itemAt(itemCount: Int, pagingItems: LazyPagingItems<ShortsVideoItem>, page: Int): ShortsVideoItem? {
    val safeIndex = if (itemCount == 0) null else page.coerceIn(0, itemCount - 1)
    return safeIndex?.let { index -> pagingItems.peek(index) }
}

/**
 * Combines the page index with the item's ids, for example "2:a::v" for page 2, id "a", no mediaId
 * and videoId "v", so the same item at another index gets a different key.
 */
private fun pageAnalyticsKey(itemCount: Int, pagingItems: LazyPagingItems<ShortsVideoItem>, page: Int): String {
    val item = itemAt(itemCount, pagingItems, page)
    return "$page:${item?.id.orEmpty()}:${item?.mediaId.orEmpty()}:${item?.videoId.orEmpty()}"
}

private fun pausePage(controllerPool: BrightcoveControllerPool, page: Int) {
    // Does nothing when the page has no controller.
    controllerPool.slotController(page)?.pause(page)
}

private fun pausePageWithAnalytics(
    controllerPool: BrightcoveControllerPool,
    analyticsGate: ShortsPlaybackAnalyticsGate,
    listener: ShortsVideoFeedListener,
    itemCount: Int,
    pagingItems: LazyPagingItems<ShortsVideoItem>,
    page: Int
) {
    // Without a controller for the page there is nothing to pause or report.
    val controller = controllerPool.slotController(page) ?: return
    // A pause event is sent only if the page was playing; otherwise it is paused without
    // analytics.
    if (controller.isPlaying()) {
        val currentPosition = currentPositionMs(controllerPool, page)
        controller.pause(page)
        trackPauseIfNeeded(
            analyticsGate = analyticsGate,
            listener = listener,
            itemCount = itemCount,
            pagingItems = pagingItems,
            page = page,
            positionMs = currentPosition
        )
        return
    }

    controller.pause(page)
}

private fun trackPauseIfNeeded(
    analyticsGate: ShortsPlaybackAnalyticsGate,
    listener: ShortsVideoFeedListener,
    itemCount: Int,
    pagingItems: LazyPagingItems<ShortsVideoItem>,
    page: Int,
    positionMs: Int
) {
    // The gate decides whether this pause is reported for the page's key.
    if (!analyticsGate.shouldTrackPause(pageAnalyticsKey(itemCount, pagingItems, page))) return
    listener.onShortsPause(
        item = itemAt(itemCount, pagingItems, page),
        position = positionMs
    )
}

private fun trackPlayIfNeeded(
    analyticsGate: ShortsPlaybackAnalyticsGate,
    listener: ShortsVideoFeedListener,
    analyticsReadyPage: MutableState<Int?>,
    itemCount: Int,
    pagingItems: LazyPagingItems<ShortsVideoItem>,
    page: Int,
    positionMs: Int,
    allowAfterEnd: Boolean = true
) {
    // Play events for any page other than the ready one are dropped before the gate is consulted.
    if (analyticsReadyPage.value != page) return
    if (!analyticsGate.shouldTrackPlay(pageAnalyticsKey(itemCount, pagingItems, page), allowAfterEnd)) return
    listener.onShortsPlay(
        item = itemAt(itemCount, pagingItems, page),
        position = positionMs
    )
}

private fun togglePlaybackControls(
    targetPage: Int,
    visibleControlsPage: MutableState<Int?>,
    toggleCount: MutableState<Int>
) {
    // Showing controls for a different page moves them there and bumps the counter; a second tap
    // on the same page hides them.
    if (visibleControlsPage.value != targetPage) {
        visibleControlsPage.value = targetPage
        toggleCount.value = toggleCount.value + 1
    } else {
        visibleControlsPage.value = null
    }
}

private fun shareItem(item: ShortsVideoItem, listener: ShortsVideoFeedListener) {
    // Items without a share URL do nothing; the category comes from sourceType and defaults to
    // "news".
    item.shareUrl?.let { shareUrl ->
        listener.onShareClick(
            shareUrl = shareUrl,
            shortsType = "vertical",
            shortsId = item.id,
            shortsCategory = when (item.sourceType) {
                "entlife" -> "vibes"
                "soyoung" -> "soyoung"
                else -> "news"
            }
        )
    }
}
