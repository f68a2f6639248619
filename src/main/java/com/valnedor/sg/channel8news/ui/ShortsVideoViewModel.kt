/*
 * Supplies a pageable stream of short-video items and a shared mute state for a shorts screen. The
 * pager's source factory builds a ShortsPagingSource from the category, starting video id,
 * repository and the text size read at construction. The resulting flow is cached in
 * viewModelScope so collectors reuse loaded pages. The mute state starts false and changes only
 * through toggleMuted.
 */
package com.valnedor.sg.channel8news.ui

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.valnedor.sg.channel8news.content.datasource.videoTopic.ShortsPagingSource
import com.valnedor.sg.channel8news.content.repository.VideoRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoItem
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ShortsVideoViewModel @Inject constructor(
    val videoRepository: VideoRepository,
    val textSizeRepository: TextSizeRepository
) : BaseViewModel() {

    /**
     * Read once when the view model is created, so every paging source built here gets that same
     * value.
     */
    private val textSize: TextSize = textSizeRepository.getCurrentTextSize()
    private val _isMutedFlow = MutableStateFlow(false)
    val isMutedFlow: StateFlow<Boolean> = _isMutedFlow.asStateFlow()

    /**
     * Each call builds a separate Pager and cache, so pages are not shared between calls.
     */
    fun getVideoShortsPaging(category: String, videoId: String): Flow<PagingData<ShortsVideoItem>> {
        return Pager(
            PagingConfig(
                pageSize = 4,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { ShortsPagingSource(category, videoRepository, textSize, videoId) }
        ).flow
            .cachedIn(viewModelScope)
    }

    /**
     * Flips the stored value, which collectors of isMutedFlow then receive.
     */
    suspend fun toggleMuted() {
        _isMutedFlow.value = !_isMutedFlow.value
    }
}
