/*
 * Reports a completed show to Unity's ShowModule for a non-null placement, but only when that
 * class is available.
 */
package p.haeg.levelplay

import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.show.ShowModule

internal interface UnityShowCallback {
    fun notifyShowComplete(placementId: String?) {
        if (placementId != null && ClassAvailability.isClassAvailable("com.unity3d.services.ads.operation.show.ShowModule")) {
            ShowModule.getInstance().onUnityAdsShowComplete(
                placementId,
                UnityAds.UnityAdsShowCompletionState.COMPLETED
            )
        }
    }
}
