/*
 * Loads the podcast listing, TTS categories and TTS playlist for the podcast screens, and tracks
 * which category and TTS item the user has chosen. Each data stream starts from a trigger flow,
 * combined with the font variant. flatMapLatest turns that into a repository flow, which is shared
 * eagerly with one replayed value and then paired with the text size. The selected-category state
 * flows are written by setCategory and updateSelectedCategory.
 * startSelectedCategoryPlaylistFromFirstItem reads them to find a category's first item and emit
 * it as a selection. At most one landing playlist launch job is kept at a time.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.valnedor.sg.channel8news.content.model.PlaylistItem
import com.valnedor.sg.channel8news.content.model.PodcastObject
import com.valnedor.sg.channel8news.content.model.TtsCategoryItem
import com.valnedor.sg.channel8news.content.model.TtsPlaylistItem
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.model.enumclass.PlaylistLaunchType
import com.valnedor.sg.channel8news.content.repository.PodcastRepository
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository

import javax.inject.Inject

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The internal members are reachable from helper classes such as PlaylistItemsFlow and
 * LandingTtsPlaylistStarted, which receive this view model as an argument.
 */
class PodcastViewModel @Inject constructor(
    internal val podcastRepository: PodcastRepository,
    private val textSizeRepository: TextSizeRepository,
    internal val fontVariantRepository: FontVariantRepository
) : BaseViewModel() {

    /**
     * Holds the current landing launch so a new launch or cancelPendingLandingTtsPlaylistLaunch
     * can cancel it first.
     */
    private var landingPlaylistLaunchJob: Job? = null
    /**
     * The three "news" defaults stay in place until setCategory or updateSelectedCategory runs.
     */
    private val _selectedCategoryEnglish = MutableStateFlow("news")
    private val _selectedCategoryChinese = MutableStateFlow("news")
    /**
     * Null until a category is chosen; it is sent to the repository as an empty string through
     * orEmpty.
     */
    private val _selectedCategoryId = MutableStateFlow<String?>(null)
    private val _selectedMainCategory = MutableStateFlow("news")
    /**
     * Has no replay and no buffer, so emit suspends until every current collector takes the
     * selection, and a selection emitted with no collector is dropped.
     */
    private val _podcastTtsPlaylistFlow = MutableSharedFlow<TtsPlaylistSelection>()
    val podcastTtsPlaylistFlow = _podcastTtsPlaylistFlow.asSharedFlow()

    internal val _startPlaylistFlow = MutableSharedFlow<LandingTtsPlaylistLaunch>() // Start playlist explicitly
    val startPlaylistFlow = _startPlaylistFlow.asSharedFlow()
    /**
     * "NA" is the value before onTtsPlayed sets the first played id.
     */
    private val _playTtsIdFlow = MutableStateFlow("NA")
    val playTtsIdFlow = _playTtsIdFlow.asStateFlow()
    /**
     * Null means no playlist screen mode is active.
     */
    private val _ttsPlaylistPlaying = MutableStateFlow<String?>(null)
    val ttsPlaylistScreenMode = _ttsPlaylistPlaying.asStateFlow()
    /**
     * Has no initial value, so its value reads null until the first post.
     */
    private val _selectedTtsCategoryPosition = MutableLiveData<Int>()
    val selectedTtsCategoryPosition: LiveData<Int> = _selectedTtsCategoryPosition

    /**
     * The initial Unit lets the combine emit as soon as a font variant is available, so the
     * podcast fetch starts on creation; each fetch() and each font variant change fetches again.
     */
    private val fetchPodcastFlow = MutableSharedFlow<Unit>(replay = 1).apply { tryEmit(Unit) }
    /**
     * combine emits only once both the trigger and the font variant have emitted, then again
     * whenever either one emits.
     */
    private val fetchPodcastResult: Flow<Pair<Unit, FontVariant?>> =
        fetchPodcastFlow.asSharedFlow().combine(fontVariantRepository.fontVariantFlow, ::fetchPodcastResultPair)

    /**
     * flatMapLatest cancels the previous repository collection on each new trigger or variant, and
     * a null variant yields no results. Eagerly starts collecting at creation, and the single
     * replay serves late subscribers.
     */
    private val fetchPodcastResultFlow: SharedFlow<Resource<PodcastObject?>> =
        fetchPodcastResult.flatMapLatest { (_, fontVariant) ->
            fontVariant?.let { podcastRepository.getPodcastListing(it) } ?: emptyFlow()
        }.shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * A text size change re-emits the last resource without fetching again.
     */
    val fetchPodcastResultCombine: SharedFlow<Pair<Resource<PodcastObject?>, TextSize>> =
        fetchPodcastResultFlow.combine(textSizeRepository.textSizeFlow) { resource, textSize -> resource to textSize }
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)


    /**
     * Works like fetchPodcastFlow: the initial Unit plus a font variant starts the first category
     * fetch.
     */
    private val fetchTtsCategoryFlow = MutableSharedFlow<Unit>(replay = 1).apply { tryEmit(Unit) }  // starts with dummy signal

    private val fetchTtsCategoryResult: Flow<Pair<Unit, FontVariant?>> =
        fetchTtsCategoryFlow.asSharedFlow()
            .combine(fontVariantRepository.fontVariantFlow, ::fetchTtsCategoryResultPair)

    private val fetchTtsCategoryResultFlow: SharedFlow<List<TtsCategoryItem>> =
        fetchTtsCategoryResult
            .flatMapLatest { (_, fontVariant) ->
                fontVariant?.let { podcastRepository.getTtsCategories(it) } ?: emptyFlow()
            }
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

// --- Public API to fetch podcast, TTS category and TTS playlist data ---
fun fetch() {
    // The emits run in order inside one coroutine, each suspending until the replayed trigger is
    // stored.
    viewModelScope.launch {
        fetchPodcastFlow.emit(Unit)
        fetchTtsCategoryFlow.emit(Unit)        // fetch category‑level TTS
        fetchTtsPlaylist()                    // fetch playlist‑level TTS
        // Each tab's categories and their playlists are stored, then read back through the flows.
        PodcastTabId.entries.forEach { podcastRepository.fetchTtsCategories(it.source) }
    }
}

/**
 * first() suspends until the font variant flow yields a value, so the trigger always carries a
 * current variant.
 */
fun fetchTtsPlaylist() {
    viewModelScope.launch {
        _fetchTtsPlaylistResultTrigger.emit(fontVariantRepository.fontVariantFlow.first())
    }
}

    /**
     * Follows only the font variant; fetch() does not restart it.
     */
    private val realtimePreviewFlow: SharedFlow<Map<String, String>> =
        fontVariantRepository.fontVariantFlow.flatMapLatest {
            podcastRepository.getRealtimeCategoryPreviewMap(it)
        }.shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

// --- Combined UI‑ready result ---
/**
 * The realtime category comes first, then the stored categories of the selected main category.
 */
val fetchTtsCategoryResultCombine: SharedFlow<Pair<List<TtsCategoryItem>, TextSize>> =
    combine(fetchTtsCategoryResultFlow, textSizeRepository.textSizeFlow, _selectedMainCategory) { categories, textSize, category ->
        Triple(categories, textSize, category)
    }.combine(realtimePreviewFlow) { triple, previews -> TtsCategoriesTransform()(triple, previews) }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)


    /**
     * Trigger for fetching TTS Playlist data.
     * Each emission carries the current font variant.
     */
    internal val _fetchTtsPlaylistResultTrigger = MutableSharedFlow<FontVariant>(replay = 1)

    /**
     * Result of fetching the TTS Playlist,
     * responding to any trigger of [_fetchTtsPlaylistResultTrigger]
     */
    private val fetchTtsPlaylistResultFlow: SharedFlow<List<TtsPlaylistItem>> =
        _fetchTtsPlaylistResultTrigger.flatMapLatest {
            // A new trigger cancels the running playlist collection and starts a fresh one for
            // that variant.
            podcastRepository.getPlaylistItems(it)
        }.shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)


    /**
     * Changing the English category name through setCategory re-emits the same playlist with the
     * new category.
     */
    val fetchTtsPlaylistResultCombine: SharedFlow<Triple<List<TtsPlaylistItem>, TextSize, String>> =
        combine(fetchTtsPlaylistResultFlow, textSizeRepository.textSizeFlow, _selectedCategoryEnglish) { playlist, textSize, category ->
            Triple(playlist, textSize, category)
        }
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * Only the English name feeds a flow; the id and Chinese name are read later when a playlist
     * is started.
     */
    fun setCategory(categoryId: String?, categoryEnglish: String, categoryChinese: String) {
        _selectedCategoryId.value = categoryId
        _selectedCategoryEnglish.value = categoryEnglish
        _selectedCategoryChinese.value = categoryChinese
    }

    /**
     * Returns the launched Job.
     */
    fun updateSelectedCategory(category: String) = viewModelScope.launch {
        _selectedMainCategory.value = category
    }
    fun updateSelectedTtsCategory(position: Int) {
        // postValue delivers on the main thread later; if several posts land before delivery, only
        // the last one is kept.
        _selectedTtsCategoryPosition.postValue(position)
    }

    fun setTtsCategoryPosition(position: Int) {
        viewModelScope.launch {
            // The 100 ms delay makes this post arrive after any immediate
            // updateSelectedTtsCategory post.
            delay(100)
            _selectedTtsCategoryPosition.postValue(position)
        }
    }

    /**
     * The default limit means no cap; a negative limit makes take throw IllegalArgumentException.
     * Emits the selected category's items, up to limit, with the number of all its items.
     */
    fun getPlaylistItems(podcastTheme: PodcastTheme, limit: Int = Int.MAX_VALUE): Flow<Pair<List<PlaylistItem>, Int>> =
        PlaylistItemsFlow(fetchTtsPlaylistResultCombine, limit, podcastTheme, this)

    private suspend fun findFirstCategoryItem(selectedCategory: String): TtsPlaylistItem? {
        // Waits up to 2 seconds for a playlist containing the category; if none arrives, the
        // result is null.
        val item = withTimeoutOrNull(2.seconds) {
            FindFirstCategoryItemFlow(fetchTtsPlaylistResultFlow, selectedCategory)
                .first(::findFirstCategoryItemPredicate)
        }
        if (item != null) {
            return item
        }

        // With replay = 1 the cache holds at most the latest list, which is searched by English
        // category name as a last resort.
        val fallbackItem = fetchTtsPlaylistResultFlow.replayCache.firstOrNull()
            ?.firstOrNull { it.categoryEnglish == selectedCategory }
        return fallbackItem
    }

    internal suspend fun findPlaylistForSource(source: String): List<TtsPlaylistItem> {
        // Has no timeout, so this suspends until some emitted list passes the filter.
        return FindPlaylistForSourceFlow(fetchTtsPlaylistResultFlow, source)
            .first { FindPlaylistForSourceFilter()(it) }
    }

    fun startSelectedCategoryPlaylistFromFirstItem(categoryPosition: Int) {
        updateSelectedTtsCategory(categoryPosition)
        setTtsCategoryPosition(categoryPosition)
        viewModelScope.launch {
            // Re-emitting the trigger restarts the playlist fetch before the lookup.
            _fetchTtsPlaylistResultTrigger.emit(fontVariantRepository.fontVariantFlow.first())
            // Reads the selection state before any suspension point, so a later setCategory does
            // not change this launch.
            val selectedCategory = _selectedCategoryEnglish.value
            val selectedMainCategory = _selectedMainCategory.value
            val selectedCategoryChinese = _selectedCategoryChinese.value
            val selectedCategoryId = _selectedCategoryId.value
            var item = findFirstCategoryItem(selectedCategory)
            if (item == null) {
                // A failure in the repository fetch or the second lookup is caught, which leaves
                // item null.
                runCatching {
                    podcastRepository.fetchTtsPlayList(
                        selectedMainCategory,
                        selectedCategory,
                        selectedCategoryChinese,
                        selectedCategoryId.orEmpty()
                    )
                    // Triggers the flow again so the stored playlist is re-read after the fetch.
                    _fetchTtsPlaylistResultTrigger.emit(fontVariantRepository.fontVariantFlow.first())
                    item = findFirstCategoryItem(selectedCategory)
                }
            }
            val firstItem = item
            // If no item is found, no selection is emitted.
            if (firstItem != null) {
                emitTtsPlaylistSelection(firstItem, categoryPosition)
            }
        }
    }

    private suspend fun emitTtsPlaylistSelection(
        item: TtsPlaylistItem,
        categoryPosition: Int
    ) {
        _podcastTtsPlaylistFlow.emit(TtsPlaylistSelection(item, categoryPosition))
    }

    fun updateTtsPlaylistPlaying(screenMode: String?) {
        viewModelScope.launch {
            _ttsPlaylistPlaying.value = screenMode
        }
    }

    fun onLandingTtsPlaylistStarted(screenMode: String, playlistLaunchType: PlaylistLaunchType) {
        // Cancels the earlier launch so only the newest landing start runs.
        landingPlaylistLaunchJob?.cancel()
        landingPlaylistLaunchJob = viewModelScope.launch {
            LandingTtsPlaylistStarted(screenMode, this@PodcastViewModel, playlistLaunchType).run()
        }
    }

    fun cancelPendingLandingTtsPlaylistLaunch() {
        landingPlaylistLaunchJob?.cancel()
        landingPlaylistLaunchJob = null
    }

    fun onTtsPlayed(ttsId: String) {
        viewModelScope.launch {
            _playTtsIdFlow.value = ttsId
        }
    }

    /**
     * The default position is read at call time and is -1 if no category position has been posted
     * yet.
     */
    fun onTtsPlaylistItemClicked(ttsPlaylistItem: TtsPlaylistItem, categoryPosition: Int = selectedTtsCategoryPosition.value ?: -1) {
        viewModelScope.launch {
            emitTtsPlaylistSelection(ttsPlaylistItem, categoryPosition)
        }
    }
    /**
     * Read directly from the repository instead of through textSizeFlow.
     */
    val currentTextSize: TextSize
        get() = textSizeRepository.currentTextSize
}
