/*
 * Pairs a required article Uri with an optional external identifier.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.config

import android.net.Uri

public data class MelsadexAdPlacementRecommendationsURLConfig(
    val articleUrl: Uri,
    val externalId: String? = null
)
