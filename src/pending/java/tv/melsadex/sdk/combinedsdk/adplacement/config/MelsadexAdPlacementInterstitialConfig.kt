package tv.melsadex.sdk.combinedsdk.adplacement.config

/**
 * Configuration class for an interstitial placement.
 *
 * This class holds the parameters used to load and display
 * an interstitial ad.
 *
 * @property articleUrl The URL of the content page where the interstitial is presented (required).
 * @property widgetId The identifier of the specific widget (required).
 * @property installationKey The publisher's unique installation key (required).
 * @property widgetIndex Explicit widget index.
 * @property userId Optional user identifier.
 * @property darkMode Set to `true` for a dark theme. Defaults to `false`.
 * @property extId Optional external identifier.
 * @property extSecondaryId Optional secondary external identifier.
 * @property obPubImp Optional pubImp identifier.
 * @property floorPrice Optional floor price for the placement.
 */
data class MelsadexAdPlacementInterstitialConfig @JvmOverloads constructor(
    val articleUrl: String,
    val widgetId: String,
    val installationKey: String,
    val widgetIndex: Int = 0,
    val userId: String? = null,
    val darkMode: Boolean = false,
    val extId: String? = null,
    val extSecondaryId: String? = null,
    val obPubImp: String? = null,
    val floorPrice: Int? = null,
) {
    /**
     * Optional integration type identifier.
     */
    @MelsadexAdInternalCombinedSdk
    var integrationType: String? = null
        /**
         * Declared outside the primary constructor, so equals, hashCode, toString and copy()
         * ignore it; a copy starts with null.
         */
        private set

    @MelsadexAdInternalCombinedSdk
    fun withIntegrationType(integrationType: String): MelsadexAdPlacementInterstitialConfig = apply {
        // apply mutates and returns this same instance rather than a new config, so every holder
        // of the reference sees the change.
        this.integrationType = integrationType
    }
}
