package com.valnedor.sg.channel8news.content.network

import com.valnedor.sg.channel8news.content.model.AppVersion
import com.valnedor.sg.channel8news.content.network.response.ArticleResponse
import com.valnedor.sg.channel8news.content.network.response.BreakingNewsResponse
import com.valnedor.sg.channel8news.content.network.response.CategoryResponse
import com.valnedor.sg.channel8news.content.network.response.ComponentDetailsResponse
import com.valnedor.sg.channel8news.content.network.response.ComponentHeaderResponse
import com.valnedor.sg.channel8news.content.network.response.ComponentMicrositeTabResponse
import com.valnedor.sg.channel8news.content.network.response.HotTopicComponentResponse
import com.valnedor.sg.channel8news.content.network.response.HotTopicResponse
import com.valnedor.sg.channel8news.content.network.response.LandingResponse
import com.valnedor.sg.channel8news.content.network.response.LiveStreamDataListResponse
import com.valnedor.sg.channel8news.content.network.response.MastheadResponse
import com.valnedor.sg.channel8news.content.network.response.MenuResponse
import com.valnedor.sg.channel8news.content.network.response.TTSCategoryResponse
import com.valnedor.sg.channel8news.content.network.response.TTSPlaylistResponse
import com.valnedor.sg.channel8news.content.network.response.TermMetaResponse
import com.valnedor.sg.channel8news.content.network.response.TopicResponse
import com.valnedor.sg.channel8news.content.network.response.VerticalVideoResponse
import com.valnedor.sg.channel8news.content.network.response.VideoDetailsResponse
import com.valnedor.sg.channel8news.content.network.response.VideoResponse
import com.valnedor.sg.channel8news.content.network.response.WrapperResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Landing pages, listings, menus, videos and TTS of the CMS API.
 */
interface HomeService {

    @GET("v1/breaking-news?_format=json")
    suspend fun getBreakingNews(): List<BreakingNewsResponse>?

    @GET("v1/category/{id}?_format=json")
    suspend fun getCategoryInfo(@Path("id") id: String): WrapperResponse<List<CategoryResponse>>

    @GET("v1/entity-list/category/{id}?_format=json")
    suspend fun getCategoryListing(
        @Path("id") id: String,
        @Query("page") page: Int,
    ): WrapperResponse<List<ArticleResponse>>

    @GET("v1/term-meta/{id}?_format=json")
    suspend fun getTermMeta(@Path("id") id: String): List<TermMetaResponse>?

    @GET("v1/topic/{id}?_format=json")
    suspend fun getTopicInfo(@Path("id") id: String): WrapperResponse<List<TopicResponse>>

    @GET("v1/entity-list/topic/{id}?_format=json")
    suspend fun getTopicListing(
        @Path("id") id: String,
        @Query("page") page: Int,
    ): WrapperResponse<List<ArticleResponse>>

    @GET("v1/profile-menu?_format=json")
    suspend fun getProfileMenu(): List<HotTopicResponse>?

    @GET("v1/app-info?_format=json")
    suspend fun getAppInfo(): AppVersion

    @GET("v1/landing/{id}?_format=json")
    suspend fun getLandingPage(@Path("id") id: Int): WrapperResponse<LandingResponse>

    @GET("v1/landing/{id}?_format=json")
    suspend fun getLandingPage(@Path("id") id: String): WrapperResponse<LandingResponse>

    @GET("v1/component/{uuid}?_format=json")
    suspend fun getHeaderComponent(
        @Path("uuid") uuid: String,
        @Query("view_mode") viewMode: String? = null,
    ): WrapperResponse<ComponentHeaderResponse>

    @GET("v1/component/{uuid}?_format=json")
    suspend fun getMicroSiteTabComponent(
        @Path("uuid") uuid: String,
        @Query("view_mode") viewMode: String? = null,
    ): WrapperResponse<ComponentMicrositeTabResponse>

    @GET("v1/component/{uuid}?_format=json")
    suspend fun getComponent(
        @Path("uuid") uuid: String,
        @Query("view_mode") viewMode: String,
    ): WrapperResponse<ComponentDetailsResponse>

    @GET("v1/component/{uuid}?_format=json")
    suspend fun getMastheadComponent(
        @Path("uuid") uuid: String,
        @Query("view_mode") viewMode: String? = null,
    ): WrapperResponse<MastheadResponse>

    // field_menu_options names the menu whose items are the hot topics.
    @GET("v1/component/{uuid}?_format=json")
    suspend fun getHotTopicComponent(
        @Path("uuid") uuid: String,
        @Query("view_mode") viewMode: String? = null,
    ): WrapperResponse<HotTopicComponentResponse>

    @GET("v1/menu/{name}?_format=json")
    suspend fun getMenuList(@Path("name") name: String): List<MenuResponse>?

    @GET("v1/menu/{name}?_format=json")
    suspend fun getHotTopicMenu(@Path("name") name: String): List<HotTopicResponse>?

    @GET("v1/tts/categories?_format=json")
    suspend fun getTtsCategories(@Query("source") source: String): TTSCategoryResponse?

    @GET("v1/tts/playlist?_format=json")
    suspend fun getTtsPlaylist(
        @Query("source") source: String,
        @Query("category") categoryId: String = "all",
    ): TTSPlaylistResponse?

    @GET("v1/entity-list/vertical-video/{category}?_format=json")
    suspend fun getVerticalVideoEntityList(
        @Path("category") categoryType: String,
    ): Response<WrapperResponse<List<VerticalVideoResponse>>>

    @GET("v1/current-video?_format=json")
    suspend fun getCurrentVideoSection(): WrapperResponse<List<VideoResponse>>

    @GET("v1/entity-list/video/{category}?_format=json")
    suspend fun getVideoListInCategory(
        @Path("category") category: String,
        @Query("page") page: Int,
    ): WrapperResponse<List<VideoDetailsResponse>>

    @GET("v1/vertical-video/{category}?_format=json")
    suspend fun getVerticalVideoList(
        @Path("category") category: String,
        @Query("page") page: Int,
    ): Response<WrapperResponse<List<VerticalVideoResponse>>>

    @GET("v1/vertical-video/{category}?_format=json")
    suspend fun getVerticalVideoList(
        @Path("category") category: String,
        @Query("page") page: Int,
        @Query("initial_video") initialVideoId: String,
    ): Response<WrapperResponse<List<VerticalVideoResponse>>>

    @GET("v1/livestream-data/{uuid}?_format=json")
    suspend fun getLivesStreamDataList(@Path("uuid") uuid: String): WrapperResponse<LiveStreamDataListResponse>
}
