// Stand-in for the recommendations SDK's core (tv.melsadex.sdk, not served): a placement's event delegate.
package tv.melsadex.sdk.combinedsdk.adplacement.interfaces

import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement

/** Receives the lifecycle events of a placement (LOADED, READY, FAILED …). */
fun interface MelsadexAdPlacementEventsDelegate {
    fun onPlacementEvent(placement: MelsadexAdPlacement<*, *>, event: MelsadexAdPlacementEventName, data: Map<String, Any>?)
}
