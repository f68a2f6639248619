/*
 * Pages vertical short videos for one category from the video repository, keyed by a zero-based
 * page number. load requests a page, keeps only portrait entries and maps each one to a
 * ShortsVideoItem through toShortsVideo, which builds its thumbnail through toHeroImage. Each item
 * is tagged with the page it came from. An empty response ends forward paging, and page 0 has no
 * previous page. getRefreshKey picks the page number to restart from after invalidation.
 */
package com.valnedor.sg.channel8news.content.datasource.videoTopic

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.valnedor.sg.channel8news.content.model.HeroImage
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.response.VerticalVideoResponse
import com.valnedor.sg.channel8news.content.repository.VideoRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoItem
import com.valnedor.sg.channel8news.utils.getShortsCategory
import com.valnedor.sg.channel8news.utils.toSeconds

/**
 * PagingSource to load paginated shorts video data for a given [categoryType].
 */
class ShortsPagingSource(
    val categoryType: String,
    private val videoRepository: VideoRepository,
    val textSize: TextSize,
    private val  initialVideoId : String= ""
) : PagingSource<Int, ShortsVideoItem>() {

    /**
     * Converts a [VerticalVideoResponse] to a [HeroImage] model.
     */
    private fun VerticalVideoResponse.toHeroImage(): HeroImage {
        // Every image ratio comes from the nested jsonData, so a null anywhere along that chain
        // leaves all ratio fields null, while nid is still set.
        val jsonData = video?.videoThumbnail?.jsonData
        return HeroImage(
            thumbnailUrl = video?.videoThumbnailUrl,
            description = video?.caption,
            image16x9 = jsonData?.image16x9,
            image4x3 = jsonData?.image4x3,
            image2x3 = jsonData?.image2x3,
            image1x1 = jsonData?.image1x1,
            id = nid,
            image9x16 = jsonData?.image9x16
        )
    }

    /**
     * Converts a [VerticalVideoResponse] to a [ShortsVideoItem] model.
     */
    private fun VerticalVideoResponse.toShortsVideo(currentPage: Int): ShortsVideoItem {
        val thumbnail = toHeroImage()
        // The video URL prefers the HLS stream and falls back to MP4. The share link prefers
        // shareUrl and falls back to url. Duration is converted to seconds.
        return ShortsVideoItem(
            id = nid,
            title = title,
            englishName = video?.videoTitle,
            description = body,
            releaseDate = lastUpdated,
            sourceType = source.getShortsCategory(),
            nid = nid,
            image = thumbnail,
            heroVideoThumbnailUrl = video?.videoThumbnailUrl,
            textSize = textSize,
            videoUrl = video?.videoUrlHls ?: video?.videoUrlMp4,
            shareUrl = shareUrl ?: url,
            uuid = uuid,
            page = currentPage,
            videoId = video?.videoId,
            duration = video?.duration.toSeconds(),
            mediaId = video?.mediaId
        )
    }

    /**
     * Returns a refresh key to be used when Paging 3 reloads after invalidation.
     */
    override fun getRefreshKey(state: PagingState<Int, ShortsVideoItem>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        // If the closest page has prevKey 2, the result is page 3. For page 0, prevKey is null, so
        // nextKey 1 minus 1 gives 0.
        return page?.prevKey?.let { it + 1 } ?: page?.nextKey?.let { it - 1 }
    }

    /**
     * Loads a page of data for the specified [PagingSource.Key].
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ShortsVideoItem> {
        return try {
            // The first load has no key and starts at page 0.
            val currentPage = params.key ?: 0
            // initialVideoId is sent with every page request, not only the first one.
            when (val response = videoRepository.getVideoShortsPaging(categoryType, currentPage,initialVideoId )) {
                is Resource.Success -> {
                    val items = response.data.orEmpty()
                    // Emptiness is checked before the portrait filter runs. A page whose items are
                    // all landscape therefore yields an empty Page but still allows the next page
                    // to load.
                    val nextKey = if (items.isEmpty()) null else currentPage + 1
                    val prevKey = if (currentPage == 0) null else currentPage - 1

                    val videos = items
                        .filter { it.isPortrait }
                        .map { it.toShortsVideo(currentPage) }

                    LoadResult.Page(
                        data = videos,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }

                is Resource.Error -> LoadResult.Error(response.error)
                else -> LoadResult.Error(IllegalStateException("Unknown result type"))

            }
        } catch (e: Exception) {
            // Repository and mapping exceptions become an error result instead of propagating out
            // of load.
            LoadResult.Error(e)
        }
    }
}
