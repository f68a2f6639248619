/*
 * Wraps each CAService call in a suspend function that returns failures as values instead of
 * throwing them. The three Resource methods give Success with the service result or Error carrying
 * the caught Throwable. The episode-list method returns the raw CADetail, or null on failure.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.model.CADetail
import com.valnedor.sg.channel8news.content.model.CAListing
import com.valnedor.sg.channel8news.content.model.SourceListing
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.CAService

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CARepository @Inject constructor(
    private val caService: CAService
) {

    suspend fun getCAListing(page: Int): Resource<CAListing> {
        return try {
            Resource.Success(caService.getCAListing(page))
        } catch (e: Throwable) {
            Resource.Error(error = e)
        }
    }


    suspend fun getCAInfoByTid(tid: String): Resource<SourceListing> {
        return try {
            Resource.Success(caService.getCAInfo(tid))
        } catch (e: Throwable) {
            e.printStackTrace()
            Resource.Error(error = e)
        }
    }


    /**
     * Only Exception subclasses are caught here, so an Error still propagates. Callers must treat
     * null as failure because no cause is returned.
     */
    suspend fun getCAEpisodeList(tid: Int, page: Int): CADetail? {
        return try {
            caService.getCAEpisodeList(tid, page)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    suspend fun getHeaderInfoByTid(tid: String): Resource<SourceListing> {
        return try {
            Resource.Success(caService.getBlockHeaderInfo(tid))
        } catch (e: Throwable) {
            e.printStackTrace()
            Resource.Error(error = e)
        }
    }



}
