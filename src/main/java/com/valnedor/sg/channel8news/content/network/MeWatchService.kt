package com.valnedor.sg.channel8news.content.network

import com.valnedor.sg.channel8news.content.model.PodcastObject

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface MeWatchService {

    @POST("v1/loadWidget")
    suspend fun getMeWatchVideoList(
        @Query("api_key") apiKey: String,
        @Body body: HashMap<String, Any>,
    ): PodcastObject?
}
