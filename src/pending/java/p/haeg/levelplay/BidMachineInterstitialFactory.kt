/*
 * Builds the BidMachine interstitial handle. Without a registered BidMachineConfig for
 * interstitials, it returns the fallback at once. Otherwise it creates the adapter, points it
 * weakly at the ad and stores it on the params. It returns the normal handle only if the adapter
 * reports ready.
 */
package p.haeg.levelplay

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class BidMachineInterstitialFactory : AdNetworkFactoryBase {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkHandle {
        val adapterSpecificConfig = AdapterRegistry.getInstance()
            .getConfig(AdSdk.BID_MACHINE, AdFormat.INTERSTITIAL) as? BidMachineConfig
            ?: return BidMachineFallbackAdapter(adNetworkParams)

        val adapter = BidMachineInterstitialAdapter(AdFormat.INTERSTITIAL, adapterSpecificConfig)
        adapter.setAdReference(WeakReference(adNetworkParams.ad()))
        // Stored on the params even when the fallback handle is returned below.
        adNetworkParams.setAdViewHolder(adapter)

        return if (adapter.isReady()) BidMachineAdapter(adNetworkParams) else BidMachineFallbackAdapter(
            adNetworkParams
        )
    }
}
