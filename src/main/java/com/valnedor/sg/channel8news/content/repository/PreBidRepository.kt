package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.model.PreBidData
import com.valnedor.sg.channel8news.content.network.PreBidService
import com.valnedor.sg.channel8news.manager.AppManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreBidRepository @Inject constructor(
    private val preBidService: PreBidService,
    private val appManager: AppManager
) {

    /** Fetches the Prebid settings and keeps them in [AppManager.prebidData]; null when the call fails. */
    suspend fun fetchPreBidData(): PreBidData? =
        try {
            preBidService.getPreBidData().also { appManager.prebidData = it }
        } catch (e: Exception) {
            null
        }
}
