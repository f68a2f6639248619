package com.valnedor.sg.channel8news.data.remote.service

import com.valnedor.sg.channel8news.data.user.model.MeRewardsResponse
import retrofit2.http.GET

/** MeConnect's rewards API: the signed-in user's MeRewards figures. */
interface MeRewardsService {
    @GET("sso/v1/me-rewards")
    suspend fun getMeRewards(): MeRewardsResponse
}
