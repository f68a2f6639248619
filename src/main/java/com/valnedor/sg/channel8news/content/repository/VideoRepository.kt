/*
 * Keeps video sections in the local Room database in step with the home and vertical-video
 * endpoints, and exposes them as a stream of UI sections. getVideoSectionList fetches every
 * requested section in parallel, trims and converts each list, then writes the section, video,
 * hero-media and junction rows inside one transaction per section. getAllVideos reads those rows
 * back through a DAO flow, splitting regular videos from shorts and restoring the stored order.
 * The other methods call the network directly and wrap outcomes in Resource without touching the
 * database. loadVideoDetailsList also publishes the first page's uuid for each category.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor
import com.valnedor.sg.channel8news.content.database.dao.HeroMediaDao
import com.valnedor.sg.channel8news.content.database.dao.VidSectionDao
import com.valnedor.sg.channel8news.content.database.dao.VidSectionVideoJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.VideoDao
import com.valnedor.sg.channel8news.content.database.dao.VideoHeroMediaJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.insertOrUpdate
import com.valnedor.sg.channel8news.content.database.entities.HeroMediaEntity
import com.valnedor.sg.channel8news.content.database.entities.VidSectionVideoJunction
import com.valnedor.sg.channel8news.content.database.entities.VideoEntity
import com.valnedor.sg.channel8news.content.database.entities.VideoHeroMediaJunction
import com.valnedor.sg.channel8news.content.mapper.toHeroMediaEntity
import com.valnedor.sg.channel8news.content.mapper.toVidSectionEntity
import com.valnedor.sg.channel8news.content.mapper.toVideoEntity
import com.valnedor.sg.channel8news.content.model.PodcastObject
import com.valnedor.sg.channel8news.content.model.VidSection
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.mapper.toShortsVideo
import com.valnedor.sg.channel8news.content.mapper.toVidSection
import com.valnedor.sg.channel8news.content.mapper.toVideo
import com.valnedor.sg.channel8news.content.network.HomeService
import com.valnedor.sg.channel8news.content.network.MeWatchService
import com.valnedor.sg.channel8news.content.network.request.VideoSectionRequest
import com.valnedor.sg.channel8news.content.network.response.VerticalVideoResponse
import com.valnedor.sg.channel8news.content.network.response.VideoDetailsResponse
import com.valnedor.sg.channel8news.content.network.response.VideoResponse
import com.valnedor.sg.channel8news.content.network.response.WrapperResponse
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoRepository @Inject constructor(
    private val homeService: HomeService,
    private val videoDao: VideoDao,
    private val heroMediaDao: HeroMediaDao,
    private val vidSectionDao: VidSectionDao,
    private val vidSectionVideoJunctionDao: VidSectionVideoJunctionDao,
    private val videoHeroMediaJunctionDao: VideoHeroMediaJunctionDao,
    private val transactionExecutor: RoomTransactionExecutor,
    private val meWatchService: MeWatchService
) {

    companion object {
        /**
         * Upper bound on videos kept per section; longer lists are cut before conversion and
         * storage.
         */
        private const val VIDEO_LIST_MAX_COUNT = 10
    }

    /**
     * Holds the category and uuid from the latest first-page load. It stays null until
     * loadVideoDetailsList succeeds with page 0.
     */
    private val _uuidWithCategory = MutableStateFlow<Pair<String, String?>?>(null)
    val uuidWithCategory = _uuidWithCategory.asStateFlow()

    /**
     * Keeps the last first-page uuid seen for each category; entries are overwritten, never
     * removed.
     */
    val uuidWithCategoryMap = hashMapOf<String, String?>()

    /**
     * Converts a non-2xx response into an HttpException so callers' catch blocks or the coroutine
     * scope see the failure. A successful response with no body becomes an empty wrapper.
     */
    private fun <T> Response<WrapperResponse<List<T>>>.bodyOrEmptyWrapper(): WrapperResponse<List<T>> {
        if (!isSuccessful) {
            throw HttpException(this)
        }
        return body().orEmptyWrapper()
    }

    /**
     * The fallback wrapper has an empty list and null for its other two fields.
     */
    private fun <T> WrapperResponse<List<T>>?.orEmptyWrapper() = this
        ?: WrapperResponse(emptyList(), null, null)

    /**
     * Fetches all sections concurrently; awaitAll fails the whole call if any request throws, and
     * then nothing is stored.
     */
    suspend fun getVideoSectionList(requestList: List<VideoSectionRequest>) = coroutineScope {
        val listJob = requestList.map { request ->
            async {
                // Only the "news" and "entlife" branches go through bodyOrEmptyWrapper; the other
                // two calls return their wrapper directly.
                when (request.categoryType) {
                    "news", "entlife" -> homeService.getVerticalVideoEntityList(request.categoryType)
                        .bodyOrEmptyWrapper()
                    "Current" -> homeService.getCurrentVideoSection()
                    else -> homeService.getVideoListInCategory(request.categoryVideo, 0)
                }

            }
        }.awaitAll()
        // Results line up with requests by index, because map and awaitAll keep the order of
        // requestList.
        requestList.forEachIndexed { index, request ->
            val response = listJob[index]
            var videoResponseList: List<Any>? = response.result
            // A 14-item result is cut to its first 10 here, before any portrait filtering.
            if ((videoResponseList?.size ?: 0) > VIDEO_LIST_MAX_COUNT) {
                videoResponseList = videoResponseList?.subList(0, VIDEO_LIST_MAX_COUNT)
            }
            // The portrait filter applies only when the first item is a VerticalVideoResponse. If
            // 3 of those 10 are landscape, 7 remain.
            if (videoResponseList?.firstOrNull() is VerticalVideoResponse) {
                videoResponseList = videoResponseList.filter {
                    it !is VerticalVideoResponse || it.isPortrait
                }
            }
            // Any response type other than the three handled throws and aborts the whole call.
            val videoEntityList = videoResponseList?.map {
                when (it) {
                    is VideoResponse -> it.toVideoEntity()
                    is VideoDetailsResponse -> it.toVideoEntity()
                    is VerticalVideoResponse -> it.toVideoEntity()
                    else -> throw Exception("Not implemented")
                }
            }
            // Runs inside a single transaction so storage and cleanup commit together. Cleanup
            // runs after the section's new junction rows are written, so it sees the updated
            // membership.
            transactionExecutor.execute {
                storeVideoEntities(videoEntityList, request, videoResponseList)
                videoDao.deleteUnused()
                heroMediaDao.deleteUnused()
            }
        }
        // The scope returns Unit.
        return@coroutineScope
    }

    /**
     * Page 0 also records the category's uuid; later pages only return their results. Any failure
     * becomes Resource.Error with null data.
     */
    suspend fun loadVideoDetailsList(
        videoCategory: String,
        page: Int = 0
    ): Resource<List<VideoDetailsResponse>> {
        return try {
            val response = homeService.getVideoListInCategory(videoCategory, page)
            if (page == 0) {
                _uuidWithCategory.value = Pair(videoCategory, response.uuid)
                uuidWithCategoryMap[videoCategory] = response.uuid
            }
            Resource.Success(data = response.result)
        } catch (e: Throwable) {
            Resource.Error(error = e, data = null)
        }
    }

    private suspend fun storeVideoEntities(
        videoEntities: List<VideoEntity>?,
        request: VideoSectionRequest,
        videoResponseList: List<Any>?
    ) {
        // A null list leaves this section's existing rows untouched.
        if (videoEntities == null) return
        vidSectionDao.insertOrUpdate(
            videoEntities.toVidSectionEntity(
                request.generateSectionId,
                request.categoryType
            )
        )
        // Clears the section's old membership before inserting the new list, so the junction table
        // mirrors the latest fetch.
        vidSectionVideoJunctionDao.deleteBySection(sectionId = request.generateSectionId)
        vidSectionVideoJunctionDao
            .insert(videoEntities.map { videoEntity ->
                VidSectionVideoJunction(
                    sectionId = request.generateSectionId,
                    videoId = videoEntity.id
                )
            })
        videoDao.insertOrUpdate(videoEntities)
        // Each entity at a given position came from the response at the same position, so the two
        // lists can be indexed together.
        if (videoResponseList == null) return
        val heroMediaList = arrayListOf<HeroMediaEntity>()
        // Create videoHeroMedia relation
        videoResponseList.forEachIndexed { position, response ->
            val videoEntity = videoEntities[position]
            videoHeroMediaJunctionDao.deleteByVideoId(videoEntities.map { videoEntity.id })
            val heroMedium = when (response) {
                is VideoResponse -> response.image?.toHeroMediaEntity()
                is VideoDetailsResponse -> response.heroImage?.toHeroMediaEntity()
                is VerticalVideoResponse -> response.video?.toHeroMediaEntity()
                else -> null
            }
            // Videos without an image produce no junction row and no hero media row.
            if (heroMedium != null) {
                videoHeroMediaJunctionDao.insert(
                    VideoHeroMediaJunction(
                        videoId = videoEntity.id,
                        mediaId = heroMedium.id
                    )
                )
                heroMediaList.add(heroMedium)
            }
        }
        // Saves all collected hero media in one call, after their junction rows are written.
        heroMediaDao.insertOrUpdate(heroMediaList)

    }

    suspend fun getVideoShortsPaging(
        category: String,
        page: Int,
        initialVideoId: String
    ): Resource<List<VerticalVideoResponse>> {
        return try {
            // An empty initialVideoId selects the overload without the anchor-video parameter.
            val response = if (initialVideoId.isEmpty())
                homeService.getVerticalVideoList(category, page).bodyOrEmptyWrapper()
            else
                homeService.getVerticalVideoList(category, page, initialVideoId)
                    .bodyOrEmptyWrapper()
            // A successful response with a null result yields an empty list.
            Resource.Success(data = response.result.orEmpty())
        } catch (e: Throwable) {
            Resource.Error(error = e, data = null)
        }
    }

    /**
     * Emits Loading first, then exactly one Success or Error. Exceptions are caught, so the flow
     * completes normally even when the request fails.
     */
    fun getMeWatchVideo(fontVariant: FontVariant) = flow<Resource<PodcastObject?>> {
        emit(Resource.Loading(data = null))
        val result: Resource<PodcastObject?> = try {
            val meWatchBody = hashMapOf<String, Any>()
            val meWatchContext = hashMapOf<String, Any>()
            meWatchContext["meid"] = SharedPreferenceUtils.getString("uid")
            meWatchContext["site"] = "newsportal"
            meWatchContext["url"] = "https://www.news-portal.example/"
            meWatchContext["content_id"] = ""
            meWatchBody["id"] = "nvTeLeBptoa"
            meWatchBody["context"] = meWatchContext
            val videoPlaylist = meWatchService.getMeWatchVideoList(
                apiKey = "YOUR_MEWATCH_API_KEY",
                body = meWatchBody
            )
            // A null playlist yields Success with null data.
            Resource.Success(data = videoPlaylist?.applyFontVariant(fontVariant))
        } catch (e: Throwable) {
            Resource.Error(error = e, data = null)
        }
        emit(result)
    }

    fun getAllVideos(
        requestList: List<VideoSectionRequest>,
        fontVariant: FontVariant
    ): Flow<List<VidSection>> {
        // These ids select the sections and also fix their output order.
        val getCategoryId = requestList.map { request ->
            request.generateSectionId
        }
        // Re-emits whenever the DAO flow emits, so stored updates from getVideoSectionList reach
        // collectors.
        return vidSectionDao.getSectionById(getCategoryId).map { videoSectionEntities ->
            videoSectionEntities.map { vidSectionWithVideos ->
                val vidSectionEntity = vidSectionWithVideos.vidSectionEntity
                val videos = vidSectionWithVideos.videos
                // Regular videos are sorted by their position in videoIds. For videoIds [b, a],
                // videos a and b come out as b, a. A missing id yields -1 and sorts first; a null
                // videoIds leaves the order unchanged.
                val videoList = videos
                    .filter { !it.videoEntity.isShort }
                    .map { videoWithHeroMedia ->
                        videoWithHeroMedia.toVideo(
                            showCaptions = vidSectionEntity.categoryType != "Current"
                        ).applyFontVariant(fontVariant)
                    }
                    .sortedBy { video ->
                        vidSectionEntity.videoIds?.indexOf(video.id)
                    }
                // Shorts use the same position ordering but skip captions and font variants.
                val shortsVideoList = videos
                    .filter { it.videoEntity.isShort }
                    .map { videoWithHeroMedia ->
                        videoWithHeroMedia.toShortsVideo()
                    }
                    .sortedBy { video ->
                        vidSectionEntity.videoIds?.indexOf(video.id)
                    }
                // Sections follow requestList order; for requested ids [s2, s1], s2 comes first.
                vidSectionWithVideos.toVidSection(
                    videos = videoList,
                    shortsVideos = shortsVideoList
                )
            }.sortedBy { videoSection ->
                getCategoryId.indexOf(videoSection.categoryId)
            }

        }
    }
}
