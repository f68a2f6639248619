/*
 * Retrofit calls against the watch_program taxonomy list and an episode endpoint that return
 * parsed models directly, so an HTTP failure surfaces as a thrown exception rather than a
 * Response.
 */
package com.valnedor.sg.channel8news.content.network

import com.valnedor.sg.channel8news.content.model.CADetail
import com.valnedor.sg.channel8news.content.model.CAListing
import com.valnedor.sg.channel8news.content.model.SourceListing

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CAService {

    /**
     * Shares its path with the next call; only the category query differs.
     */
    @GET("v1/entity-list/taxonomy/watch_program?_format=json&category=news")
    suspend fun getCAInfo(
        @Query("tid") tid: String,
    ): SourceListing

    @GET("v1/entity-list/taxonomy/watch_program?_format=json&category=synopsis")
    suspend fun getBlockHeaderInfo(
        @Query("tid") tid: String,
    ): SourceListing

    @GET("v1/entity-list/taxonomy/watch_program?_format=json&category=news")
    suspend fun getCAListing(
        @Query("page") page: Int,
    ): CAListing

    /**
     * tid goes into the path here, whereas the taxonomy calls send it as a query.
     */
    @GET("v1/episodes/{tid}?_format=json")
    suspend fun getCAEpisodeList(
        @Path("tid") tid: Int,
        @Query("page") page: Int,
    ): CADetail
}
