// Stand-in for the Outbrain recommendations SDK (com.fentario.OBSDK, not served): its facade over tv.melsadex.sdk.
package com.fentario.OBSDK

import android.content.Context
import com.fentario.OBSDK.Entities.OBRecommendation
import com.fentario.OBSDK.Entities.OBRecommendationsResponse
import com.fentario.OBSDK.FetchRecommendations.OBRequest
import com.fentario.OBSDK.FetchRecommendations.RecommendationsListener
import tv.melsadex.sdk.MelsadexSDK
import tv.melsadex.sdk.internal.RecommendationsHelper

/** The recommendations API: register once with the partner key, then fetch per widget. */
object Outbrain {
    @JvmStatic fun register(context: Context, partnerKey: String?) = MelsadexSDK.configure(context, partnerKey)

    /** A missing partner key throws; every other failure reaches the listener. */
    @JvmStatic fun fetchRecommendations(request: OBRequest, listener: RecommendationsListener) {
        RecommendationsHelper.loadRecommendations(request, object : tv.melsadex.sdk.internal.RecommendationsListener {
            override fun onRecommendationsReceived(response: OBRecommendationsResponse?) {
                if (response != null) listener.onOutbrainRecommendationsSuccess(response)
                else listener.onOutbrainRecommendationsFailure(OutbrainException("Recommendations response is null"))
            }

            override fun onRecommendationsFailed(exception: Exception?) =
                listener.onOutbrainRecommendationsFailure(exception ?: OutbrainException("Unknown error"))
        })
    }

    /** The link to open for a recommendation. */
    @JvmStatic fun getUrl(recommendation: OBRecommendation): String = RecommendationsHelper.handleOrganicClick(recommendation)
}
