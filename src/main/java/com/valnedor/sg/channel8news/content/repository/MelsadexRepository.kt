/*
 * Loads recommendations for a page URL from the Melsadex SDK and turns each one into a
 * MelsadexContent. getContent does the loading and conversion, and the two public methods wrap its
 * result in a Resource. getRecommendedContent does this as a flow, while
 * getRecommendedContentMelsadex returns a single value from a suspend call. A config entry stored
 * in preferences can switch loading off, and then callers get an empty list as Success.
 */
package com.valnedor.sg.channel8news.content.repository

import android.content.SharedPreferences
import android.net.Uri
import com.google.gson.Gson
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.melsadex.MelsadexContent
import com.valnedor.sg.channel8news.content.melsadex.toMelsadexContent
import com.valnedor.sg.channel8news.utils.isNotSDKConfigEnabled
import com.valnedor.sg.channel8news.utils.logException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.MelsadexAdPlacementRecommendations
import tv.melsadex.sdk.combinedsdk.adplacement.config.MelsadexAdPlacementRecommendationsConfig
import tv.melsadex.sdk.combinedsdk.adplacement.config.MelsadexAdPlacementRecommendationsURLConfig
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementEventsDelegate
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class MelsadexRepository @Inject constructor(
    @Named("DEP_PREF_APP") val sharedPreferences: SharedPreferences,
    val gson: Gson,
) {

    private suspend fun getContent(url: String): List<MelsadexContent> {
        // When the config read from sharedPreferences through gson marks this SDK as disabled, the
        // SDK is never called and an empty list comes back.
        if (sharedPreferences.isNotSDKConfigEnabled(SDKConfigType.OUTBRAIN, gson))
            return emptyList()
        // Any exception thrown while building or loading the placement leaves getContent and
        // reaches the callers' catch blocks as Resource.Error.
        val recommendations = MelsadexAdPlacementRecommendations(
            MelsadexAdPlacementRecommendationsConfig("SDK_6",
                MelsadexAdPlacementRecommendationsURLConfig(Uri.parse(url))),
            object : MelsadexAdPlacementEventsDelegate{
                override fun onPlacementEvent(
                    placement: MelsadexAdPlacement<*, *>,
                    event: MelsadexAdPlacementEventName,
                    data: Map<String, Any>?
                ) {
                    // Only FAILED events on a recommendations placement are handled, and they are
                    // only logged. The "error" entry may show as null when data or that key is
                    // missing.
                    when(placement){
                        is MelsadexAdPlacementRecommendations ->{
                            when(event){
                                MelsadexAdPlacementEventName.FAILED -> {
                                    logException("Melsadex recommendations failed: ${data?.get("error")}")
                                }
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }
            }
        ).loadAdSuspend()
        // Conversion runs on Dispatchers.Default. mapNotNull drops and logs any item whose
        // conversion throws, so one bad recommendation never fails the whole list.
        return withContext(Dispatchers.Default) {
            recommendations.all.mapNotNull { recommendation ->
                try {
                    recommendation.toMelsadexContent()
                } catch (e: Exception) {
                    logException(e.message)
                    null
                }
            }
        }
    }


    /**
     * Cold flow: every collection loads again, and the collector sees Loading first, then Success
     * or Error.
     */
    fun getRecommendedContent(url: String) = flow{
        try {
            emit(Resource.Loading())
            emit(Resource.Success(getContent(url)))
        }catch (e: Exception){
            emit(Resource.Error(e, null))
        }
    }

    // to be used with coroutines
    suspend fun getRecommendedContentMelsadex(url: String): Resource<List<MelsadexContent>>{
        // Gives the same result as the flow, but without a Loading state.
        return try {
            Resource.Success(getContent(url))
        }catch (e: Exception){
            Resource.Error(e, null)
        }
    }
}
