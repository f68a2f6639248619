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
import com.fentario.OBSDK.OutbrainException
import java.util.concurrent.ExecutorService
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import s9.b_2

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
        // When the config disables Outbrain, nothing is fetched and the result is an empty list,
        // not an error.
        if (sharedPreferences.isNotSDKConfigEnabled(SDKConfigType.OUTBRAIN, gson)) {
            return emptyList()
        } else {
            // Every path resumes the continuation at most once; a second resume would throw
            // IllegalStateException.
            return suspendCoroutine { continuation ->
                val obCallback = object : b_2 {
                    override fun onOutbrainRecommendationsSuccess(recommendations: OBRecommendationsResponse) {
                        // A recommendation whose conversion throws is logged and dropped, so one
                        // bad item does not fail the whole list.
                        val content = recommendations.a().mapNotNull { oBRecommendation ->
                            try {
                                oBRecommendation.toOutbrainContent()
                            } catch (e: Exception) {
                                logException(e.message)
                                null
                            }
                        }

                        continuation.resume(content)
                    }

                    override fun onOutbrainRecommendationsFailure(e: Exception) {
                        continuation.resumeWithException(e)
                    }
                }

                val outbrainProvider = p9.b_2.a();

                val executor = outbrainProvider.b.d
                val context = outbrainProvider.c

                val partnerKey: String? = (outbrainProvider.b.b as q9.a_2).a
                // This throw escapes suspendCoroutine and getContent, so both public callers
                // report it as Resource.Error.
                if (partnerKey == null || partnerKey.isEmpty()) {
                    val exception = OutbrainException("partnerKey was not found, did you call the register function?")
                    throw exception
                } else {
                    // A null or empty url fails through the callback rather than submitting a
                    // request, so it surfaces as a resumed exception.
                    if (url != null && !url.isEmpty()) {
                        val serviceRequest = s9.a_2(context, request, outbrainProvider.b.b as q9.a_2, obCallback, outbrainProvider.b.c as y9.d_2)
                        (executor as ExecutorService).submit(serviceRequest)
                    } else {
                        val ex = "URL was not found, please make sure you set the URL correctly"
                        obCallback.onOutbrainRecommendationsFailure(OutbrainException(ex))
                    }
                }
            }
        }
    }


    /**
     * Emits Loading first, then exactly one Success or Error.
     */
    fun getRecommendedContent(url: String): Flow<Resource<List<OutbrainContent>>> = flow {
        try {
            emit(Resource.Loading())
            val result = getContent(url)
            emit(Resource.Success(result))
        } catch (e: Exception) {
            emit(Resource.Error(e, null))
        }
    }

    /**
     * Same as the Flow variant but without a Loading state; a null url yields Resource.Error.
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
