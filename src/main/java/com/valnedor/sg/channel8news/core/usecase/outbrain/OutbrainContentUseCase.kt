/*
 * Fetches Outbrain recommendations for a web address as LiveData on the IO dispatcher. It emits
 * Loading, then turns the SDK's callback into a suspended call with suspendCoroutine, and finally
 * emits Success with the mapped list or Error with any exception raised.
 */
package com.valnedor.sg.channel8news.core.usecase.outbrain

import androidx.lifecycle.liveData
import com.fentario.OBSDK.Entities.OBRecommendationsResponse
import com.fentario.OBSDK.FetchRecommendations.OBRequest
import com.fentario.OBSDK.FetchRecommendations.RecommendationsListener
import com.fentario.OBSDK.Outbrain
import com.valnedor.sg.channel8news.domain.model.BasicOutbrainContent
import com.valnedor.sg.channel8news.domain.model.OutbrainContent
import com.valnedor.sg.channel8news.domain.model.Result
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** The Outbrain recommendations shown beside the article at a web address (the app's widget SDK_6). */
class OutbrainContentUseCase {
    fun execute(webUrl: String) = liveData<Result<List<OutbrainContent>>>(Dispatchers.IO) {
        emit(Result.Loading)
        emit(try {
            // suspendCoroutine stays suspended until the listener calls resume or
            // resumeWithException. The callback must fire exactly once, because resuming the same
            // continuation a second time throws IllegalStateException.
            Result.Success(suspendCoroutine { continuation ->
                Outbrain.fetchRecommendations(OBRequest(webUrl, "SDK_6"), object : RecommendationsListener {
                    override fun onOutbrainRecommendationsSuccess(recommendations: OBRecommendationsResponse) =
                        continuation.resume(recommendations.all.map {
                            // A null content, thumbnail or source name becomes an empty string, so
                            // every item carries non-null text fields.
                            BasicOutbrainContent(Outbrain.getUrl(it), it.content ?: "", it.thumbnail?.url ?: "",
                                it.sourceName ?: "", it.isPaid, it.isVideo)
                        })

                    override fun onOutbrainRecommendationsFailure(e: Exception) = continuation.resumeWithException(e)
                })
            })
        } catch (e: Exception) {
            Result.Error(e)
        })
    }
}
