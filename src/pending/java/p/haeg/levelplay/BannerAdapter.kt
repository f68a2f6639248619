/*
 * Supplies banner ad data and handles for one set of ad network params. For MAX, AdMob and GAM
 * mediation, the banner object is pulled out of the mediated ad through AdObjectExtractor. Any
 * other mediation SDK gets the raw ad. A result handle comes from BannerHandleBuilder, and the
 * no-result case yields null.
 */
package p.haeg.levelplay

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class BannerAdapter(private val adNetworkParams: AdNetworkParams) : BaseAdNetwork() {

    override fun resolveAdData(): Any? {
        return when (adNetworkParams.adDetails().mediationSdk()) {
            AdSdk.MAX, AdSdk.ADMOB, AdSdk.GAM -> {
                AdObjectExtractor.extract(
                    adNetworkParams.ad(), AdFormat.BANNER,
                    ReflectionKey.VUNGLE_BANNER_OBJECT
                )
            }

            else -> {
                adNetworkParams.ad()
            }
        }
    }

    override fun createResult(): AdNetworkHandle? {
        return BannerHandleBuilder().createAdapter(adNetworkParams)
    }

    override fun createNoResult(): AdNetworkHandle? {
        return null
    }

    override fun getParams(): AdNetworkParams {
        return adNetworkParams
    }
}
