/*
 * Wraps the source listing network service in suspend and Flow entry points. Exceptions become a
 * null result or an error Resource instead of reaching callers. Each call goes straight to the
 * service, and this singleton holds no state besides that service.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.model.SourceListing
import com.valnedor.sg.channel8news.content.model.SourceListingContent
import com.valnedor.sg.channel8news.content.model.SourceObject
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.SourceListingService

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class SourceListingRepository @Inject constructor(
    private val sourceListingService: SourceListingService
) {

    /**
     * Returns whatever the service gives for this source and page. Any exception is printed and
     * null is returned, so a null result may mean either a failed call or an empty response.
     */
    suspend fun getSourceContentList(sourceId: Int, page: Int): SourceListingContent? {
        try {
            val response = sourceListingService.getSourceContentList(sourceId, page)
            try {
                return response
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * This is a cold flow, so the service is called again on every collection. Each collection
     * emits exactly one Resource: Success with the details, or Error with the exception and no
     * data.
     */
    fun getSourceDetailsByTid(tid: Int): Flow<Resource<SourceListing>> = flow {
        try {
            val sourceListingContent = sourceListingService.getSourceDetails(tid)
            emit(Resource.Success(sourceListingContent))
        } catch (error: Exception) {
            emit(Resource.Error(error, null))
        }
    }

    suspend fun getSourceDetailsObjectByTid(tid: Int): SourceObject? {
        try {
            val sourceListingContent = sourceListingService.getSourceDetails(tid)
            // Only the first entry of the details list is returned, and a null list gives null.
            return sourceListingContent.sourceList?.first()
        } catch (error: Throwable) {
            // Any failure, including an empty list, yields null
        }
        return null
    }
}
