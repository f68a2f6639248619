package com.valnedor.sg.channel8news.content.network

import com.valnedor.sg.channel8news.content.model.SourceListing
import com.valnedor.sg.channel8news.content.model.SourceListingContent

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SourceListingService {

    @GET("v1/entity-list/source/{sourceId}?_format=json")
    suspend fun getSourceContentList(
        @Path("sourceId") sourceId: Int,
        @Query("page") page: Int,
    ): SourceListingContent

    @GET("v1/entity-list/taxonomy/source?_format=json")
    suspend fun getSourceDetails(@Query("tid") tid: Int): SourceListing
}
