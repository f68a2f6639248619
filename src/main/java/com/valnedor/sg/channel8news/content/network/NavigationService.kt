package com.valnedor.sg.channel8news.content.network

import com.valnedor.sg.channel8news.content.network.response.NavigationMenuResponse
import com.valnedor.sg.channel8news.content.network.response.SocialLinkResponse
import com.valnedor.sg.channel8news.content.network.response.SpecialReportResponse
import com.valnedor.sg.channel8news.content.network.response.TopicResponse
import com.valnedor.sg.channel8news.content.network.response.WeatherResponse
import com.valnedor.sg.channel8news.content.network.response.WrapperResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface NavigationService {

    @GET("v1/navigation/{type}/{name}?_format=json")
    suspend fun getNavigationMenuList(
        @Path("type") type: String,
        @Path("name") name: String,
    ): WrapperResponse<List<NavigationMenuResponse>>

    @GET("v1/social-links/{name}?_format=json")
    suspend fun getSocialLinks(@Path("name") name: String): List<SocialLinkResponse>

    @GET("v1/hot-topic/news?_format=json")
    suspend fun getNewsHotTopic(): List<SpecialReportResponse>

    @GET("v1/hot-topic/entlife?_format=json")
    suspend fun getEntHotTopic(): List<SpecialReportResponse>

    @GET("v1/topic/{id}?_format=json")
    suspend fun getTopicInfo(@Path("id") id: String): WrapperResponse<List<TopicResponse>>

    @GET("v1/weather?_format=json")
    suspend fun getWeatherData(): WeatherResponse?
}
