/*
 * Builds a bidder adapter only when the params have a bidder config and an ad view can be located.
 * Before the adapter is created, new bidder data is attached to the params and given the view
 * through a weak reference.
 */
package p.haeg.levelplay

import java.lang.ref.WeakReference

class BidderAdapterFactory(private val bidderUuid: String): BidderFactory  {

    override fun provideAdapter(adNetworkParams: AdNetworkParams): BidderAdapter? {
        if (adNetworkParams.bidderConfig() == null) {
            return null
        }
        val view = AdViewLocator.locate(adNetworkParams) ?: return null

        val mediatorData = BidderAdData(
            adNetworkParams, bidderUuid
        )
        adNetworkParams.setBidderData(mediatorData)
        mediatorData.processAdView(WeakReference(view))
        return BidderAdapterImpl(adNetworkParams)
    }

}
