/*
 * Drives the home landing tabs, one HomeMenu at a time. fetchComponentsByMenu sets up a per-menu
 * status flow and a component stream on first use, then loads that page. getComponentLiveData
 * combines the stream with text settings and TTS category data and turns each component into
 * LandingItems. On "/mobile-news", breaking news is refreshed on a repeating ticker while the
 * owner is resumed and is put ahead of the page's components. getComponentLiveData and
 * fetchLandingStatus return null for a menu until fetchComponentsByMenu has run for it, so
 * fetching must come first.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.BannerIndentStoryListComponent
import com.valnedor.sg.channel8news.content.model.BannerStraightStoryListComponent
import com.valnedor.sg.channel8news.content.model.BreakingNewsStoryComponent
import com.valnedor.sg.channel8news.content.model.CIADataObjectComponent
import com.valnedor.sg.channel8news.content.model.Component
import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.model.HorizontalEntListComponent
import com.valnedor.sg.channel8news.content.model.HorizontalNewsListComponent
import com.valnedor.sg.channel8news.content.model.ImuAdComponent
import com.valnedor.sg.channel8news.content.model.KeywordListComponent
import com.valnedor.sg.channel8news.content.model.LeaderBoardAdComponent
import com.valnedor.sg.channel8news.content.model.LiveStreamComponent
import com.valnedor.sg.channel8news.content.model.MastheadComponent
import com.valnedor.sg.channel8news.content.model.ScrollAttribute
import com.valnedor.sg.channel8news.content.model.Status
import com.valnedor.sg.channel8news.content.model.ThumbnailNewsStoryListComponent
import com.valnedor.sg.channel8news.content.model.ThumbnailStoryListComponent
import com.valnedor.sg.channel8news.content.model.TopModuleComponent
import com.valnedor.sg.channel8news.content.model.TtsCategoryItem
import com.valnedor.sg.channel8news.content.model.TtsPlaylistComponent
import com.valnedor.sg.channel8news.content.model.WebViewHandler
import com.valnedor.sg.channel8news.content.model.createRealtimeTtsCategory
import com.valnedor.sg.channel8news.content.repository.BreakingNewRepository
import com.valnedor.sg.channel8news.content.repository.CIADataRepository
import com.valnedor.sg.channel8news.content.repository.LandingRepository
import com.valnedor.sg.channel8news.content.repository.PathTranslationRepository
import com.valnedor.sg.channel8news.content.repository.PodcastRepository
import com.valnedor.sg.channel8news.ui.BaseFragment
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import com.valnedor.sg.channel8news.ui.main.home.adapter.GridNewsHeader
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.utils.HOMEPAGE_REFRESH_INTERVAL
import com.valnedor.sg.channel8news.utils.tickerFlow
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import org.threeten.bp.Clock
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import kotlin.Pair

/**
 * Acts as a DefaultLifecycleObserver only so that onResume and onPause can switch the
 * breaking-news ticker's refresh on and off.
 */
class LandingViewModel @Inject constructor(
    private val clock: Clock,
    val landingRepository: LandingRepository,
    val breakingNewRepository: BreakingNewRepository,
    private val ciaDataRepository: CIADataRepository,
    private val pathTranslationRepository: PathTranslationRepository,
    val podcastRepository: PodcastRepository,
    private val textSizeRepository: TextSizeRepository,
    private val fontVariantRepository: FontVariantRepository
) : BaseViewModel(), DefaultLifecycleObserver {

    private val _cia = MutableLiveData<Unit>()
    /**
     * Set only while the ticker's first, immediate emission passes downstream, so onEach can tell
     * that tick apart from timed ones.
     */
    private var isStart = false

    /**
     * True between onResume and onPause. It starts true, so ticks that come before any lifecycle
     * callback still refresh.
     */
    private var shouldRefresh = true

    /**
     * Holds one status flow per menu, created on the first fetch and reused afterwards, so
     * LiveData from fetchLandingStatus also sees later fetches.
     */
    private val fetchFlowMap = HashMap<HomeMenu, MutableStateFlow<Status>>()
    /**
     * Filled once per menu, on the first fetchComponentsByMenu call, and never replaced; later
     * fetches feed new data through the same stream.
     */
    private val landingMap = HashMap<HomeMenu, LiveData<List<Component>?>>()
    /**
     * Menus with no entry read as not paused through isPauseScreen.
     */
    private val isPauseMap = HashMap<HomeMenu, Boolean>()
    /**
     * Stores whether a menu shows a web view and its URL; menus with no entry read as (false, "").
     */
    private val landingWVMap = HashMap<HomeMenu, Pair<Boolean, String>>()
    /**
     * Synchronized because ensureTtsCategoriesFetched runs inside combine lambdas moved to
     * Dispatchers.IO, where several collectors may add or remove sources at once.
     */
    private val fetchedTtsSources: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Lets the ticker fetch breaking news again once the owner is resumed.
        shouldRefresh = true
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Ticks keep coming while paused, but they no longer trigger a fetch.
        shouldRefresh = false
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    // The first tick is emitted right away and does not trigger a breaking news refresh.
    private val tickerFlow = clock.tickerFlow(HOMEPAGE_REFRESH_INTERVAL, HOMEPAGE_REFRESH_INTERVAL)
        .onStart {
            // emit suspends until onEach below has handled the value, so onEach sees isStart as
            // true for this tick only.
            isStart = true
            emit(clock.instant())
            isStart = false
        }.onEach {
            // Example: the immediate tick is skipped, a timed tick while resumed fetches, and a
            // timed tick while paused does nothing.
            if (!isStart && shouldRefresh) {
                breakingNewRepository.fetchBreakingNews()
            }
        }

    /**
     * Each tick re-queries the breaking news component at that instant, and flatMapLatest drops
     * the previous query. This flow is not shared, so each collector runs its own ticker.
     */
    val breakingNewsComponent = tickerFlow.flatMapLatest {
        breakingNewRepository.getBreakingNewsComponent(it)
    }.distinctUntilChanged()

    /**
     * Replays the latest (textSize, fontVariant) pair to late collectors, so a change to either
     * one re-runs getComponentLiveData's combine.
     */
    private val textFlow = combine(
        textSizeRepository.textSizeFlow,
        fontVariantRepository.fontVariantFlow,
    ) { textSize, fontVariant -> textSize to fontVariant
    }.flowOn(Dispatchers.IO).shareIn(
        viewModelScope, SharingStarted.Eagerly, 1
    )

    /**
     * Reloads categories whenever the font variant changes and groups them by category. Items with
     * a null category go under the "" key.
     */
    private val ttsCategoryFlow = fontVariantRepository.fontVariantFlow
        .flatMapLatest { fontVariant ->
            podcastRepository.getTtsCategories(fontVariant)
        }
        .map { categories ->
            categories.groupBy { it.category.orEmpty() }
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Maps a TTS source to its realtime preview text; it is read by source in
     * withLandingTtsCategories.
     */
    private val ttsRealtimePreviewFlow = fontVariantRepository.fontVariantFlow
        .flatMapLatest { fontVariant ->
            podcastRepository.getRealtimeCategoryPreviewMap(fontVariant)
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * add returns false when the source is already fetched or being fetched, so each source is
     * requested only once. Removing it on failure lets the next emission of the combine try again.
     */
    private suspend fun ensureTtsCategoriesFetched(source: String) {
        if (!fetchedTtsSources.add(source)) return
        runCatching {
            podcastRepository.fetchTtsCategories(source)
        }.onFailure {
            fetchedTtsSources.remove(source)
        }
    }

    /**
     * Builds one LandingItemGroup per component, keeping their order. Each component type gets its
     * own background, spacing, screen mode and scroll attributes; any type not listed falls to the
     * else branch.
     */
    private fun List<Component>.toLandingItemGroups(
        textSize: TextSize,
        scrollAttribute: ScrollAttribute?,
        screenMode: String,
        menu: HomeMenu,
    ): List<LandingItemGroup> {

        // These are resource IDs, not pixel values; the items resolve them later.
        val commonSpaceX3 = R.dimen.common_space_x3
        val commonSpaceX4 = R.dimen.common_space_x4
        val backgroundColor = R.color.transparent
        val newsFeedBackgroundColor = R.color.transparent
        val keywordListSpacing = R.dimen.keyword_list_spacing
        val commonSpaceX1_5 = R.dimen.common_space_x1_5

        // Forces dark styling for child items and for banners on the news and entertainment menus.
        val entDark = "dark"
        return map { component ->

            val itemsFromComponent: List<LandingItem> = when (component) {
                is LeaderBoardAdComponent -> component.toLandingItems(
                    LandingItemAttribute(backgroundColor = newsFeedBackgroundColor), textSize
                )

                is ImuAdComponent -> component.toLandingItems(
                    LandingItemAttribute(backgroundColor = newsFeedBackgroundColor), textSize
                )

                is TopModuleComponent -> component.toLandingItems(
                    LandingItemAttribute(
                        backgroundColor = backgroundColor,
                        verticalSpacing = commonSpaceX3,
                        scrollAttribute = scrollAttribute
                    ),
                    textSize,
                )

                is KeywordListComponent -> component.toLandingItems(
                    LandingItemAttribute(
                        backgroundColor = backgroundColor,
                        verticalSpacing = keywordListSpacing,
                        screenMode = screenMode,
                        scrollAttribute = scrollAttribute
                    ),
                    textSize,
                )

                is BreakingNewsStoryComponent -> component.toLandingItems(
                    LandingItemAttribute(backgroundColor = backgroundColor),
                    textSize,
                )

                is LiveStreamComponent -> component.toLandingItems(
                    LandingItemAttribute(backgroundColor = backgroundColor),
                    textSize,
                )

                is MastheadComponent -> component.toLandingItems(
                    LandingItemAttribute(
                        backgroundColor = backgroundColor,
                        verticalSpacing = commonSpaceX3
                    ),
                    textSize,
                )

                is ThumbnailNewsStoryListComponent -> component.toLandingItems(
                    LandingItemAttribute(
                        backgroundColor = backgroundColor,
                        verticalSpacing = commonSpaceX1_5,
                    ),
                    textSize,
                )

                is ThumbnailStoryListComponent -> component.toLandingItems(
                    LandingItemAttribute(
                        backgroundColor = backgroundColor,
                        verticalSpacing = commonSpaceX3,
                        screenMode = screenMode
                    ),
                    textSize,
                )

                is BannerIndentStoryListComponent -> component.toLandingItems(
                    LandingItemAttribute(
                        backgroundColor = backgroundColor,
                        verticalSpacing = commonSpaceX3,
                        screenMode = screenMode
                    ),
                    textSize,
                )

                is BannerStraightStoryListComponent -> {
                    // On these two menus the banner list drops its top and bottom margins and
                    // always uses the "dark" mode, on a dark ground, whatever screenMode was
                    // passed in.
                    if (menu.uri == "/mobile-news" || menu.uri == "/mobile-entertainment") {
                        component.toLandingItems(
                            LandingItemAttribute(
                                backgroundColor = R.color.black,
                                verticalSpacing = null,
                                screenMode = entDark
                            ),
                            textSize
                        )
                    } else {
                        // On every other menu the banner list keeps the caller's screenMode and
                        // the larger x4 vertical spacing.
                        component.toLandingItems(
                            LandingItemAttribute(
                                backgroundColor = backgroundColor,
                                verticalSpacing = commonSpaceX4,
                                screenMode = screenMode
                            ),
                            textSize
                        )
                    }
                }

                is TtsPlaylistComponent -> component.toLandingItems(
                    LandingItemAttribute(
                        backgroundColor = backgroundColor,
                        verticalSpacing = R.dimen.common_space_x2,
                        screenMode = screenMode,
                        scrollAttribute = scrollAttribute
                    ), textSize,
                )

                is CIADataObjectComponent -> component.toLandingItems(
                    LandingItemAttribute(
                        screenMode = screenMode,
                        scrollAttribute = scrollAttribute,
                        childLandingItemAttribute = LandingItemAttribute(screenMode = screenMode)
                    ),
                    textSize,
                )

                is HorizontalEntListComponent -> component.toLandingItems(
                    LandingItemAttribute(
                        verticalSpacing = if (component.isFirstDynamic) null else commonSpaceX3,
                        scrollAttribute = scrollAttribute,
                        childLandingItemAttribute = LandingItemAttribute(screenMode = entDark)
                    ),
                    textSize,
                )

                is HorizontalNewsListComponent -> component.toLandingItems(
                    LandingItemAttribute(
                        verticalSpacing = if (component.isFirstDynamic) null else commonSpaceX3,
                        scrollAttribute = scrollAttribute,
                        childLandingItemAttribute = LandingItemAttribute(backgroundColor = backgroundColor)
                    ),
                    textSize,
                )

                else -> {
                    // Any other component type gets a transparent background and x3 spacing.
                    component.toLandingItems(
                        LandingItemAttribute(
                            backgroundColor = backgroundColor,
                            verticalSpacing = commonSpaceX3
                        ),
                        textSize,
                    )
                }
            }
            // The role comes from LandingArticleModulePlacementEligibility for this component on
            // this menu. LandingItemsForFragmentPolicy then uses it when placing the group.
            val groupRole = LandingArticleModulePlacementEligibility.roleOf(component, menu)
            // All four conditions must hold for a header. For example, a grid
            // ThumbnailNewsStoryListComponent with the ARTICLE_LIST role on "/new-real-time" gets
            // one GridNewsHeader; the same component in list mode, or on any other menu, gets
            // none.
            val groupHeaders =
                if (
                    menu.uri == "/new-real-time" &&
                    groupRole == LandingItemGroup.Role.ARTICLE_LIST &&
                    component is ThumbnailNewsStoryListComponent &&
                    component.viewMode == "grid"
                )
                    listOf(
                        GridNewsHeader(
                            LandingItemAttribute(
                                backgroundColor = backgroundColor,
                                verticalSpacing = commonSpaceX3,
                                screenMode = screenMode
                            ),
                            textSize,
                        )
                    )
                else
                    emptyList()
            // Keeps a component's items, role and headers together so the placement policy can
            // handle them as one unit.
            LandingItemGroup(
                itemsFromComponent,
                groupRole,
                groupHeaders,
            )
        }
    }

    /**
     * Builds the groups first, then lets LandingItemsForFragmentPolicy flatten and place them,
     * using the menu's eligibility flag, the ad offset and whether the menu is "/new-real-time".
     * Finally it applies the font variant and the text size to every resulting item.
     */
    private fun List<Component>.toLandingItems(
        textSize: TextSize,
        screenMode: String,
        scrollAttribute: ScrollAttribute?,
        menu: HomeMenu,
        fontVariant: FontVariant,
        offset: Int,
    ): List<LandingItem> {
        val groups = toLandingItemGroups(textSize, scrollAttribute, screenMode, menu)
        return LandingItemsForFragmentPolicy.place(
            groups,
            LandingArticleModulePlacementEligibility.isEnabled(menu),
            offset,
            menu.uri == "/new-real-time",
        ).map { item ->
            item.applyFontVariant(fontVariant)
        }.onEach { landingItem -> landingItem.textSize = textSize }
    }

    /**
     * Leaves every component that is not a TtsPlaylistComponent as it is. Each TTS playlist gets a
     * new categories list built from the two maps, looked up by the component's source.
     */
    private fun List<Component>.withLandingTtsCategories(
        categoryMap: Map<String, List<TtsCategoryItem>>,
        realtimePreviewMap: Map<String, String?>,
    ): List<Component> {
        return map { component ->
            if (component !is TtsPlaylistComponent) component else {
                val categories = ArrayList<TtsCategoryItem>()
                // The realtime category comes first, followed by the fetched TTS categories.
                categories.add(
                    createRealtimeTtsCategory(
                        component.source,
                        realtimePreviewMap[component.source],
                    ),
                )
                // Example: a source with two fetched categories ends up with three entries, the
                // realtime one first. A source not yet in categoryMap has only the realtime entry,
                // with a null preview if realtimePreviewMap has none.
                categories.addAll(
                    categoryMap[component.source].orEmpty(),
                )
                component.copy(categories = categories)
            }
        }
    }

    fun getLandingWebView(menu: HomeMenu): Pair<Boolean, String> =
        landingWVMap[menu] ?: (false to "")

    fun updateLandingWebView(menu: HomeMenu, isWebView: Boolean, url: String) {
        landingWVMap[menu] = isWebView to url
    }

    fun isPauseScreen(menu: HomeMenu) = isPauseMap[menu] ?: false

    fun updatePauseScreen(menu: HomeMenu, isPause: Boolean) {
        isPauseMap[menu] = isPause
    }

    /**
     * Every call sets the menu's status to LOADING and launches a load that ends in SUCCESS or
     * ERROR. Only the first call per menu also builds the component stream.
     */
    fun fetchComponentsByMenu(menu: HomeMenu, webViewHandler: WebViewHandler): Job =
        viewModelScope.launch {
            //flow for update loading status
            val fetchStatusFlow = fetchFlowMap.getOrPut(menu) {
                MutableStateFlow(Status.LOADING)
            }
            // The stream is built just once per menu, so later calls reuse it and LiveData already
            // handed out stays valid.
            if (!landingMap.contains(menu)) {
                //initial landing
                val stateFlow = fetchStatusFlow.shareIn(
                    viewModelScope, SharingStarted.Eagerly, 1
                )
                // load the components once the status is no longer LOADING
                val landingStateFlow = stateFlow.filterNot { it == Status.LOADING }.flatMapLatest {
                    // Each status other than LOADING restarts this repository query through
                    // flatMapLatest. The stream therefore re-reads the page after every finished
                    // load, whether it succeeded or failed.
                    var componentLiveData: Flow<List<Component>?> =
                        landingRepository.getComponentsByLandingPage(menu, 10)
                    if (menu.uri == "/mobile-news") {
                        // combine waits until both flows have emitted once. Example: breaking news
                        // B with components [A, C] gives [B, A, C]; with no breaking news it gives
                        // [A, C]; with null components it gives [B].
                        componentLiveData = combine(breakingNewsComponent, componentLiveData) { breakingNews, components ->
                            val list = ArrayList<Component>()
                            if (breakingNews != null) {
                                list.add(breakingNews)
                            }
                            list.addAll(components.orEmpty())
                            list
                        }
                    }
                    componentLiveData
                }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

                // Stored as LiveData; getComponentLiveData turns it back into a flow with asFlow.
                landingMap[menu] = landingStateFlow.asLiveData()
            }
            // This resets the status even on repeat fetches, so observers see loading. filterNot
            // keeps the current component stream running and ignores this value.
            fetchStatusFlow.value = Status.LOADING
            viewModelScope.launch {
                // Any Exception from either load turns into ERROR instead of propagating, so the
                // status always leaves LOADING.
                val finalStatus = try {
                    if (menu.uri == "/mobile-news") {
                        // coroutineScope runs both fetches at the same time. A failure in one
                        // cancels the other and is rethrown here, where the catch below handles
                        // it.
                        coroutineScope {
                            val breakingNews = async { breakingNewRepository.fetchBreakingNews() }
                            val landing = async { landingRepository.loadLandingPerPage(menu, webViewHandler) }
                            awaitAll(landing, breakingNews)
                        }
                    } else {
                        landingRepository.loadLandingPerPage(menu, webViewHandler)
                    }

                    Status.SUCCESS
                } catch (ex: Exception) {
                    Status.ERROR
                }

                fetchStatusFlow.value = finalStatus
            }
        }

    /**
     * Returns null for a menu that has never been fetched. Each call wraps the same status flow in
     * a new LiveData.
     */
    fun fetchLandingStatus(menu: HomeMenu): LiveData<Status>? {
        val fetchStatusFlow = fetchFlowMap[menu] ?: return null
        return fetchStatusFlow.asLiveData()
    }

    /**
     * Returns null until fetchComponentsByMenu has filled landingMap for this menu. The combine
     * emits only after all four flows have a value, and it re-runs when any of them changes.
     */
    fun getComponentLiveData(
        menu: HomeMenu,
        screenMode: String,
        scrollAttribute: ScrollAttribute?,
        adsPlacementOffset: Int,
    ): LiveData<List<LandingItem>>? {
        val flow = landingMap[menu]?.asFlow() ?: return null

        return combine(flow, textFlow, ttsCategoryFlow, ttsRealtimePreviewFlow)
        { components, pair, ttsCategoryMap, realtimePreviewMap ->
            components.orEmpty().forEach { component ->
                if (component is TtsPlaylistComponent) {
                    // This runs inside the combine. Categories fetched here come back later
                    // through ttsCategoryFlow, which re-runs the combine with the new data.
                    ensureTtsCategoriesFetched(component.source)
                }
            }
            components.orEmpty()
                .withLandingTtsCategories(ttsCategoryMap, realtimePreviewMap)
                .toLandingItems(
                    pair.first, screenMode, scrollAttribute, menu,
                    fontVariantRepository.getCurrentFontVariant(),
                    adsPlacementOffset,
                )
        }.flowOn(Dispatchers.IO).asLiveData()
    }

    /**
     * Always forgets the pause flag. The web-view state is cleared only when asked, so by default
     * a menu keeps its URL.
     */
    fun clearTransientState(menu: HomeMenu, clearLandingWebViewState: Boolean = false) {
        isPauseMap.remove(menu)
        if (clearLandingWebViewState) {
            landingWVMap.remove(menu)
        }
    }

    /**
     * The click-tracker call runs in its own coroutine and nothing is returned, so callers don't
     * wait for it or see its result.
     */
    fun callCiaClickTrackerApi(clickTrackerUrl: String?) {
        launch {
            ciaDataRepository.callCiaClickTrackerApi(clickTrackerUrl)
        }
    }

    /**
     * The liveData block runs when the LiveData is first observed and emits a single translation.
     */
    fun getPathTranslation(path: String, errorListener: BaseFragment.ErrorListener): LiveData<String?> = liveData {
        emit(pathTranslationRepository.getPathTranslation(path, errorListener))
    }
}
