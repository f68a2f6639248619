/*
 * Wraps SynopsisService calls for programme listings, episodes and programme details, and turns
 * failures into a null result or a Resource.Error instead of throwing. getSynopsisListing loads
 * one listing page and then fills each programme's episodeList with
 * getSynopsisListingEpisodesByTidFirstFour. It returns only after every one of those child
 * coroutines has finished. Paged episode requests use PAGE_SIZE.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.model.SingleProgramDetail
import com.valnedor.sg.channel8news.content.model.SingleProgramDetailObject
import com.valnedor.sg.channel8news.content.model.SynopsisEpisode
import com.valnedor.sg.channel8news.content.model.SynopsisListing
import com.valnedor.sg.channel8news.content.model.SynopsisListingEpisode
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.SynopsisService
import com.valnedor.sg.channel8news.utils.MLog

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@Singleton
class SynopsisRepository @Inject constructor(private val synopsisService: SynopsisService) {

    suspend fun getSynopsisListingEpisodesByTidFirstFour(tid: Int, itemsToBeFetched: Int): List<SynopsisEpisode>? {
        return try {
            val response = synopsisService.getSynopsisEpisodesByTid(tid)
            // take keeps at most itemsToBeFetched items: with 10 episodes and 4 requested, the
            // first 4 are returned, and with 2 episodes both are returned.
            response.synopsisEpisodeList.take(itemsToBeFetched)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getAllSynopsisListingEpisodesByTid(tid: Int, page: Int): SynopsisListingEpisode? {
        return try {
            synopsisService.getSynopsisEpisodesByTidAndPage(tid, page, PAGE_SIZE)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The flow is cold, so the service call runs again on each collect and emits exactly one
     * Success or one Error with null data.
     */
    fun getSingleProgramDetailsByTid(tid: Int): Flow<Resource<SingleProgramDetail>> = flow {
        try {
            val response = synopsisService.getSingleProgramDetail(tid)
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Error(e, null))
        }
    }
    suspend fun getSingleProgramDetailsByTidForDatasource(tid: Int): SingleProgramDetailObject? {
        return try {
            // Returns null when the detail list is null or empty, as well as when any Throwable is
            // raised.
            synopsisService.getSingleProgramDetail(tid).singleProgramDetails?.firstOrNull()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getSynopsisListing(
        page: Int, episodeCount: Int
    ): SynopsisListing? {
        try {
            MLog.e("getSynopsisListing", "page -\n$page")
            val response = synopsisService.getSynopsisListing(page)
            // Load the first episodes of every programme in parallel
            coroutineScope {
                // Each launched child writes its result into its own programme object, so the
                // children do not share the field they write.
                response.synopsisList?.forEach {
                    launch {
                        it.episodeList =
                            getSynopsisListingEpisodesByTidFirstFour(
                                it.tid.toInt(),
                                episodeCount
                            )
                    }
                }
            }
            return SynopsisListing(response.synopsisList, response.pager, response.uuid)
        } catch (exception: Exception) {
            // Cancellation is rethrown so that the caller's cancellation still propagates instead
            // of ending as a null result.
            if (exception is CancellationException) throw exception
            exception.printStackTrace()
        }
        return null
    }

    companion object {
        const val PAGE_SIZE = 15
    }
}
