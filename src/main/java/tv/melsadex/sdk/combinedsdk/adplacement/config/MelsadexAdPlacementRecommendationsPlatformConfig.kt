/*
 * Plain holder of optional recommendation platform settings, each defaulting to null.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.config

public data class MelsadexAdPlacementRecommendationsPlatformConfig(
    val bundleUrl: String? = null,
    val portalUrl: String? = null,
    val contentUrl: String? = null,
    val lang: String? = null,
    val psub: String? = null
)
