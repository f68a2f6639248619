package com.valnedor.sg.channel8news.content.network

import com.valnedor.sg.channel8news.content.model.SDKConfigData

import retrofit2.http.GET

interface SDKConfigService {

    @GET("mobileapp/sdk_config.json")
    suspend fun getSDKConfig(): SDKConfigData
}
