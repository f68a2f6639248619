/*
 * Retrofit GET that sends caller-supplied query parameters and returns the body as a raw
 * JsonObject.
 */
package com.valnedor.sg.channel8news.content.network

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AdService {
    @GET("/main/channels-json.cgi")
    fun getGrapShot(@QueryMap params: Map<String, String>): Call<JsonObject>
}
