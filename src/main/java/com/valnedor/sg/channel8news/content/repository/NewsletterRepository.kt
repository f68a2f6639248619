package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.model.NewsletterSubscriptionData
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.NewsletterService
import com.valnedor.sg.channel8news.content.network.response.NewsletterSubscriptionResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewsletterRepository @Inject constructor(
    private val newsletterService: NewsletterService
) {

    /** Subscribes the e-mail address; a failed call comes back as [Resource.Error]. */
    suspend fun subscribe(data: NewsletterSubscriptionData): Resource<NewsletterSubscriptionResponse> =
        try {
            Resource.Success(newsletterService.subscribe(data))
        } catch (e: Exception) {
            Resource.Error(e, null)
        }
}
