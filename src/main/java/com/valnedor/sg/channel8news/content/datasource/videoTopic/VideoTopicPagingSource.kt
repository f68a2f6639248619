/*
 * Pages video details for one video category from the repository, keyed by a zero-based page
 * number. Each response item is first turned into a details entity tagged with both category
 * values. It is then turned into VideoData with the text size and font variant applied. An empty
 * response ends forward paging, and page 0 has no previous page.
 */
package com.valnedor.sg.channel8news.content.datasource.videoTopic

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.valnedor.sg.channel8news.content.mapper.toVideoData
import com.valnedor.sg.channel8news.content.mapper.toVideoDetailsEntity
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.repository.VideoRepository
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.videoTopic.VideoData

class VideoTopicPagingSource(
    private val videoRepository: VideoRepository,
    private val category: String,
    private val videoCategory: String,
    private val textSize: TextSize,
    private val fontVariant: FontVariant
) : PagingSource<Int, VideoData>() {

    override fun getRefreshKey(state: PagingState<Int, VideoData>): Int? {
        val anchor = state.anchorPosition ?: return null
        val closestPage = state.closestPageToPosition(anchor)
        // The closest page's prevKey plus one, or failing that its nextKey minus one, gives the
        // page number at the anchor. For example, prevKey 4 gives 5.
        return closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VideoData> {
        return try {
            val currentPage = params.key ?: 0
            // Only videoCategory is sent to the repository, and category is used only to tag the
            // entities.
            val response = videoRepository.loadVideoDetailsList(videoCategory, currentPage)

            when (response) {
                is Resource.Success -> {
                    val data = response.data.orEmpty()
                    val entityList = data.map {
                        it.toVideoDetailsEntity(category, videoCategory)
                    }

                    val videoList = entityList.map {
                        it.toVideoData(textSize = textSize).applyFontVariant(fontVariant)
                    }

                    // Paging forward stops only when the repository returns no items.
                    val nextKey = if (data.isEmpty()) null else currentPage + 1
                    val prevKey = if (currentPage == 0) null else currentPage - 1

                    LoadResult.Page(
                        data = videoList,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }

                is Resource.Error -> LoadResult.Error(response.error)
                else -> LoadResult.Error(IllegalStateException("Unknown result type"))
            }

        } catch (e: Exception) {
            // Any exception is returned as an error result instead of being thrown.
            LoadResult.Error(e)
        }
    }
}
