package com.valnedor.sg.channel8news.content.network

import com.valnedor.sg.channel8news.content.network.request.BookmarkRequest
import com.valnedor.sg.channel8news.content.network.request.MeConnectSubscriptionWrapper
import com.valnedor.sg.channel8news.content.network.response.BookmarkResponse
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse
import com.valnedor.sg.channel8news.content.network.response.MeRewardsResponse
import com.valnedor.sg.channel8news.content.network.response.SimpleResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

/**
 * The signed-in user's data. Updates send {"eightworldrevamp": {...}} to user-data; reads get the
 * "eightworldrevamp" part back.
 */
interface SSOWebService {

    @GET("sso/v1/user-data/eightworldrevamp")
    suspend fun getBookmarks(): Response<BookmarkResponse>

    @PATCH("sso/v1/user-data")
    suspend fun updateBookmarks(@Body body: BookmarkRequest): Response<SimpleResponse>

    @GET("sso/v1/user-data/eightworldrevamp")
    suspend fun getSubscriptions(): Response<MeConnectSubscriptionResponse>

    @PATCH("sso/v1/user-data")
    suspend fun updateSubscriptions(@Body body: MeConnectSubscriptionWrapper): Response<SimpleResponse>

    @GET("sso/v1/me-rewards")
    suspend fun getMeRewards(): Response<MeRewardsResponse>
}
