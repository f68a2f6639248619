/*
 * Builds the adapter for an interstitial ad. It first creates a creative-id tracker: the mediated
 * kind when isMediated is set, otherwise a reflection-based one. The tracker is seeded with a weak
 * reference to the matching ad object and started.
 */
package p.haeg.levelplay

import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class AdNetworkFactory : AdNetworkFactoryBase {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkHandle {
        val adViewHolder: AdViewHolder<*> = if (adNetworkParams.isMediated) {
            MediatedCreativeIdTracker(HashCombiner.interstitialKeys(adNetworkParams)).also {
                it.updateCreativeId(WeakReference(adNetworkParams.mediatorAd))
            }
        } else {
            ReflectionCreativeIdTracker(
                keysData = HashCombiner.interstitialKeys(adNetworkParams),
                format = AdFormat.INTERSTITIAL,
                reflectionId = NetworkDecisionType.INTERSTITIAL_CREATIVE_ID,
                logTag = adNetworkParams.logTag
            ).also {
                it.updateCreativeId(WeakReference(adNetworkParams.ad))
            }
        }
        // The tracker is stored on the same params object that the returned DefaultAdapter is
        // built from.
        adNetworkParams.adViewHolder = adViewHolder
        adViewHolder.start()
        return DefaultAdapter(adNetworkParams)
    }

}
