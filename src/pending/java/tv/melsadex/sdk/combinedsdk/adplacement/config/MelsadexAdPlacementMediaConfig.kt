package tv.melsadex.sdk.combinedsdk.adplacement.config

import android.net.Uri

/**
 * Configuration class for a media placement.
 *
 * This class holds all the necessary parameters to load and display
 * a media ad.
 * 
 * @property pid The placement id.
 * @property articleUrl The url of the content page that the user is viewing. (optional).
 * @property enableValidationTool Whether the validation tool should be enabled for this placement
 */
@PublicConfigSdk
data class MelsadexAdPlacementMediaConfig @JvmOverloads constructor(
    val pid: Int,
    val articleUrl: Uri? = null,
    @MelsadexAdInternal val enableValidationTool: Boolean = false
)
