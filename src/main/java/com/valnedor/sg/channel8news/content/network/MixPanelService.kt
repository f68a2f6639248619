package com.valnedor.sg.channel8news.content.network

import com.zennoren.content.model.mixpanel.MixPanelResponse

import retrofit2.Response
import retrofit2.http.GET

interface MixPanelService {

    @GET("mobileapp/mixpanel_config.json")
    suspend fun getMixPanelConfig(): Response<MixPanelResponse>
}
