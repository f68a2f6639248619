package com.valnedor.sg.channel8news.content.network

import com.valnedor.sg.channel8news.content.model.NewsletterSubscriptionData
import com.valnedor.sg.channel8news.content.network.response.NewsletterSubscriptionResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface NewsletterService {

    @POST("v1/newsletter/subscribe")
    suspend fun subscribe(@Body body: NewsletterSubscriptionData): NewsletterSubscriptionResponse
}
