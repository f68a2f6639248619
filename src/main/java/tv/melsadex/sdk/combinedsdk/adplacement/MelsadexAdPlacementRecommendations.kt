/*
 * Loads recommendations for one placement, either as a returned observable or as a suspending
 * call, and reports LOADED, READY and FAILED events to an optional delegate. Both load paths build
 * a request from the config, preferring platform settings over URL settings, and pass it to
 * RecommendationsHelper with a listener that wraps two lambdas. The observable is created once per
 * instance, so every loadAd call posts to the same observable. A companion object adds static
 * helpers for organic click URLs, the ad-choices link, a test RTB flag and per-listing
 * viewability.
 */
package tv.melsadex.sdk.combinedsdk.adplacement

import android.net.Uri
import android.view.ViewGroup
import com.fentario.OBSDK.Entities.OBRecommendation
import com.fentario.OBSDK.Entities.OBRecommendationsResponse
import com.fentario.OBSDK.Viewability.OBFrameLayout
import com.fentario.OBSDK.Viewability.ViewabilityService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.config.MelsadexAdPlacementRecommendationsConfig
import tv.melsadex.sdk.combinedsdk.adplacement.config.MelsadexAdPlacementRecommendationsPlatformConfig
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementEventsDelegate
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacementObservable
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacementSuspendable
import tv.melsadex.sdk.internal.AdvertisingIdHolder
import tv.melsadex.sdk.internal.PlatformRequest
import tv.melsadex.sdk.internal.RecommendationsHelper
import tv.melsadex.sdk.internal.RecommendationsListener
import tv.melsadex.sdk.internal.RecommendationsRequest
import tv.melsadex.sdk.internal.SdkSession

class MelsadexAdPlacementRecommendations(
    val config: MelsadexAdPlacementRecommendationsConfig,
    val delegate: MelsadexAdPlacementEventsDelegate?
) : MelsadexAdPlacementSuspendable<MelsadexAdPlacementRecommendationsConfig, MelsadexAdPlacementObservable<OBRecommendationsResponse>, OBRecommendationsResponse> {

    /** Observable that delivers the loaded recommendations. */
    private val observable = MelsadexAdPlacementObservable<OBRecommendationsResponse>()

    companion object {
        // Reported as the failure cause whenever the listener delivers a null response, in both
        // load paths.
        private val RESPONSE_IS_NULL_EXCEPTION = IllegalStateException("Recommendations response is null")
        /** Static SDK configuration and utility APIs. */
        @JvmStatic
        fun getUrl(rec: OBRecommendation): String {
            // Returns whatever string RecommendationsHelper produces for the clicked
            // recommendation.
            return RecommendationsHelper.handleOrganicClick(rec)
        }

        @JvmStatic
        fun getAdChoicesURL(): String {
            SdkSession.getInstance()
            val builder = Uri.Builder()
            builder.scheme("https")
            builder.authority("www.fentario.com")
            builder.appendPath("what-is")
            val suffix = ""
            builder.appendPath(suffix)
            // Three cases decide the query: no advertising info gives doo=true and
            // advertiser_id=na; limited tracking gives doo=true and the literal "null"; otherwise
            // doo=false and the real id.
            val info = AdvertisingIdHolder.advertisingInfo
            if (info != null) {
                if (!info.isLimitAdTrackingEnabled()) {
                    builder.appendQueryParameter("doo", "false")
                    builder.appendQueryParameter("advertiser_id", info.id)
                } else {
                    builder.appendQueryParameter("doo", "true")
                    builder.appendQueryParameter("advertiser_id", "null")
                }
            } else {
                builder.appendQueryParameter("doo", "true")
                builder.appendQueryParameter("advertiser_id", "na")
            }
            val urlString: String = builder.build().toString()
            return urlString
        }

        @JvmStatic
        fun setTestRTB(isTestRTB: Boolean) {
            val instance: SdkSession = SdkSession.getInstance()
            // Written into the shared session settings, so it affects every later request made
            // through that session.
            instance.service.settings.testRtb = isTestRTB
        }

        @JvmStatic
        fun configureViewabilityPerListingFor(outbrainRecContainer: OBFrameLayout, rec: OBRecommendation) {
            // The threshold is set on the singleton before each registration, so the value from
            // the most recent call applies to the service as a whole.
            ViewabilityService.getInstance().setThresholdMs(2000)
            ViewabilityService.getInstance().registerViewabilityFor(outbrainRecContainer, rec)
        }

        @JvmStatic
        fun configureViewabilityPerListingFor(viewGroup: ViewGroup, rec: OBRecommendation) {
            ViewabilityService.getInstance().setThresholdMs(2000)
            ViewabilityService.getInstance().registerViewabilityFor(viewGroup, rec)
        }
    }


    /**
     * Only a non-null response reaches the observable; a null one raises a FAILED event and posts
     * nothing.
     */
    private fun handleResponse(response: OBRecommendationsResponse?) {
        if (response != null) {
            val result = response
            logOnSuccess()
            observable.postResult(result)
            return
        }
        logOnFailure(RESPONSE_IS_NULL_EXCEPTION)
    }

    private fun handleFailure(exception: Exception?) {
        logOnFailure(exception)
    }

    /**
     * Platform config wins over URL config, and URL config over config.articleUrl; for example, if
     * both platformConfig and urlConfig are set, only the platform request is built.
     */
    private fun createRequest() : RecommendationsRequest {
        val platformConfig = config.platformConfig
        if (platformConfig != null) {
            return buildPlatformRequest(platformConfig)
        }
        val urlConfig = config.urlConfig
        return if (urlConfig != null) {
            buildUrlRequest(urlConfig.articleUrl, urlConfig.externalId)
        } else {
            // The fallback has no external id, so request.externalId stays at its default.
            buildUrlRequest(config.articleUrl, null)
        }
    }

    private fun buildUrlRequest(articleUrl: Uri, externalId: String?) : RecommendationsRequest {
        val request = RecommendationsRequest()
        request.url = articleUrl.toString()
        request.widgetId = config.widgetId
        request.widgetIndex = config.widgetIndex
        // Optional fields are copied only when present, leaving the request defaults otherwise.
        if (externalId != null) {
            request.externalId = externalId
        }
        val obPubImp = config.obPubImp
        if (obPubImp != null) {
            request.obPubImp = obPubImp
        }
        return request
    }

    private fun buildPlatformRequest(platform: MelsadexAdPlacementRecommendationsPlatformConfig) : PlatformRequest {
        // widgetId, bundleUrl, portalUrl and lang are always required; psub, contentUrl and
        // obPubImp are optional.
        var request = PlatformRequest(config.widgetId, platform.bundleUrl, platform.portalUrl, platform.lang)
        request.widgetIndex = config.widgetIndex
        val psub = platform.psub
        if (psub != null) {
            request.psub = psub
        }
        val contentUrl = platform.contentUrl
        if (contentUrl != null) {
            request.contentUrl = contentUrl
        }
        val obPubImp = config.obPubImp
        if (obPubImp != null) {
            request.obPubImp = obPubImp
        }
        return request
    }

    /**
     * LOADED fires before the request is sent, and the observable returns at once; READY or FAILED
     * arrives later, through the listener.
     */
    override fun loadAd(): MelsadexAdPlacementObservable<OBRecommendationsResponse> {
        this.delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.LOADED, null)
        val req = createRequest()
        RecommendationsHelper.loadRecommendations(req, createRecommendationsListener({ resp ->
            this.handleResponse(resp)
        }, { exc ->
            this.handleFailure(exc)
        }))
        return this.observable
    }

    override suspend fun loadAdSuspend() : OBRecommendationsResponse {
        // The listener may call back more than once or after cancellation, so all resume calls go
        // through the resumed flag.
        val response = suspendCancellableCoroutine<OBRecommendationsResponse> { continuation ->
            this.delegate?.onPlacementEvent(this@MelsadexAdPlacementRecommendations, MelsadexAdPlacementEventName.LOADED, null)
            val req = createRequest()
            // Set once the continuation has been resumed or cancelled, so later callbacks are ignored
            var resumed = false
            RecommendationsHelper.loadRecommendations(req, createRecommendationsListener({ resp ->
                if (resp != null) {
                    // A second successful callback after the first resume is ignored, because
                    // resuming a continuation twice throws.
                    if (!resumed) {
                        resumed = true
                        logOnSuccess()
                        continuation.resume(resp)
                    }
                } else if (!resumed) {
                    resumed = true
                    logOnFailure(RESPONSE_IS_NULL_EXCEPTION)
                    // Resumes with the shared null-response exception, so the caller sees the same
                    // message that the FAILED event carries.
                    continuation.resumeWithException(RESPONSE_IS_NULL_EXCEPTION)
                }
            }, { exc ->
                if (!resumed) {
                    resumed = true
                    logOnFailure(exc)
                    // A null exception from the helper still fails the coroutine, with a generic
                    // "Unknown error" exception.
                    continuation.resumeWithException(
                        exc ?: Exception("Unknown error")
                    )
                }
            }))
            // After cancellation the flag blocks later callbacks, so they neither resume the dead
            // continuation nor log READY or FAILED.
            continuation.invokeOnCancellation {
                resumed = true
            }
        }
        return response
    }

    private fun logOnSuccess() {
        delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.READY, null)
    }

    private fun logOnFailure(exception: Exception?) {
        // The delegate gets an "error" entry that falls back to "Unknown error" when the exception
        // or its message is null.
        delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.FAILED, mapOf("error" to (exception?.message ?: "Unknown error")))
    }

    /**
     * Turns the two lambdas into the listener interface, so loadAd and loadAdSuspend can share one
     * request path and differ only in how they handle results.
     */
    private fun createRecommendationsListener(onSuccess: (OBRecommendationsResponse?) -> Unit, onFailure: (Exception?) -> Unit): RecommendationsListener {
        val listener = object : RecommendationsListener {
            override fun onRecommendationsReceived(response: OBRecommendationsResponse?) {
                onSuccess(response)
            }

            override fun onRecommendationsFailed(exception: Exception?) {
                onFailure(exception)
            }
        }
        return listener
    }
}
