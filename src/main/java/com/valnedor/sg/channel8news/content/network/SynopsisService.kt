package com.valnedor.sg.channel8news.content.network

import com.valnedor.sg.channel8news.content.model.SingleProgramDetail
import com.valnedor.sg.channel8news.content.model.SynopsisListing
import com.valnedor.sg.channel8news.content.model.SynopsisListingEpisode

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The drama side of CAService's watch_program listing (category=synopsis).
 */
interface SynopsisService {

    @GET("v1/episodes/{tid}?_format=json")
    suspend fun getSynopsisEpisodesByTid(@Path("tid") tid: Int): SynopsisListingEpisode

    @GET("v1/episodes/{tid}?_format=json")
    suspend fun getSynopsisEpisodesByTidAndPage(
        @Path("tid") tid: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int = 15,
    ): SynopsisListingEpisode

    @GET("v1/program/{tid}?_format=json")
    suspend fun getSingleProgramDetail(@Path("tid") tid: Int): SingleProgramDetail

    @GET("v1/entity-list/taxonomy/watch_program?_format=json&category=synopsis")
    suspend fun getSynopsisListing(@Query("page") page: Int): SynopsisListing
}
