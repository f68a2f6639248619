/*
 * Turns a requested id into a paged feed of short-form cards with native ads placed between them,
 * and publishes it as uiState. fetchShortForm emits a request; landingPageId maps it through path
 * translation; shortFormFlow loads cards for that id; observeFastCards merges each loaded result
 * with read progress and the font variant, then builds pager items and injects ads. Each stage
 * uses flatMapLatest, so a newer request or result cancels work still running for the older one. A
 * stopwatch, a set of visited card ids and stored read markers sit alongside the feed.
 */
package com.valnedor.sg.channel8news.ui.fast.viewmodel

import androidx.lifecycle.viewModelScope
import com.valnedor.sg.channel8news.content.mapper.getAdScreenMode
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.enumclass.AdType
import com.valnedor.sg.channel8news.content.repository.PathTranslationRepository
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository
import com.valnedor.sg.channel8news.fast.entities.FastReadEntity
import com.valnedor.sg.channel8news.fast.models.FastContentState
import com.valnedor.sg.channel8news.fast.models.ShortForm
import com.valnedor.sg.channel8news.fast.models.ShortFormMenuComponent
import com.valnedor.sg.channel8news.fast.repository.FastCardRepository
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import com.valnedor.sg.channel8news.utils.Stopwatch
import com.valnedor.sg.channel8news.utils.applyFontVariant
import com.valnedor.sg.channel8news.utils.generateCorrelator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AdItem
import unnamed.AdPositionState
import unnamed.FastAdRules
import unnamed.FastRequest
import unnamed.FastUiState
import unnamed.PagerItem
import unnamed.ShortFormPagerItem
import unnamed.TrackerItem
import javax.inject.Inject

class FastViewModel @Inject constructor(
    private val pathTranslationRepository : PathTranslationRepository,
    private val fastCardRepository : FastCardRepository,
    private val sdkConfigRepository : SdkConfigRepository,
    private val appManager : AppManager,
    textSizeRepository: TextSizeRepository,
) : BaseViewModel() {

    /**
     * The single screen state; every writer goes through update, which retries until its copy is
     * applied, so concurrent writers do not overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(FastUiState())
    val uiState: StateFlow<FastUiState> = _uiState

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never suspends or fails and only the newest request
     * is kept for the chain below.
     */
    private val fetchFastCardComponents =
        MutableSharedFlow<FastRequest>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val textSize = textSizeRepository.textSizeFlow

    /**
     * Ad placement counters, always replaced with a new instance rather than changed in place, and
     * reset at the end of every injectAds call.
     */
    private var adPositionHelper = AdPositionState()

    /*
        Resolves the landing page id of each request through path translation.
    */
    private val landingPageId =
        fetchFastCardComponents
            .map { fastRequest ->
                val result = pathTranslationRepository.getPathTranslation(fastRequest.id)
                // A missing translation or entity gives a null id, which shortFormFlow turns into
                // an EMPTY result rather than an error.
                val id = result?.entity?.id
                // The request travels with the id so its contentType and screenMode reach the card
                // load.
                fastRequest to id
            }
            .flowOn(Dispatchers.IO)
            .shareIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                replay = 1
            )

    /**
     * Cold flow collected only by observeFastCards; a new id cancels the card load still running
     * for the previous one.
     */
    private val shortFormFlow =
        landingPageId
            .flatMapLatest { (fastRequest, landingPageId) ->

                if (landingPageId.isNullOrBlank()) {
                    // A null or blank id ends here with no components, and observeFastCards then
                    // clears the pager.
                    return@flatMapLatest flowOf(
                        FastLoadResult(
                            FastContentState.EMPTY,
                            emptyList()
                        )
                    )
                }

                // The id field is left blank because the landing page id is passed on its own;
                // only contentType and screenMode are carried over.
                fastCardRepository.getFastCards(
                    landingPageId = landingPageId,
                    request = FastRequest(
                        id = "",
                        contentType = fastRequest.contentType,
                        screenMode = fastRequest.screenMode
                    )
                ).map { it.toFastLoadResult() }
            }

    /**
     * Property initializers run top to bottom, so this block must stay below landingPageId and
     * shortFormFlow; moved above them, observeFastCards would read them before they are assigned.
     */
    init {
        observeFastCards()
    }

    /**
     * Callers get the shared flow, whose replay of 1 hands them the latest request and id pair on
     * subscription.
     */
    fun getLandingPageId() = landingPageId

    /**
     * Bound to viewModelScope; getTime, pauseTimer, startTimer and stopTimer all delegate to this
     * one instance.
     */
    private val fastTimer = Stopwatch(viewModelScope)

    fun getTime() : String {
        return fastTimer.formattedElapsed()
    }

    /*
    Fast Visited
     */
    private var fastCardsVisited = mutableSetOf<String>()

    /**
     * A set, so a card reported twice counts once.
     */
    fun addFastCardVisited(nid: String) {
        fastCardsVisited.add(nid)
    }

    /**
     * Reads and resets in one call: after visiting "a", "b", "a" it returns 2, and a second call
     * returns 0 until new cards are added.
     */
    fun getFastVisitedCount() : Int {
        val count = fastCardsVisited.size
        fastCardsVisited.clear()
        return count
    }

    private fun observeFastCards() {

        // Runs for the life of the view model and is started once, from init.
        viewModelScope.launch {

            shortFormFlow
                .flatMapLatest { result ->

                    if (result.contentState != FastContentState.CONTENT) {
                        // EMPTY or other non-content results skip the progress and font merge and
                        // go straight to the state update.
                        return@flatMapLatest flowOf(result)
                    }

                    // Re-emits whenever read progress or the font variant changes, so the pager is
                    // rebuilt each time; a progress list that comes back empty turns the result
                    // into EMPTY.
                    combine(
                        fastCardRepository.observeProgress(result.components),
                        appManager.fontVariantFlow
                    ) { updatedComponents, variant ->
                        FastLoadResult(
                            contentState =
                                if (updatedComponents.isEmpty())
                                    FastContentState.EMPTY
                                else
                                    FastContentState.CONTENT,
                            components = updatedComponents.map { component ->
                                component.copy(
                                    title = component.title?.applyFontVariant(variant),
                                    shortForms = component.shortForms?.map { sub ->
                                        sub.copy(
                                            title = sub.title?.applyFontVariant(variant),
                                            shortsHeadline = sub.shortsHeadline?.applyFontVariant(variant),
                                            shortsTldr = sub.shortsTldr?.applyFontVariant(variant),
                                            category = sub.category?.applyFontVariant(variant),
                                            description = sub.description?.applyFontVariant(variant),
                                            tickarooBody = sub.tickarooBody?.applyFontVariant(variant)
                                        )
                                    }
                                )
                            }
                        )
                    }
                }
                .collect { result ->

                    _uiState.update {

                        // Anything but CONTENT clears both lists and keeps only the state.
                        if (result.contentState != FastContentState.CONTENT) {
                            it.copy(
                                pagerItems = emptyList(),
                                uiComponents = emptyList(),
                                contentState = result.contentState
                            )
                        } else {

                            // Ads are injected after the base items are built; the screen mode
                            // comes from the first component, or "light" when there is none or it
                            // has no mode.
                            val baseItems = buildPagerItems(result.components)

                            it.copy(
                                pagerItems = injectAds(baseItems, FastAdRules(),
                                    result.components.firstOrNull()?.screenMode
                                        ?:   "light"),
                                uiComponents = result.components,
                                contentState = FastContentState.CONTENT
                            )
                        }
                    }
                }
        }
    }

    /**
     * For each parent, adds one ShortFormPagerItem per short form and then, unless the parent is a
     * "short_form_article" or has no short forms, a TrackerItem. Every item carries the same menu:
     * components that are not "short_form_article" and have short forms. Example: A (type "x",
     * shorts a1, a2) and B ("short_form_article", b1) give a1, a2, Tracker(A), b1, each with menu
     * [A].
     */
    private fun buildPagerItems(
        progressList : List<ShortFormMenuComponent>
    ): List<PagerItem> {

            val list = mutableListOf<PagerItem>()

            progressList.forEach { parent ->

                parent.shortForms?.forEach { short ->
                    list.add(
                        ShortFormPagerItem(
                            short,
                            progressList
                                .filterNotShortFormList()
                                .filterNoSubList()
                        )
                    )
                }

                // Tracker items are never made for article-type parents or parents with null or
                // empty shortForms.
                if (parent.type != "short_form_article" && !parent.shortForms.isNullOrEmpty()) {
                    list.add(
                        TrackerItem(
                            parent,
                            ArrayList(
                                progressList
                                    .filterNotShortFormList()
                                    .filterNoSubList()
                            )
                        )
                    )
                }
            }

            return list
        }

    /**
     * Drops the article-type components from the menu list.
     */
    private fun List<ShortFormMenuComponent>.filterNotShortFormList() =
        filter {
            it.type != "short_form_article"
        }

    /**
     * Drops components whose shortForms is null or empty.
     */
    private fun List<ShortFormMenuComponent>.filterNoSubList() =
        filter {
            !it.shortForms.isNullOrEmpty()
        }

    /**
     * Only ShortFormPagerItem entries advance the card counter; an AdItem follows each card whose
     * count is a multiple of the interval. With interval 3 and seven cards: c1, c2, c3,
     * ad(native1), c4, c5, c6, ad(native2), c7. The interval must be positive, since the remainder
     * by zero throws.
     */
    fun injectAds(
        baseItems: List<PagerItem>,
        rules: FastAdRules,
        screenMode: String
    ): List<PagerItem> {

        val defaultAdInterval =
            if (adPositionHelper.isCategoryReset) rules.categoryInterval else rules.initialInterval

        val result = mutableListOf<PagerItem>()


        for (item in baseItems) {

            result.add(item)

            if (item is ShortFormPagerItem) {

                // The counter starts from the saved state, so the first card counts as 1.
                adPositionHelper =
                    AdPositionState(
                        adPositionHelper.correlator,
                        adPositionHelper.cardCounter + 1,
                        adPositionHelper.nativeIndex,
                        adPositionHelper.isCategoryReset
                    )

                if (adPositionHelper.cardCounter % defaultAdInterval == 0) {

                    // Past the last native slot: start over at slot 1 with a new correlator
                    if (adPositionHelper.nativeIndex > rules.nativeCount) {
                        // The slot number then restarts at 1, so rules.nativeCount must not exceed
                        // 5 or resolveNativeAdUnit throws.
                        adPositionHelper =
                            AdPositionState(
                                generateCorrelator(),
                                adPositionHelper.cardCounter,
                                1,
                                adPositionHelper.isCategoryReset
                            )
                    }

                    result.add(
                        AdItem(
                            createFastAdContent(
                                screenMode,
                                adPositionHelper.nativeIndex,
                                adPositionHelper.correlator
                            ),
                            screenMode
                        )
                    )

                    // Next ad uses the next native slot under the same correlator.
                    adPositionHelper =
                        AdPositionState(
                            adPositionHelper.correlator,
                            adPositionHelper.cardCounter,
                            adPositionHelper.nativeIndex + 1,
                            adPositionHelper.isCategoryReset
                        )
                }
            }
        }

        // Resetting here makes each rebuild after a progress or font change place ads at the same
        // positions as before.
        adPositionHelper = AdPositionState()

        return result
    }

    /**
     * The id joins the screen mode segment, the native slot and the correlator; the correlator is
     * also sent as a custom parameter so ads in one round share it.
     */
    fun createFastAdContent(
        screenMode : String,
        nativeIndex : Int,
        correlator: String
    ) : AdContent {
        val adUnit = resolveNativeAdUnit(nativeIndex, screenMode)

        return AdContent(
            adUnitId = adUnit,
            adType = AdType.FLUID,
            id =
                "${getAdUnit1(screenMode)}-${getAdUnit2(nativeIndex)}-$correlator",
            screenMode = screenMode,
            customParam = mapOf(
                "correlator" to correlator
            )
        )
    }

    /**
     * Slots 1 to 5 map to an ad unit path built from the screen mode segment and the slot name;
     * any other slot throws IllegalStateException.
     */
    fun resolveNativeAdUnit(nativeIndex: Int, screenMode: String): String {
        return when (nativeIndex) {
            in 1..5 -> {
                "/YOUR_NETWORK_CODE/" +
                        "${getAdUnit1(screenMode)}/" +
                        "${getAdUnit2(nativeIndex)}" +
                        "/fast/landingpage/na"
            }
            else -> {
                error("Invalid placement")
            }
        }
    }

    private fun getAdUnit2(nativePosition : Int) =
        "native${nativePosition}"

    private fun getAdUnit1(screenMode : String) =
        getAdScreenMode(screenMode)

    fun fetchShortForm(
        fastRequest: FastRequest
    ) {
        // Clearing to LOADING first keeps the previous feed from showing while the new request
        // resolves.
        _uiState.update {
            it.copy(
                pagerItems = emptyList(),
                uiComponents = emptyList(),
                contentState = FastContentState.LOADING
            )
        }
        // Cannot fail here because the buffer drops the oldest request instead of suspending.
        fetchFastCardComponents.tryEmit(fastRequest)
    }

    /*
        Current summary enabled flag for EN
    *
    */
    fun shouldShowSummary() = sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.FAST_EN_SUMMARY)

    /**
     * Stores the card's uuid, its parent's uuid and the current time in milliseconds as a read
     * marker, off the caller's thread inside viewModelScope.
     */
    fun markShortRead(shortForm: ShortForm) {
        viewModelScope.launch {
            // Nothing is stored without the card's uuid, the key that read progress is kept
            // and purged by.
            if (shortForm.uuid.isNullOrBlank()) return@launch
            fastCardRepository.fastReadDao.insert(
                FastReadEntity(
                    shortForm.uuid,
                    shortForm.parentUuid,
                    System.currentTimeMillis()
                )
            )
        }
    }

    fun pauseTimer() {
        fastTimer.pause()
    }

    fun startTimer() {
        fastTimer.start()
    }

    fun stopTimer() {
        fastTimer.stop()
    }

    /**
     * Each screen mode has its own feature flag; any other mode string hides the feature.
     */
    fun shouldShowFastForScreenMode(screenMode : String) =
        when(screenMode) {
            "light" -> isFastFeatureEnabled()
            "green" -> isFastSoYoungFeatureEnabled()
            "dark" -> isFastVibesFeatureEnabled()
            else -> false
        }

    fun isFastFeatureEnabled() = sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.FAST)

    fun isFastVibesFeatureEnabled() = sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.FAST_VIBES)

    fun isFastSoYoungFeatureEnabled() = sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.FAST_SO_YOUNG)
}
