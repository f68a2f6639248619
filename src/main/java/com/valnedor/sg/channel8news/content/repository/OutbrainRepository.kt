/*
 * Fetches Outbrain recommendations for a page url and wraps them as Resource values. A private
 * suspend helper turns the SDK's callback into a coroutine result, and returns an empty list when
 * the Outbrain SDK config is disabled in shared preferences. One public method streams Loading and
 * then Success or Error as a Flow, and the other returns a single Success or Error. Items that
 * fail to convert are logged and dropped rather than failing the whole fetch.
 */
package com.valnedor.sg.channel8news.content.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.outbrain.OutbrainContent
import com.valnedor.sg.channel8news.content.outbrain.toOutbrainContent
import com.valnedor.sg.channel8news.utils.isNotSDKConfigEnabled
import com.valnedor.sg.channel8news.utils.logException
import com.fentario.OBSDK.Entities.OBRecommendationsResponse
import com.fentario.OBSDK.FetchRecommendations.OBRequest
import com.fentario.OBSDK.FetchRecommendations.RecommendationsListener
import com.fentario.OBSDK.Outbrain
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@Singleton
class OutbrainRepository @Inject constructor(
    @Named("DEP_PREF_APP")
    val sharedPreferences: SharedPreferences,
    val gson: Gson
) {
    /**
     * Fetches the Outbrain recommendations for the given url.
     * @return list of OutbrainContent
     */
    private suspend fun getContent(
        url: String?
    ): List<OutbrainContent> {
        val request = OBRequest(url, "SDK_6")
        // This check runs before any SDK call, so when the config is disabled no fetch is made and
        // callers receive a Success holding an empty list.
        if (sharedPreferences.isNotSDKConfigEnabled(SDKConfigType.OUTBRAIN, gson)) {
            return emptyList()
        } else {
            return suspendCoroutine { continuation ->
                val obCallback = object : RecommendationsListener {
                    override fun onOutbrainRecommendationsSuccess(recommendations: OBRecommendationsResponse) {
                        // mapNotNull drops each recommendation whose conversion throws, so 5
                        // results with one bad item resume with 4.
                        val content = recommendations.all.mapNotNull { oBRecommendation ->
                            try {
                                oBRecommendation.toOutbrainContent()
                            } catch (e: Exception) {
                                logException(e.message)
                                null
                            }
                        }

                        // The continuation may be resumed only once; a second resume on it throws
                        // IllegalStateException.
                        continuation.resume(content)
                    }

                    override fun onOutbrainRecommendationsFailure(e: Exception) {
                        // Rethrows the SDK failure in the suspended caller, where both public
                        // methods turn it into Resource.Error.
                        continuation.resumeWithException(e)
                    }
                }

                // The SDK's public fetch: a missing partner key throws here, a missing url fails
                // through the callback, and the request runs on the SDK's executor.
                Outbrain.fetchRecommendations(request, obCallback)
            }
        }
    }


    fun getRecommendedContent(url: String): Flow<Resource<List<OutbrainContent>>> = flow {
        emit(Resource.Loading())
        // Error is emitted inside the catch and the flow then returns, so Success never follows a
        // failure.
        val result = try {
            getContent(url)
        } catch (e: Exception) {
            emit(Resource.Error(e, null))
            return@flow
        }
        emit(Resource.Success(result))
    }

    /**
     * Single-shot form without a Loading state. Any exception from getContent, including an SDK
     * failure, comes back as Resource.Error with null data.
     */
    suspend fun getRecommendedContentOutbrain(url: String?): Resource<List<OutbrainContent>> {
        return try {
            val result = getContent(url)
            Resource.Success(result)
        } catch (e: Exception) {
            Resource.Error(e, null)
        }
    }
}
