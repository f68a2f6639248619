/*
 * Supplies the shorts screen with a paged stream of ShortsVideoItem and a shared mute flag. Each
 * paging source gets the category, the starting video id, the repository and a text size read
 * once. The paged flow is cached in viewModelScope, so new collectors of the same flow reuse
 * loaded pages instead of reloading. Mute starts false and flips on each toggleMuted call.
 */
package com.valnedor.sg.channel8news.ui.shorts

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.valnedor.sg.channel8news.content.datasource.videoTopic.ShortsPagingSource
import com.valnedor.sg.channel8news.content.repository.VideoRepository
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ShortsVideoViewModel @Inject constructor(
        val videoRepository: VideoRepository,
        val textSizeRepository: TextSizeRepository
) : BaseViewModel() {

    /**
     * Captured once at construction, so a text size change made later is not seen by paging
     * sources this view model creates.
     */
    private val textSize: TextSize = textSizeRepository.getCurrentTextSize()


    /**
     * Each call builds a new Pager with its own cache, so callers should keep the returned flow
     * rather than calling again per collection.
     */
    fun getVideoShortsPaging(category: String, videoId: String): Flow<PagingData<ShortsVideoItem>> =
        Pager(PagingConfig(pageSize = 4)) {
            ShortsPagingSource(category, videoRepository, textSize, videoId)
        }.flow.cachedIn(viewModelScope)


    // Mute/unmute state
    private val _isMutedFlow = MutableStateFlow(false)
    val isMutedFlow = _isMutedFlow.asStateFlow()

    /**
     * Two successive calls restore the original value.
     */
    suspend fun toggleMuted() {
        _isMutedFlow.value = !_isMutedFlow.value
    }


}
