/*
 * Resolves a Vungle BaseAd from an ad object through NetworkDecisionBuilder, with the reflection
 * key taken from the registered Vungle adapter for the given format.
 */
package p.haeg.levelplay

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.vungle.ads.BaseAd

internal object VungleAdResolver {
    fun createBaseAd(ad: Any?, adFormat: AdFormat, reflectionId: NetworkDecisionType): BaseAd? {
        // Returns null without touching BaseAd when the Vungle SDK class is absent; a missing
        // adapter, details or md falls back to key 0.
        return if (ClassAvailability.isClassAvailable("com.vungle.ads.BaseAd")) {
            NetworkDecisionBuilder.build(
                decisionType = reflectionId,
                dataStructure = BaseAd::class.java,
                dataInstance = ad,
                reflectionId = getVungleAdapter(adFormat)?.details?.md ?: 0
            )
        } else null
    }

    private fun getVungleAdapter(adFormat: AdFormat): VungleAdapter? {
        // The safe cast yields null when nothing, or something else, is registered.
        return AdRegistry.getInstance().find(AdSdk.VUNGLE, adFormat) as? VungleAdapter
    }
}
