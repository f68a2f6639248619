package tv.melsadex.sdk.combinedsdk.adplacement.config

import android.net.Uri
import unnamed.ArticleUrlAnnotation

/**
 * Configuration class for a RecommendationWidget placement.
 *
 * This class holds all the necessary parameters to load and display
 * a RecommendationWidget ad.
 *
 * @property articleUrl The url of the content page that the user is viewing.
 * @property widgetId the widget id that will be used to display the widget.
 * @property widgetIndex Explicit widget index.
 * @property obPubImp Optional pubImp identifier.
 */
data class MelsadexAdPlacementRecommendationsConfig @JvmOverloads constructor(
    @property:ArticleUrlAnnotation
    val articleUrl: Uri = Uri.EMPTY,
    val widgetId: String,
    val widgetIndex: Int = 0,
    val obPubImp: String? = null
) {

    /**
     * These are outside the data-class constructor, so equals and hashCode skip them, and copy()
     * returns them as null.
     */
    var urlConfig: MelsadexAdPlacementRecommendationsURLConfig? = null
        internal set
    var platformConfig: MelsadexAdPlacementRecommendationsPlatformConfig? = null
        internal set

    // Secondary constructor: Widget ID and Platform configuration.
    @JvmOverloads
    constructor(
        widgetId: String,
        platformConfig: MelsadexAdPlacementRecommendationsPlatformConfig,
        widgetIndex: Int = 0,
        obPubImp: String? = null
    ) : this(widgetId = widgetId, widgetIndex = widgetIndex, obPubImp = obPubImp) {
        // This runs after the primary constructor, so articleUrl keeps its default and urlConfig
        // stays null.
        this.platformConfig = platformConfig
    }

    // Secondary constructor: Widget ID and URL configuration.
    @JvmOverloads
    constructor(
        widgetId: String,
        urlConfig: MelsadexAdPlacementRecommendationsURLConfig,
        widgetIndex: Int = 0,
        obPubImp: String? = null
    ) : this(widgetId = widgetId, widgetIndex = widgetIndex, obPubImp = obPubImp) {
        // Only urlConfig is set on this path; platformConfig stays null.
        this.urlConfig = urlConfig
    }
}
