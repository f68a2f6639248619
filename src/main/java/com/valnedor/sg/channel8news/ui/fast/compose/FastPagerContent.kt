/*
 * Renders a full-screen vertical pager whose pages are short-form news cards, tracker pages or ad
 * pages, all taken from uiState.pagerItems. The pager state is rebuilt when the selected short
 * form or the first item's identity changes, and it starts on the selected card. A collector on
 * the settled page turns each settle into callbacks: item settled, progress, read-complete,
 * card-loaded, swipe up or down, last card, and a tooltip attempt. Cards report whether they are
 * expandable into a shared set, which the loaded callback and the tooltip logic read. One
 * category-sheet flag and any showing tooltip both switch off user scrolling.
 */
package com.valnedor.sg.channel8news.ui.fast.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.HeroVideoModel
import com.valnedor.sg.channel8news.fast.models.ShortForm
import com.valnedor.sg.channel8news.ui.ads.adsHelper.AdCache
import com.valnedor.sg.channel8news.ui.fast.tooltip.TooltipController
import com.valnedor.sg.channel8news.ui.fast.tooltip.TooltipCoordinator
import com.valnedor.sg.channel8news.ui.fast.tooltip.TooltipHost
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.compose.AppTheme
import com.valnedor.sg.channel8news.ui.main.compose.FastCard
import com.valnedor.sg.channel8news.ui.main.compose.FastCardLiveBlog
import com.valnedor.sg.channel8news.ui.main.compose.LocalAppColors
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.isNotNullOrEmpty
import com.valnedor.sg.channel8news.utils.isTablet
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import unnamed.AdItem
import unnamed.FastPagerItem
import unnamed.FastUiState
import unnamed.ShortFormPagerItem
import unnamed.TrackerItem

/**
 * Most parameters are callbacks fired from the pager's settle collector or from card and sheet
 * interactions. isFastActive gates tooltip attempts, and isLoading draws a dimming overlay with a
 * spinner over the pager.
 */
@Composable
fun FastPagerContent(
    uiState: FastUiState,
    textSize: TextSize,
    selectedShortFormId: String?,
    onPagerItemSettled: (FastPagerItem) -> Unit = {},
    onCardClick: () -> Unit,
    onShortFormAction: (ShortForm) -> Unit,
    onShortFormClick: (ShortForm) -> Unit,
    onReadComplete: (ShortForm) -> Unit,
    onHeroVideoClick: (HeroVideoModel, ShortForm) -> Unit,
    onSwipeUp: (FastPagerItem, Int) -> Unit,
    onSwipeDown: (FastPagerItem, Int) -> Unit,
    onInitialLoadWithoutSwipe: (ShortForm) -> Unit = {},
    onProgressPage: (Int) -> Unit,
    onShortFormToggle: (ShortForm, Boolean) -> Unit = { _, _ -> },
    onCategoryClick: (ShortForm) -> Unit = {},
    onTrackerAction: () -> Unit = {},
    onTrackerCategorySelected: (String) -> Unit = {},
    onFastCardLoaded: (ShortForm, Boolean) -> Unit = { _, _ -> },
    onCategorySelected: (String) -> Unit = {},
    onLastCard: () -> Unit = {},
    onCategorySheetItemClick: (String) -> Unit = {},
    isLoading: Boolean = false,
    onLoadingComplete: () -> Unit = {},
    isFastActive: Boolean = true,
    isTabletLayout: Boolean,
    isLandscapeLayout: Boolean,
) {
    // Read for its orientation, which keys each card and triggers tooltip cleanup on rotation.
    val configuration = LocalConfiguration.current
    val pagerItems = uiState.pagerItems
    // Applied only to tracker and ad pages so their content clears the status bar; short-form
    // cards are not inset.
    val topInsets = WindowInsets.statusBars.only(WindowInsetsSides.Top)

    // Finds the selected short form by nid; for items [Tracker, SF "a", SF "b"] and selection "b"
    // this gives 2. A null selection matches the first short form whose nid is also null.
    var initialPage = pagerItems.indexOfFirst {
        it is ShortFormPagerItem && it.shortForm.nid == selectedShortFormId
    }
    // No match gives -1, so the pager falls back to the first page.
    if (initialPage < 0) {
        initialPage = 0
    }

    // Identifies the list by its first item: the nid for a short form, otherwise the hash code as
    // text, and "" for an empty list or a null nid. It is recomputed only when pagerItems changes.
    val firstItemKey = remember(pagerItems) {
        val first = pagerItems.firstOrNull()
        if (first != null) {
            (if (first is ShortFormPagerItem) first.shortForm.nid else first.hashCode().toString()) ?: ""
        } else {
            ""
        }
    }

    // A new selection or a new first item starts the pager over
    val pagerState = key(selectedShortFormId, firstItemKey) {
        // initialPage is used only when a new state is created, which happens when either key
        // above changes.
        rememberPagerState(initialPage = initialPage) { pagerItems.size }
    }
    // Click callbacks are not suspend functions, so programmatic page jumps are launched in this
    // scope.
    val coroutineScope = rememberCoroutineScope()
    // One flag for the whole pager; while it is true, user scrolling is disabled and composed
    // short-form pages show the category sheet.
    val showCategorySheet = remember { mutableStateOf(false) }
    // Holds the previous settled page so the collector can tell swipe direction, and is reset to
    // initialPage together with the pager.
    val lastSettledPage = remember(selectedShortFormId, firstItemKey) { mutableIntStateOf(initialPage) }
    // Makes onInitialLoadWithoutSwipe fire at most once for each selection and first item.
    val initialLoadHandled = remember(selectedShortFormId, firstItemKey) { mutableStateOf(false) }
    // Holds nids of cards that reported themselves expandable, with a null nid stored as "". It is
    // a plain set rather than snapshot state, so changes do not cause recomposition.
    val expandablePages = remember { LinkedHashSet<String>() }
    val context = LocalContext.current
    // Lets the long-running collector and the tooltip helper read the latest isFastActive without
    // restarting.
    val currentFastActive = rememberUpdatedState(isFastActive)
    // Seeded once from the first composition's first short-form category, then updated by the
    // pagerItems effect.
    val lastCategoryUuid = remember {
        mutableStateOf<String?>((pagerItems.firstOrNull() as? ShortFormPagerItem)?.shortForm?.parentUuid)
    }

    // This matches on the card's parent (category) uuid and returns -1 when no short form has that
    // category.
    fun findFirstIndexForCategory(category: String?): Int =
        pagerItems.indexOfFirst { it is ShortFormPagerItem && it.shortForm.parentUuid == category }

    // Only short-form pages try a tooltip. remainingCards counts short forms after the page minus
    // one: for [SF, SF, Ad, SF] at page 0 it counts 3 and gives 2, and on the last short form it
    // gives -1.
    fun tryShowTooltipForPage(page: Int) {
        val item = pagerItems.getOrNull(page)
        if (item is ShortFormPagerItem) {
            val remainingCards = pagerItems.drop(page + 1).count { it is ShortFormPagerItem } - 1
            val isExpandable = expandablePages.contains(item.shortForm.nid ?: "")
            // The attempt is passed to the gate together with the active flag and whether the
            // pager is currently scrolling.
            if (FastOnboardingGate.shouldAttemptTooltip(currentFastActive.value, pagerState.isScrollInProgress)) {
                TooltipCoordinator.tryShow(context, remainingCards, isExpandable)
            }
        }
    }

    // Runs each time the item list changes, and reports loading complete even when the list is
    // empty.
    LaunchedEffect(pagerItems) {
        val categoryUuid = (pagerItems.firstOrNull() as? ShortFormPagerItem)?.shortForm?.parentUuid
        if (pagerItems.isEmpty()) {
            onLoadingComplete()
        } else {
            // Jump back to the top when the category changed
            if (lastCategoryUuid.value != null && lastCategoryUuid.value != categoryUuid) {
                // Jumps only when a previous category was known and differs; a first item changing
                // from category "a" to "b" returns to page 0. The jump finishes before
                // onLoadingComplete is called.
                pagerState.scrollToPage(0)
            }
            onLoadingComplete()
            // If the new first item is not a short form, null is stored, which disables the jump
            // check on the next change.
            lastCategoryUuid.value = categoryUuid
        }
    }

    // Restarts with a new pager state or list and seeds lastSettledPage with the current settled
    // page, so the first emission is not treated as a swipe.
    LaunchedEffect(pagerState, pagerItems) {
        lastSettledPage.intValue = pagerState.settledPage
        // snapshotFlow emits the current value at once, so the starting page is handled as the
        // first settle.
        snapshotFlow { pagerState.settledPage }
            .distinctUntilChanged()
            .collect { page ->
                val previousPage = lastSettledPage.intValue
                // A settled page outside the list is skipped without updating lastSettledPage.
                val item = pagerItems.getOrNull(page) ?: return@collect
                onPagerItemSettled(item)
                onProgressPage(page)
                if (item is ShortFormPagerItem) {
                    val shortForm = item.shortForm
                    // Because of the seed, the first settle normally equals previousPage and
                    // counts as a load without a swipe. If the first page is not a short form, a
                    // later swipe marks the load handled without calling the callback.
                    if (!initialLoadHandled.value) {
                        initialLoadHandled.value = true
                        if (page == previousPage) {
                            onInitialLoadWithoutSwipe(shortForm)
                        }
                    }
                    // Fires on every settle on a short form, including revisits.
                    onReadComplete(shortForm)
                    // The flag is false until the card has reported through onExpandChanged.
                    onFastCardLoaded(shortForm, expandablePages.contains(shortForm.nid ?: ""))
                }
                // Direction comes from the page comparison: settling on 2 after 1 is a swipe up, 0
                // after 1 is a swipe down, and an equal page is neither. Programmatic jumps count
                // too.
                if (page > previousPage) {
                    onSwipeUp(item, page)
                } else if (page < previousPage) {
                    onSwipeDown(item, page)
                }
                // Fires for any item type each time the final index settles.
                if (page == pagerItems.lastIndex) {
                    onLastCard()
                }
                if (currentFastActive.value) {
                    tryShowTooltipForPage(page)
                }
                // Saved after the callbacks so the next comparison uses this page.
                lastSettledPage.intValue = page
            }
    }

    // The settle collector does not re-emit an unchanged page, so this retries the tooltip when
    // Fast becomes active or the pager resets.
    LaunchedEffect(isFastActive, firstItemKey, selectedShortFormId) {
        if (isFastActive) {
            tryShowTooltipForPage(pagerState.settledPage)
        }
    }

    // A rotation drops any tooltip that is showing or queued
    val lastOrientation = remember { mutableIntStateOf(configuration.orientation) }
    // The remembered orientation prevents clearing on the first composition; only a real rotation
    // dismisses and clears the tooltips.
    LaunchedEffect(configuration.orientation) {
        if (lastOrientation.intValue != configuration.orientation) {
            TooltipController.dismissSilently()
            TooltipCoordinator.clear()
            lastOrientation.intValue = configuration.orientation
        }
    }

    // Links scrolling inside page content to the pager's vertical scrolling.
    val nestedScrollConnection = PagerDefaults.pageNestedScrollConnection(pagerState, Orientation.Vertical)
    // The ad cache is shared by every ad page and lives as long as this composable; it is cleared
    // on dispose.
    val adCache = remember { AdCache() }
    DisposableEffect(Unit) {
        onDispose { adCache.clearAll() }
    }

    // The background follows the first item's screen mode and falls back to "light" when that item
    // is not a short form or has no mode.
    val backgroundKey = (pagerItems.firstOrNull() as? ShortFormPagerItem)?.shortForm?.screenMode ?: "light"

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.getFastBgColorForTablet(backgroundKey), RectangleShape)
            .clipToBounds()
    ) {
        // A different first-item key throws away and rebuilds the whole pager subtree.
        key(pagerItems.firstOrNull()?.key) {
            // User swipes are off while the category sheet is open or a tooltip is current;
            // programmatic scrolls still work.
            VerticalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize().nestedScroll(nestedScrollConnection),
                flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
                userScrollEnabled = !showCategorySheet.value && TooltipController.current.value == null,
            ) { page ->
                val item = pagerItems[page]
                // Pages next to the current one in the swipe direction are drawn above the rest
                val offsetNegative = pagerState.currentPageOffsetFraction < 0f
                val currentPage = pagerState.currentPage
                // With current page 3 and an offset of -0.2, page 4 is raised; with 0.3, page 2 is
                // raised. At an offset of exactly 0 the previous page is raised.
                val isNearCurrent = page == currentPage ||
                    (offsetNegative && page == currentPage + 1) ||
                    (!offsetNegative && page == currentPage - 1)
                // Read from the context for each page; the card renderer reads the same values
                // again on its own.
                val tablet = LocalContext.current.isTablet()
                val landscape = LocalContext.current.isLandscape()

                Box(
                    modifier = Modifier.fillMaxSize().zIndex(if (isNearCurrent) 1.0f else 0.0f),
                    contentAlignment = Alignment.Center,
                ) {
                    when (item) {
                        is ShortFormPagerItem -> {
                            val shortForm = item.shortForm
                            PagerItemContainer(isTablet = tablet) {
                                // Keys on orientation and page so a rotation recreates the card
                                // and its internal state.
                                key(configuration.orientation, page) {
                                    RenderFastCard(
                                        shortForm = shortForm,
                                        textSize = textSize,
                                        modifier = Modifier.fillMaxSize(),
                                        onCardClick = onCardClick,
                                        onShortFormClick = { onShortFormClick(shortForm) },
                                        onShortFormAction = { onShortFormAction(shortForm) },
                                        onHeroVideoClick = { video -> onHeroVideoClick(video, shortForm) },
                                        onCategoryClick = {
                                            showCategorySheet.value = true
                                            onCategoryClick(shortForm)
                                        },
                                        onToggle = { checked -> onShortFormToggle(shortForm, checked) },
                                        onExpandChanged = { expandable ->
                                            if (expandable) {
                                                // Null nids share the "" entry, so cards without an
                                                // nid affect each other's flag.
                                                expandablePages.add(shortForm.nid ?: "")
                                            } else {
                                                expandablePages.remove(shortForm.nid ?: "")
                                            }
                                            if (page == pagerState.settledPage) {
                                                // Expandability can arrive after the settle, so the
                                                // settled page retries the tooltip with the updated
                                                // set.
                                                tryShowTooltipForPage(page)
                                            }
                                        },
                                    )
                                    // The flag is global, so every short-form page composed while
                                    // it is true renders this sheet.
                                    if (showCategorySheet.value) {
                                        FastCategorySheet(
                                            true,
                                            { showCategorySheet.value = false },
                                            item.shortForm.screenMode,
                                        ) {
                                            CategoriesSheetContent(
                                                stringResource(R.string.fast_category_news_title),
                                                item.categories,
                                                item.shortForm.screenMode,
                                                textSize,
                                                isTabletLayout,
                                                isLandscapeLayout,
                                                { category, selectedCategory ->
                                                    if (selectedCategory != null) {
                                                        // A null selected category is not forwarded, but the
                                                        // jump below still runs.
                                                        onCategorySelected(selectedCategory)
                                                    }
                                                    // If no card has this category, or the pager is
                                                    // already on it, the sheet stays open.
                                                    val index = findFirstIndexForCategory(category)
                                                    if (index != -1 && pagerState.currentPage != index) {
                                                        coroutineScope.launch {
                                                            // The sheet closes inside the coroutine just before
                                                            // the jump.
                                                            showCategorySheet.value = false
                                                            pagerState.scrollToPage(index)
                                                        }
                                                    }
                                                },
                                                { category ->
                                                    showCategorySheet.value = false
                                                    // This callback always closes the sheet before
                                                    // forwarding the category.
                                                    onCategorySheetItemClick(category)
                                                },
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        is TrackerItem -> {
                            // Tracker pages get the same tablet frame as cards, plus status-bar
                            // padding.
                            PagerItemContainer(tablet, Modifier.windowInsetsPadding(topInsets)) {
                                val menuComponents = item.components
                                val pageModifier = Modifier.fillMaxSize()
                                // The theme comes from the first component and falls back to
                                // "light" when the list is empty or the mode is null.
                                val theme = menuComponents.firstOrNull()?.screenMode ?: "light"
                                FastTrackerPage(
                                    item.category,
                                    menuComponents,
                                    onTrackerAction,
                                    { category, selectedCategory ->
                                        onTrackerCategorySelected(selectedCategory)
                                        // Same jump as in the category sheet, but the selected
                                        // category is always forwarded and there is no sheet to
                                        // close.
                                        val index = findFirstIndexForCategory(category)
                                        if (index != -1 && pagerState.currentPage != index) {
                                            coroutineScope.launch { pagerState.scrollToPage(index) }
                                        }
                                    },
                                    textSize,
                                    tablet,
                                    landscape,
                                    theme,
                                    pageModifier,
                                )
                            }
                        }

                        is AdItem -> {
                            // Tells the ad page whether it is the settled one, so settling
                            // recomposes it with true.
                            val isSettled = pagerState.settledPage == page
                            PagerItemContainer(tablet, Modifier.windowInsetsPadding(topInsets)) {
                                FastAdPage(
                                    item.adContent,
                                    textSize,
                                    page,
                                    isSettled,
                                    adCache,
                                    Modifier.fillMaxSize(),
                                    item.screenMode,
                                    tablet,
                                    landscape,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // Drawn after the pager with 50% black and a high zIndex, so it dims everything beneath it.
    if (isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f), RectangleShape)
                .zIndex(100.0f),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = LocalAppColors.current.newsCategoryColor)
        }
    }

    // Composed last so tooltips draw above the pager and the overlay.
    TooltipHost()
}

/**
 * Fills the available space; on tablets, aspectRatio with height matched first gives a frame of
 * height 1600 and width 900.
 */
@Composable
private fun PagerItemContainer(
    isTablet: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // Tablets show the card in a 9:16 frame
    Box(
        modifier = modifier
            .fillMaxSize(1.0f)
            .then(if (isTablet) Modifier.aspectRatio(0.5625f, true) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        // The content is centered within the frame.
        content()
    }
}

/**
 * Maps a ShortForm's fields to either the live-blog card or the regular card, filling nulls with
 * fallbacks.
 */
@Composable
private fun RenderFastCard(
    shortForm: ShortForm,
    textSize: TextSize,
    modifier: Modifier = Modifier,
    onCardClick: () -> Unit,
    onShortFormClick: () -> Unit,
    onShortFormAction: (ShortForm) -> Unit,
    onHeroVideoClick: (HeroVideoModel) -> Unit,
    onCategoryClick: () -> Unit,
    onToggle: (Boolean) -> Unit,
    onExpandChanged: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val tablet = context.isTablet()
    val landscape = context.isLandscape()
    // Only the exact type "liveblog" picks the live-blog card.
    val isLiveBlog = shortForm.type == "liveblog"
    val timestamp = shortForm.releaseDate
    val updatedTimestamp = shortForm.tickarooPublishDate
    val image = shortForm.heroImage
    val imageMedium = shortForm.shortsImageUrl
    val imageLarge = shortForm.shortsImageUrl11
    // The shorts headline is preferred over the plain title.
    val title = shortForm.shortsHeadline ?: shortForm.title

    if (isLiveBlog) {
        val liveTitle = title ?: ""
        // Image preference runs large, then medium, then hero image, then "".
        val liveImage = imageLarge ?: imageMedium ?: image ?: ""
        // The update time is used when isNotNullOrEmpty accepts it; otherwise the release date is
        // used, and "" when that is null.
        val liveTimestamp = if (updatedTimestamp.isNotNullOrEmpty()) updatedTimestamp!! else timestamp ?: ""
        val pinnedMessage = shortForm.tickarooBody ?: ""
        val theme = shortForm.screenMode
        val commonSpace = AppTheme.commonSpace
        val heroVideo = shortForm.mediaVideo
        // Live blogs report themselves as not expandable when shown, which clears their set entry
        // and retries the tooltip. isLive is true only when liveFlag is exactly true, so null
        // counts as false.
        FastCardLiveBlog(
            liveTitle,
            liveImage,
            liveTimestamp,
            pinnedMessage,
            theme,
            onCardClick,
            { onShortFormClick() },
            { onShortFormAction(shortForm) },
            { onCategoryClick() },
            { video -> onHeroVideoClick(video) },
            textSize,
            spacing = commonSpace,
            isTablet = tablet,
            isLandscape = landscape,
            modifier = modifier,
            heroVideo = heroVideo,
            isLive = shortForm.liveFlag == true,
            onShown = { onExpandChanged(false) },
        )
    } else {
        val cardTitle = title ?: ""
        val category = shortForm.category ?: ""
        val cardImage = imageLarge ?: imageMedium ?: image ?: ""
        // The body prefers the shorts summary, then the description, then "".
        val body = shortForm.shortsTldr ?: shortForm.description ?: ""
        val theme = shortForm.screenMode
        val commonSpace = AppTheme.commonSpace
        val heroVideo = shortForm.mediaVideo
        // Unlike the live-blog path, the raw releaseDate is passed, which may be null. onLoaded
        // reports expandability, and onExpandClick forwards the toggle state.
        FastCard(
            cardTitle,
            category,
            cardImage,
            timestamp,
            body,
            theme,
            onCardClick,
            { onShortFormClick() },
            { onShortFormAction(shortForm) },
            { onCategoryClick() },
            { video -> onHeroVideoClick(video) },
            textSize,
            cornerRadius = commonSpace,
            isTablet = tablet,
            isLandscape = landscape,
            modifier = modifier,
            model = heroVideo,
            onExpandClick = { checked -> onToggle(checked) },
            onLoaded = { expandable -> onExpandChanged(expandable) },
        )
    }
}
