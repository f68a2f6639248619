/*
 * Retrofit endpoint returning the fixed location JSON wrapped in Response, so callers can inspect
 * HTTP status.
 */
package com.valnedor.reusablecodes.agesignal.network.api

import com.valnedor.reusablecodes.agesignal.network.model.LocationResponse

import retrofit2.Response
import retrofit2.http.GET

interface LocationService {
    @GET("mobileapp/location_default.json")
    suspend fun fetchUserLocation(): Response<LocationResponse>
}
