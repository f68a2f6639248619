/*
 * Holds the inputs for a banner ad placement. integrationType is declared outside the constructor,
 * so the data class's equals, hashCode, toString and copy ignore it.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.config

import android.net.Uri

data class MelsadexAdPlacementBannerConfig @JvmOverloads constructor(
    val articleUrl: Uri,
    val widgetId: String,
    val installationKey: String,
    val widgetIndex: Int,
    val userId: String? = null,
    val darkMode: Boolean = false,
    val testDisplay: Boolean = false,
    val extId: String? = null,
    val extSecondaryId: String? = null,
    val obPubImp: String? = null,
    val floorPrice: Int? = null
) {
    var integrationType: String? = null
        private set

    /**
     * Mutates this instance and returns it for chaining; copy() does not carry the value over.
     */
    fun withIntegrationType(integrationType: String): MelsadexAdPlacementBannerConfig {
        this.integrationType = integrationType
        return this
    }
}
