package com.valnedor.sg.channel8news.ui.main.podcast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.valnedor.sg.channel8news.content.model.TtsPlaylistItem
import com.valnedor.sg.channel8news.content.model.enumclass.PlaylistLaunchType
import com.valnedor.sg.channel8news.content.repository.PodcastRepository
import com.valnedor.sg.channel8news.ui.BaseViewModel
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
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds the podcast list, the TTS category carousels and the TTS playlist, and turns taps and
 * screen events into selection and launch events for the player.
 */
class PodcastViewModel @Inject constructor(
    private val podcastRepository: PodcastRepository,
    private val textSizeRepository: TextSizeRepository,
    private val fontVariantRepository: FontVariantRepository
) : BaseViewModel() {

    private var landingPlaylistLaunchJob: Job? = null
    private val _selectedCategoryEnglish = MutableStateFlow("news")
    private val _selectedCategoryChinese = MutableStateFlow("news")
    private val _selectedCategoryId = MutableStateFlow<String?>(null)
    private val _selectedMainCategory = MutableStateFlow("news")
    /**
     * No replay and no buffer, so a selection emitted while nothing is collecting is dropped, not
     * delivered later.
     */
    private val _podcastTtsPlaylistFlow = MutableSharedFlow<TtsPlaylistSelection>()
    val podcastTtsPlaylistFlow = _podcastTtsPlaylistFlow.asSharedFlow()

    /**
     * Like the selection flow, an explicit start request is lost if no collector is active when it
     * is emitted.
     */
    private val _startPlaylistFlow = MutableSharedFlow<Pair<List<TtsPlaylistItem>, PlaylistLaunchType>>() // Start playlist explicitly
    val startPlaylistFlow = _startPlaylistFlow.asSharedFlow()
    private val _playTtsIdFlow = MutableStateFlow("NA")
    val playTtsIdFlow = _playTtsIdFlow.asStateFlow()
    private val _ttsPlaylistPlaying = MutableStateFlow<String?>(null)
    val ttsPlaylistScreenMode = _ttsPlaylistPlaying.asStateFlow()
    private val _selectedTtsCategoryPosition = MutableLiveData<Int>()
    val selectedTtsCategoryPosition: LiveData<Int> = _selectedTtsCategoryPosition

    /**
     * The initial Unit lets the combine emit as soon as a font variant is available, so the
     * podcast fetch starts on creation; a font variant change fetches again.
     */
    private val fetchPodcastFlow = MutableStateFlow(Unit)
    private val fetchPodcastResult: Flow<Unit> =
        fetchPodcastFlow.asStateFlow().combine(fontVariantRepository.fontVariantFlow) { _, _ -> Unit }

    /**
     * Eager sharing with replay 1 keeps the latest result for observers that subscribe later, and
     * flatMapLatest cancels an in-flight fetch when a new trigger arrives.
     */
    private val fetchPodcastResultFlow: SharedFlow<ResultData<List<Content>>> =
        fetchPodcastResult.flatMapLatest {
            podcastRepository.fetchPodcast()
        }.shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * A text size change only remaps the cached contents; it does not fetch again.
     */
    val fetchPodcastResultCombine: LiveData<ResultData<List<ContentListItem>>> =
        fetchPodcastResultFlow.combine(textSizeRepository.textSizeFlow) { resultData, textSize ->
            resultData.map { contents ->
                contents.map { content ->
                    ContentListItem(
                        id = content.id,
                        titleEnglish = content.titleEnglish,
                        titleChinese = content.titleChinese,
                        released = content.released,
                        thumbnailUrl = content.thumbnailMedia?.url,
                        playListItem = content.playlistItem,
                        textSize = textSize
                    )
                }
            }
        }.asLiveData()


    private val fetchTtsCategoryFlow = MutableStateFlow(Unit)  // starts with dummy signal

    private val fetchTtsCategoryResult: Flow<Unit> =
        fetchTtsCategoryFlow.asStateFlow()
            .combine(fontVariantRepository.fontVariantFlow) { _, _ -> Unit }

    private val fetchTtsCategoryResultFlow: SharedFlow<ResultData<List<TtsPlaylistSection>>> =
        fetchTtsCategoryResult
            .flatMapLatest { podcastRepository.fetchPodcastTtsPlaylist() }
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

// --- Public API to fetch podcast, TTS category and TTS playlist data ---
fun fetch() {
    viewModelScope.launch {
        fetchPodcastFlow.emit(Unit)
        fetchTtsCategoryFlow.emit(Unit)        // fetch category‑level TTS
        fetchTtsPlaylist()                    // fetch playlist‑level TTS
    }
}

fun fetchTtsPlaylist() {
    viewModelScope.launch {
        _fetchTtsPlaylistResultTrigger.emit(fontVariantRepository.fontVariantFlow.first())
    }
}

// --- Combined UI‑ready result ---
val fetchTtsCategoryResultCombine: SharedFlow<ResultData<List<Pair<String, List<ContentListItem>>>>> =
    combine(fetchTtsCategoryResultFlow, textSizeRepository.textSizeFlow, _selectedMainCategory) { sectionsResult, textSize, category ->
        val resultData = sectionsResult.map { sections ->
            TtsPlaylistMapper.mapSectionsToCarousel(sections, textSize)
        }
        //filter out not selected category
        if (!category.isNullOrEmpty()) {
            // Only carousels for the selected main category are kept. When none match, an upstream
            // error is passed on; otherwise the result becomes empty.
            val filtered = TtsPlaylistMapper.filterCarouselData(resultData.dataOrNull(), listOf(category))
            if (filtered.isNullOrEmpty()) {
                resultData.error?.toResultErrorData() ?: ResultData.empty()
            } else {
                ResultData.success(filtered)
            }
        } else {
            resultData
        }
    }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)


    /**
     * Trigger for fetching TTS Playlist data.
     * Each emission carries the current font variant.
     */
    private val _fetchTtsPlaylistResultTrigger = MutableSharedFlow<Any?>(replay = 1)

    /**
     * Result of fetching the TTS Playlist,
     * responding to any trigger of [_fetchTtsPlaylistResultTrigger]
     */
    private val fetchTtsPlaylistResultFlow: SharedFlow<List<TtsPlaylistItem>> =
        _fetchTtsPlaylistResultTrigger.flatMapLatest {
            podcastRepository.fetchTtsPlayList()
        }.shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * Preview data is fetched again on every font variant change, independently of the stored
     * playlist.
     */
    private val realtimePreviewFlow: SharedFlow<ResultData<List<Pair<String, List<ContentListItem>>>>> =
        fontVariantRepository.fontVariantFlow.flatMapLatest {
            podcastRepository.fetchTtsPlayList(isPreviewMode = true)
        }.shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * A change of text size or selected English category re-emits the mapped playlist without
     * fetching again.
     */
    val fetchTtsPlaylistResultCombine: SharedFlow<ResultData<List<TtsPlaylistCategorySection>>> =
        combine(fetchTtsPlaylistResultFlow, textSizeRepository.textSizeFlow, _selectedCategoryEnglish) { playlist, textSize, category ->
            val resultData = playlist.mapToPlaylistData(textSize)
            if (!category.isNullOrEmpty()) {
                // The playlist is not filtered by category; the whole playlist is returned
                resultData
            } else {
                resultData
            }
        }
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    fun getTtsCategories(): LiveData<ResultData<List<Pair<String, List<ContentListItem>>>>> {
        // Preview data wins only when it has content. While it is loading, empty or failed, the
        // stored category result is shown. Each call builds a new LiveData.
        return fetchTtsCategoryResultCombine.combine(realtimePreviewFlow) { stored, preview ->
            if (preview is Loading) {
                stored
            } else if (!preview.isEmptyOrError()){
                preview
            } else if (stored is Loading) {
                stored
            } else {
                stored
            }
        }.asLiveData()
    }

    fun setCategory(categoryId: String?, categoryEnglish: String, categoryChinese: String) {
        _selectedCategoryId.value = categoryId
        _selectedCategoryEnglish.value = categoryEnglish
        _selectedCategoryChinese.value = categoryChinese
    }

    fun updateSelectedCategory(category: String) = viewModelScope.launch {
        _selectedMainCategory.value = category
    }
    fun updateSelectedTtsCategory(position: Int) {
        _selectedTtsCategoryPosition.postValue(position)
    }

    fun setTtsCategoryPosition(position: Int) {
        viewModelScope.launch {
            delay(100)
            _selectedTtsCategoryPosition.postValue(position)
        }
    }

    /**
     * The default limit means no cap; a negative limit makes take throw IllegalArgumentException.
     */
    fun getPlaylistItems(podcastTheme: PodcastTheme, limit: Int = Int.MAX_VALUE): Flow<ResultData<List<TtsPlaylistItem>>> = fetchTtsPlaylistResultCombine.map { result ->
        result.map { playlists ->
            val filteredData = TtsPlaylistMapper.filterPlaylistData(playlists, podcastTheme)
            filteredData.take(limit)
        }
    }



    /**
     * Waits at most 2 seconds for a list containing the category, then checks only the last cached
     * list. Returns null if neither has a match.
     */
    private suspend fun findFirstCategoryItem(selectedCategory: String): TtsPlaylistItem? {
        val item = withTimeoutOrNull(2.seconds) {
            fetchTtsPlaylistResultFlow.map { items ->
                items.firstOrNull { it.categoryEnglish == selectedCategory }
            }.first { it != null }
        }
        if (item != null) {
            return item
        }

        val fallbackItem = fetchTtsPlaylistResultFlow.replayCache.firstOrNull()
            ?.firstOrNull { it.categoryEnglish == selectedCategory }
        return fallbackItem
    }

    /**
     * Suspends with no timeout until some list has items for this source, so the caller keeps the
     * job cancellable.
     */
    private suspend fun findPlaylistForSource(source: String): List<TtsPlaylistItem> {
        return fetchTtsPlaylistResultFlow.map { items ->
            items.filter { it.playlistSource == source }
        }.first { it.isNotEmpty() }
    }

    fun startSelectedCategoryPlaylistFromFirstItem(categoryPosition: Int) {
        // The same position is posted twice: once at once, and again 100 ms later.
        updateSelectedTtsCategory(categoryPosition)
        setTtsCategoryPosition(categoryPosition)
        viewModelScope.launch {
            // Triggers a fresh playlist fetch before searching. The selected category values are
            // read after that emit.
            _fetchTtsPlaylistResultTrigger.emit(fontVariantRepository.fontVariantFlow.first())
            val selectedCategory = _selectedCategoryEnglish.value
            val selectedMainCategory = _selectedMainCategory.value
            val selectedCategoryChinese = _selectedCategoryChinese.value
            val selectedCategoryId = _selectedCategoryId.value
            var item = findFirstCategoryItem(selectedCategory)
            if (item == null) {
                // Any exception from the targeted fetch or the second search is swallowed, and the
                // item stays null.
                runCatching {
                    podcastRepository.fetchTtsPlayList(
                        selectedMainCategory,
                        selectedCategory,
                        selectedCategoryChinese,
                        selectedCategoryId
                    )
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

    fun updateTtsPlaylistPlaying(screenMode: String) {
        viewModelScope.launch {
            _ttsPlaylistPlaying.value = screenMode
        }
    }

    fun onLandingTtsPlaylistStarted(screenMode: String, playlistLaunchType: PlaylistLaunchType) {
        // Only the most recent request may launch; an earlier request still waiting for its source
        // is cancelled.
        landingPlaylistLaunchJob?.cancel()
        landingPlaylistLaunchJob = viewModelScope.launch {
            val fetchedPlaylist = findPlaylistForSource(screenMode)
            if (fetchedPlaylist.isNotEmpty()) {
                _startPlaylistFlow.emit(Pair(fetchedPlaylist, playlistLaunchType))
            }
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
     * Defaults to -1 when no position has been set. A position sent with postValue may not be
     * visible here yet.
     */
    fun onTtsPlaylistItemClicked(ttsPlaylistItem: TtsPlaylistItem, categoryPosition: Int = selectedTtsCategoryPosition.value ?: -1) {
        viewModelScope.launch {
            emitTtsPlaylistSelection(ttsPlaylistItem, categoryPosition)
        }
    }
    fun getCurrentTextSize(): TextSize{
        return textSizeRepository.currentTextSize
    }
}
