/*
 * Returns the default location file as an unparsed body inside Response, leaving parsing to
 * callers.
 */
package com.valnedor.sg.channel8news.content.network

import retrofit2.Response
import retrofit2.http.GET

import okhttp3.ResponseBody as oab

interface GeoRegionService {

    @GET("mobileapp/location_default.json")
    suspend fun getDefaultLocation(): Response<oab>

}
