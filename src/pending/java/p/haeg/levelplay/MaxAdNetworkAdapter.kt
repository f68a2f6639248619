/*
 * Returns the ad object for a network. When the mediation SDK is MAX, the stored ad is first
 * passed through MaxAdHelper.isNativeAd and written back into the params. Otherwise the stored ad
 * is returned unchanged. createAdapter builds a new adapter from the same params on each call.
 */
package p.haeg.levelplay

import com.mibefen.sdk.engine.AdSdk

class MaxAdNetworkAdapter(
    override val adNetworkParams: AdNetworkParams

) : BaseAdNetwork() {

    override fun resolveAd(): Any? {
        return when (adNetworkParams.getMediationParams().getAdSdk()) {
            AdSdk.MAX -> refreshAdapter()
            else -> adNetworkParams.getAd()
        }
    }

    override fun createAdapter(): AdNetworkAdapter = NetworkAdapterFactory().create(adNetworkParams)
    override fun getNullAd(): Nothing? = null


    // Stores the ad returned by MaxAdHelper back into the params and returns it
    private fun refreshAdapter(): Any? {
        adNetworkParams.setAd(
            MaxAdHelper.isNativeAd(
                adNetworkParams.getAd()
            )
        )
        return adNetworkParams.getAd()
    }

}
