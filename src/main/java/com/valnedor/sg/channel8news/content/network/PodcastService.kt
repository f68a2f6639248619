package com.valnedor.sg.channel8news.content.network

import com.valnedor.sg.channel8news.content.model.PodcastObject
import com.valnedor.sg.channel8news.security.NativeConstant

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The podcast widget; same request shape as [CIADataService.getCIAListing].
 */
interface PodcastService {

    @POST("v1/loadWidget")
    suspend fun getPodcastListing(
        @Query("token") token: String = NativeConstant.ciaPodcastToken,
        @Body body: HashMap<String, Any>,
    ): PodcastObject?
}
