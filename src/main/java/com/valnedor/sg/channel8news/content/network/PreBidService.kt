package com.valnedor.sg.channel8news.content.network

import com.valnedor.sg.channel8news.content.model.PreBidData

import retrofit2.http.GET

interface PreBidService {

    @GET("mobileapp/prebid_config.json")
    suspend fun getPreBidData(): PreBidData
}
