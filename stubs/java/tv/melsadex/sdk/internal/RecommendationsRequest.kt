// Stand-in for the recommendations SDK's core (tv.melsadex.sdk, not served): requests and their listener.
package tv.melsadex.sdk.internal

import com.fentario.OBSDK.FetchRecommendations.OBRequest

/** A recommendations request for an article URL. */
open class RecommendationsRequest : OBRequest(null, null)

/** A request that names the app (bundle), portal or content instead of an article URL. */
class PlatformRequest(widgetId: String?, @JvmField val bundleUrl: String?, @JvmField val portalUrl: String?, @JvmField val lang: String?) :
    RecommendationsRequest() {
    @JvmField var psub: String? = null
    @JvmField var contentUrl: String? = null

    init {
        this.widgetId = widgetId
    }
}

/** Result of a recommendations request. */
interface RecommendationsListener {
    fun onRecommendationsReceived(response: com.fentario.OBSDK.Entities.OBRecommendationsResponse?)
    fun onRecommendationsFailed(exception: Exception?)
}
