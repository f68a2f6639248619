package com.fentario.OBSDK.FetchRecommendations

import com.fentario.OBSDK.Entities.OBRecommendationsResponse

/** Result of Outbrain.fetchRecommendations. */
interface RecommendationsListener {
    fun onOutbrainRecommendationsSuccess(recommendations: OBRecommendationsResponse)
    fun onOutbrainRecommendationsFailure(e: Exception)
}
