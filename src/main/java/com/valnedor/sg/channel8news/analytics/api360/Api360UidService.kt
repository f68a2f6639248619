/*
 * Retrofit service for two profile endpoints. Each method returns an unexecuted Call whose JSON
 * body arrives as a Gson JsonObject, so the caller must execute or enqueue it.
 */
package com.valnedor.sg.channel8news.analytics.api360

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * An interface that describes all methods required for performing 360 UID operations.
 */
interface Api360UidService {

    @GET("api/Profiles/GetMobileMeID")
    fun get360UidWithQueryMap(@QueryMap map: Map<String, String>): Call<JsonObject>

    /**
     * Same path as the map variant, but the six query keys are fixed, and the Int lotameId is
     * written into the URL as text.
     */
    @GET("api/Profiles/GetMobileMeID")
    fun get360Uid(@Query("LotameID") lotameId: Int,
                  @Query("SSOID") ssoId: String,
                  @Query("DeviceID") devId: String,
                  @Query("DeviceIDType") devType: String,
                  @Query("property") property: String,
                  @Query("token") token: String): Call<JsonObject>

    @GET("api/Profiles/GetSegments")
    fun getMeIDSeg(@QueryMap map: Map<String, String>): Call<JsonObject>

}
