package tv.melsadex.sdk.combinedsdk.adplacement

import androidx.activity.OnBackPressedCallback as BackPressedEvent

/**
 * A back press handler for full-screen interstitial ad placements.
 *
 * The callback is created enabled, so back press events are handled by it.
 */
class InterstitialFullScreenBackCallback : BackPressedEvent(true) {
    // The implementation of handleOnBackPressed is empty here,
    // indicating that we want to prevent the default back action
    // when the callback is active.
    override fun handleOnBackPressed() {}
}
