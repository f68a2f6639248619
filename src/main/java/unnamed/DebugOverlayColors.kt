/*
 * Serializable debug overlay colors: nullable color ints for mask, auto-mask and unmask, plus one
 * shared alpha.
 */
package unnamed

import android.graphics.Color
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.mixpanel.android.sessionreplay.debug.DebugOverlayColors")
data class DebugOverlayColors(
    val maskColor: Int? = Color.RED,
    val autoMaskColor: Int? = Color.rgb(255, 165, 0),
    val unmaskColor: Int? = Color.GREEN,
    val alpha: Float = 0.5f
)
