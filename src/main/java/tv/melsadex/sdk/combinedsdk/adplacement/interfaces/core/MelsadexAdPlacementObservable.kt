/*
 * Keeps one callback and the latest result, so a subscriber that arrives after a post still
 * receives it.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core

public class MelsadexAdPlacementObservable<T> {

    private var callback: MelsadexAdPlacementCallback<T>? = null
    private var result: T? = null

    fun subscribe(callback: MelsadexAdPlacementCallback<T>) {
        this.callback = callback
        // Replays the cached result at once; a null result is never replayed.
        result?.let { callback.onResultReady(it) }
    }
    fun subscribe(onResult: (T) -> Unit) = this.subscribe(MelsadexAdPlacementCallback {
        onResult(it)
    })
    internal fun postResult(result: T) {
        this.result = result
        callback?.onResultReady(result)
    }
}
