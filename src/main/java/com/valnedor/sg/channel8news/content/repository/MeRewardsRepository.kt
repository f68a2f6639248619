package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.auth.SSOAuthMediator
import com.valnedor.sg.channel8news.content.network.SSOWebService
import com.valnedor.sg.channel8news.content.network.response.MeRewardsUserData
import com.valnedor.sg.channel8news.manager.AppManager
import kotlinx.coroutines.flow.Flow

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository for Me Rewards data.
 *
 * Responsibilities:
 * - Fetch Me Rewards data through the SSO web service
 * - Store/retrieve the data in AppManager (SSOT)
 * - Provide Flow for reactive UI updates
 */
@Singleton
class MeRewardsRepository @Inject constructor(
    private val ssoWebService: SSOWebService,
    private val appManager: AppManager,
    private val ssoAuthMediator: SSOAuthMediator
) {

    /**
     * Fetch Me Rewards data from API.
     * Stores the user data in AppManager (SSOT), or null when none is available.
     */
    suspend fun fetchMeRewards() {
        // The web call runs inside the mediator's block, so its outcome arrives wrapped in an SSO
        // result.
        val ssoResult = ssoAuthMediator.getSSOResult {
            ssoWebService.getMeRewards()
        }
        // When the result carries no available data, null is still stored, so any earlier Me
        // Rewards data in AppManager is cleared rather than kept.
        val meRewardsData = ssoResult.availableData?.user
        // Update SSOT
        appManager.meRewardsData = meRewardsData
    }

    /**
     * Get Me Rewards data flow for UI consumption.
     */
    fun getMeRewards(): Flow<MeRewardsUserData?> {
        // Reads only from AppManager and starts no fetch; it emits whatever fetchMeRewards last
        // stored, including null.
        return appManager.meRewardsDataFlow
    }
}
