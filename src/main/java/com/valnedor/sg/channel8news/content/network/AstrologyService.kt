/*
 * Retrofit calls for horoscope content, a landing list and details for one id, both asking for
 * JSON through _format=json and parsed inside WrapperResponse.
 */
package com.valnedor.sg.channel8news.content.network

import com.valnedor.sg.channel8news.content.network.response.AstrologyDetailsResponse
import com.valnedor.sg.channel8news.content.network.response.AstrologyLandingResponse
import com.valnedor.sg.channel8news.content.network.response.WrapperResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface AstrologyService {

    @GET("v1/entity-list/horoscope?_format=json")
    suspend fun getAstrologyContentList(): WrapperResponse<List<AstrologyLandingResponse>>

    /**
     * Details for a single id still arrive as a list inside the wrapper.
     */
    @GET("v1/horoscope/{id}?_format=json")
    suspend fun getAstrologyDetails(@Path("id") id: Int): WrapperResponse<List<AstrologyDetailsResponse>>

}
