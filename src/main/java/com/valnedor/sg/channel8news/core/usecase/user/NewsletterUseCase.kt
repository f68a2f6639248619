/*
 * Subscribes an address through NewsletterService as LiveData on the IO dispatcher. It emits
 * Loading, then Success or Error depending on whether subscribe throws.
 */
package com.valnedor.sg.channel8news.core.usecase.user

import androidx.lifecycle.liveData
import com.valnedor.sg.channel8news.content.model.NewsletterSubscriptionData
import com.valnedor.sg.channel8news.content.network.NewsletterService
import com.valnedor.sg.channel8news.domain.model.NewsletterSubscriptionResponse
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.SuccessfullySubscribedToNewsletter
import kotlinx.coroutines.Dispatchers

/** Subscribes an e-mail address to the 8world news newsletter. */
class NewsletterUseCase(private val service: NewsletterService) {
    fun execute(email: String) = liveData<Result<NewsletterSubscriptionResponse>>(Dispatchers.IO) {
        emit(Result.Loading)
        emit(try {
            // The newsletter name "8WorldNews" is fixed here, and the value subscribe returns is
            // never read.
            service.subscribe(NewsletterSubscriptionData(email, "8WorldNews"))
            // Success is reached only when subscribe returns without throwing.
            Result.Success(SuccessfullySubscribedToNewsletter)
        } catch (e: Exception) {
            Result.Error(e)
        })
    }
}
