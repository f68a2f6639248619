/*
 * For an Activity holder, finds a container view by the configured package keys and passes its
 * first child to the base player extraction. Anything else is ignored.
 */
package p.haeg.levelplay

import android.app.Activity
import android.view.ViewGroup

class PlayerViewExtractor(
    playerParams: PlayerParams,
) : PlayerAdapterBase(playerParams) {

    override fun extractFromPlayer(playerHolder: Any?, callback: PlayerCallback) {
        val activity = playerHolder as? Activity ?: return
        val container = ViewFinder.findView(
            activity,
            playerParams.playerViewPackageKeys.toTypedArray()
        ) as? ViewGroup ?: return
        val playerView = container.getChildAt(0) ?: return
        super.extractFromPlayer(playerView, callback)
    }
}
