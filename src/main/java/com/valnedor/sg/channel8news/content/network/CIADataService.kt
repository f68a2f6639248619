package com.valnedor.sg.channel8news.content.network

import com.valnedor.sg.channel8news.content.model.CIADataObj
import com.valnedor.sg.channel8news.content.model.CiaClickTrackerResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * [CIADataService] retrofit interface for CIA apis
 */
interface CIADataService {
    /**
     * @param token widget token sent as the `token` query parameter
     * @param body request body
     */
    @POST("v1/loadWidget")
    suspend fun getCIAListing(@Query("token") token: String, @Body body: HashMap<String, Any>): CIADataObj

    /**
     * @param trackerUrl full tracker url to call
     */
    @GET
    suspend fun callClickTracker(@Url trackerUrl: String): CiaClickTrackerResponse
}
