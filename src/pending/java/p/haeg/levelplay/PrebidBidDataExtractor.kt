/*
 * Reads the winning bid from a Prebid banner view, interstitial ad unit or rewarded ad unit and
 * stores its ad markup and creative id, but only while the creative type is still unknown.
 */
package p.haeg.levelplay

import java.lang.ref.WeakReference
import org.prebid.mobile.api.rendering.BannerView
import org.prebid.mobile.api.rendering.InterstitialAdUnit
import org.prebid.mobile.api.rendering.RewardedAdUnit

class PrebidBidDataExtractor(adNetworkParams: AdNetworkParams) : BidDataExtractorBase(adNetworkParams) {

    override fun processAdView(adView: WeakReference<Any>) {
        // Any exception during the lookup is caught and ignored, so a failure part way through
        // leaves any fields already set in place.
        try {
            if (creativeType() == CreativeType.UNKNOWN) {
                if (adView.get() != null) {
                    // Any other object type yields no bid, and nothing is stored.
                    val bid = when (val any = adView.get()) {
                        is BannerView -> {
                            any.bidResponse?.winningBid
                        }
                        is InterstitialAdUnit -> {
                            any.bidResponse?.winningBid
                        }
                        is RewardedAdUnit -> {
                            any.bidResponse?.winningBid
                        }
                        else -> null
                    }

                    if (bid != null) {
                        val adm = bid.adm
                        // Markup is stored before the creative id, so a failure between the two
                        // steps leaves only the markup set.
                        setAdMarkup(adm)
                        val crid = bid.crid
                        setCreativeId(crid)
                    }

                }
            }
        } catch (e: Exception) {
        }
    }


}
