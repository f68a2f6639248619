// Stand-in for the recommendations SDK's core (tv.melsadex.sdk, not served): a placement and its callback.
package tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core

/** A placement configured by C whose load gives R. */
interface MelsadexAdPlacement<C, R> {
    fun loadAd(): R
}

/** Called with a placement's result once it is ready. */
fun interface MelsadexAdPlacementCallback<T> {
    fun onResultReady(result: T)
}
