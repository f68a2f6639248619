/*
 * Drives a topic video screen by building the category tabs for a topic, tracking the selected
 * tab, and exposing paged video lists for the chosen category and for shorts. getVideoCategory
 * must run first, because setSelectedVideoCategoryTab only acts on an index inside the list it
 * publishes. Each getVideoDetailsPagingData call swaps in a fresh child scope held in
 * videoDetailsScope, and getPagingData caches its pager there, so only the latest listing stays
 * alive. Shorts paging restarts when the shorts category or text size changes.
 */
package com.valnedor.sg.channel8news.ui.videoTopic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.datasource.videoTopic.ShortsPagingSource
import com.valnedor.sg.channel8news.content.datasource.videoTopic.VideoTopicPagingSource
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository
import com.valnedor.sg.channel8news.content.repository.VideoRepository
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class TopicVideoListingViewModel @Inject constructor(
    private val videoRepository: VideoRepository,
    private val textSizeRepository: TextSizeRepository,
    sdkConfigRepository: SdkConfigRepository,
    fontVariantRepository: FontVariantRepository
) : BaseViewModel() {

     /**
      * Builds a pager of 15-item pages. The factory reads currentTextSize each time a source is
      * created, so a refresh picks up the size at that moment. Caching falls back to
      * viewModelScope only while videoDetailsScope is still null.
      */
     private fun getPagingData(
        category: String,
        videoCategory: String,
        fontVariant: FontVariant
    ): Flow<PagingData<VideoData>> {
        return Pager(
            config = PagingConfig(pageSize = 15),
            pagingSourceFactory = {
                VideoTopicPagingSource(
                    videoRepository,
                    category,
                    videoCategory,
                    textSizeRepository.currentTextSize,
                    fontVariant
                )
            }
        ).flow.cachedIn(videoDetailsScope ?: viewModelScope)
    }

    /**
     * Null until the first details listing is requested; after that it is cancelled and replaced
     * on every request.
     */
    private var videoDetailsScope: CoroutineScope? = null

    private val _selectedVideoCategoryTabChannel = MutableStateFlow(VideoCategory())
    private val _selectedVideoCategoryFlow = _selectedVideoCategoryTabChannel.asStateFlow()
    /**
     * Before any tab is picked, this reads the category of a default VideoCategory().
     */
    val selectedVideoCategoryTab : String
        get() = _selectedVideoCategoryTabChannel.value.category

    /**
     * Starts at 0 and is set only together with the selected category.
     */
    private val _selectedTabIndexFlow = MutableStateFlow(0)
    val selectedIndex = _selectedTabIndexFlow.asStateFlow()

    private val _videoCategoryLiveData = MutableLiveData<List<VideoCategory>>()
    val videoCategoryLiveData = _videoCategoryLiveData as LiveData<List<VideoCategory>>

    val shortsEnabledFlow = sdkConfigRepository.getIsSdkConfigEnabledFlow(SDKConfigType.SHORTS_VIDEO)
    /**
     * Emits a new pair whenever either the selected category or the font variant changes.
     */
    val selectedVideoCategoryFlow = _selectedVideoCategoryFlow
        .combine(fontVariantRepository.fontVariantFlow) { key, value -> key to value }
    /**
     * Re-emits the tab list paired with the latest text size whenever either one changes.
     */
    val videoCategoryWithTextSize = _videoCategoryLiveData
        .asFlow()
        .combine(textSizeRepository.textSizeFlow) { key, value -> key to value }
        .asLiveData()

    fun setSelectedVideoCategoryTab(position : Int) {
        // Does nothing until categories are loaded or when position is past the end, e.g. position
        // 3 with three tabs.
        _videoCategoryLiveData.value?.let { categories ->
            if (categories.count() > position) {
                val selectedCategory = categories[position]
                viewModelScope.launch {
                    _selectedTabIndexFlow.emit(position)
                }
                viewModelScope.launch {
                    _selectedVideoCategoryTabChannel.emit(selectedCategory)
                }
            }
        }
    }

    /**
     * Pairs the current tab index with a uuid for the selected category: the second value of
     * uuidWithCategory when its first names this category, otherwise the entry in
     * uuidWithCategoryMap, otherwise null. The index is read at emission time, so a change of
     * index alone does not re-emit.
     */
    fun getUUIDWithIndex(): LiveData<Pair<Int, String?>?> =
        _selectedVideoCategoryFlow.combine(videoRepository.uuidWithCategory) { category, position ->
            when (category.category) {
                position?.first -> _selectedTabIndexFlow.value to position?.second
                else -> {
                    if (videoRepository.uuidWithCategoryMap.containsKey(category.category)) {
                        _selectedTabIndexFlow.value to videoRepository.uuidWithCategoryMap[category.category]
                    } else null
                }
            }
        }.asLiveData()
    fun getVideoCategory(category: String) {
        launch {
            // "Current", "News" and "news" get four news tabs, and any other value gets three
            // tabs.
            val videoCategoryList = when (category) {
                "Current", "News", "news" -> listOf(VideoCategory(
                    R.string.category_overall,
                    R.string.category_overall_english),
                    VideoCategory(R.string.category_news_bite, R.string.category_news_bite_english, "news_bite"),
                    VideoCategory(R.string.category_news_bulletin, R.string.category_news_bulletin_english, "news_bulletin"),
                    VideoCategory(R.string.category_news_digital_exclusives, R.string.category_news_digital_exclusives_english, "digital_exclusives"))
                else -> listOf(
                    VideoCategory(R.string.category_overall, R.string.category_overall_english),
                    VideoCategory(R.string.category_entertainment, R.string.category_entertainment_english, "entertainment"),
                    VideoCategory(R.string.category_lifestyle, R.string.category_lifestyle_english, "lifestyle"))
            }

            /**
             * The first (overall) tab gets all other categories joined by "+"
             */
            val catList = mutableListOf<String>()
            // Skips empty categories so the join below has no stray "+" separators.
            videoCategoryList.forEach { category ->
                if (category.category.isNotEmpty()) {
                    catList.add(category.category)
                }
            }
            // When the overall tab's own category is empty, the other list gives it
            // "entertainment+lifestyle".
            videoCategoryList.firstOrNull()?.category = catList.joinToString("+")

            // Published only after the first tab is rewritten, so observers never see the unjoined
            // list.
            _videoCategoryLiveData.value = videoCategoryList
        }
    }

    /**
     * Calling video api passing the categories
     */
    fun getVideoDetailsPagingData(
        category: String,
        videoCategory: String,
        fontVariant: FontVariant
    ): Flow<PagingData<VideoData>> {
        // Each call creates a new Pager and stops the previous one. Replay of 1 gives late collectors the last PagingData.
        videoDetailsScope?.cancel()
        // The SupervisorJob's parent is the ViewModel's job, so this scope dies with the
        // ViewModel, and cancelling it stops only this listing.
        val scope = CoroutineScope(viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job]))
        // Assigned before getPagingData runs so that cachedIn binds to this new scope, not the
        // cancelled one.
        videoDetailsScope = scope
        // Lazily starts the upstream on the first collector and keeps it running until the scope
        // is cancelled.
        return getPagingData(category, videoCategory, fontVariant).shareIn(scope, SharingStarted.Lazily, 1)
    }

    // Shorts
    private val _shortsCategory: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * filterNotNull holds everything back until setShortsCategory is called, and flatMapLatest
     * drops the old 4-item pager whenever a new category or text size pair arrives.
     */
    @ExperimentalCoroutinesApi
    val shorts = _shortsCategory
        .filterNotNull()
        .combine(textSizeRepository.textSizeFlow) { category, textSize -> category to textSize }
        .flatMapLatest { (category, textSize) ->
            Pager(
                config = PagingConfig(pageSize = 4),
                pagingSourceFactory = {
                    ShortsPagingSource(
                        category,
                        videoRepository,
                        textSize
                    )
                }
            ).flow
        }.cachedIn(viewModelScope)

    /**
     * Emitting the category already held does nothing, because StateFlow skips equal values.
     */
    fun setShortsCategory(category: String) {
        viewModelScope.launch {
            _shortsCategory.emit(category)
        }
    }
}
