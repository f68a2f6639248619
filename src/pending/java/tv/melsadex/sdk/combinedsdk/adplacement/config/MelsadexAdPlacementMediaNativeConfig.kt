package tv.melsadex.sdk.combinedsdk.adplacement.config

import android.net.Uri
import tv.melsadex.sdk.renderer.MediaScale

/**
 * Configuration class for a media placement.
 *
 * This class holds all the necessary parameters to load and display
 * a Native media ad.
 *
 * @property pid The placement id.
 * @property articleUrl The url of the content page that the user is viewing. (optional).
 * @property mediaScale (optional) Defines the scaling type of media
 */
@PublicConfigSdk
data class MelsadexAdPlacementMediaNativeConfig @JvmOverloads constructor(
    val pid: Int,
    val articleUrl: Uri? = null,
    val mediaScale: MediaScale? = null
)
