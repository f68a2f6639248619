package com.valnedor.sg.channel8news.content.network

import com.valnedor.sg.channel8news.content.model.BlockList
import com.valnedor.sg.channel8news.content.network.response.ArticleMetaDataResponse
import com.valnedor.sg.channel8news.content.network.response.ArticleResponse
import com.valnedor.sg.channel8news.content.network.response.AuthorResponse
import com.valnedor.sg.channel8news.content.network.response.CategoryListResponse
import com.valnedor.sg.channel8news.content.network.response.ComponentDetailsResponse
import com.valnedor.sg.channel8news.content.network.response.NextPreviousResponse
import com.valnedor.sg.channel8news.content.network.response.WrapperResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Article, author and block endpoints of the CMS API.
 */
interface StoryService {

    @GET("v1/article/{id}?_format=json")
    suspend fun getArticle(@Path("id") id: String): List<ArticleResponse>?

    @GET("v1/article-meta/{id}?_format=json")
    suspend fun getArticleMetaData(@Path("id") id: String): List<ArticleMetaDataResponse>?

    @GET("v1/next-previous/{id}?_format=json")
    suspend fun getNextPreviousPage(@Path("id") id: String): WrapperResponse<NextPreviousResponse>

    @GET("v1/category-list?_format=json")
    suspend fun getCategoryList(): List<CategoryListResponse?>?

    @GET("v1/block-list/{id}?_format=json")
    suspend fun getBlockList(@Path("id") id: String): BlockList

    @GET("v1/component/{uuid}?_format=json")
    suspend fun getComponent(
        @Path("uuid") id: String,
        @Query("view_mode") viewMode: String,
    ): WrapperResponse<ComponentDetailsResponse>

    @GET("v1/authors?_format=json")
    suspend fun getAuthor(@Query("id[]") ids: List<String>): List<AuthorResponse>

    @GET("v1/author/{id}?_format=json")
    suspend fun getAuthor(@Path("id") id: String): List<AuthorResponse>?

    @GET("v1/entity-list/author/{id}?_format=json")
    suspend fun getAuthorRelatedArticleList(
        @Path("id") id: String,
        @Query("page") page: Int,
    ): WrapperResponse<List<ArticleResponse>>
}
