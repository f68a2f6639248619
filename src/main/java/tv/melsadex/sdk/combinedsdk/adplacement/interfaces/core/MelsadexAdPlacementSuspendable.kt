/*
 * Adds a coroutine-based load to a placement; the load may return null.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core

public interface MelsadexAdPlacementSuspendable<C, R, S> : MelsadexAdPlacement<C, R> {
    @Throws(Exception::class)
    public suspend fun loadAdSuspend() : S?
}
