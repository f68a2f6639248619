// Stand-in for the Outbrain recommendations SDK (com.fentario.OBSDK, not served): the fetch's listener.
package com.fentario.OBSDK.FetchRecommendations

import com.fentario.OBSDK.Entities.OBRecommendationsResponse

/** Result of Outbrain.fetchRecommendations. */
interface RecommendationsListener {
    fun onOutbrainRecommendationsSuccess(recommendations: OBRecommendationsResponse)
    fun onOutbrainRecommendationsFailure(e: Exception)
}
