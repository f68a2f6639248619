/*
 * Resolves which ad data belongs to the params' ad, according to the mediation SDK, and records it
 * on the params. MAX reads the bid response from the ad. IronSource and LevelPlay read either the
 * interstitial's zoneId server data or an instance identifier. Every lookup sets the found flag
 * and the data together: true with the value, or false with null.
 */
package p.haeg.levelplay

import com.mibefen.sdk.engine.AdSdk

class ZoneIdResolver(private val adNetworkParams: AdNetworkParams) : BaseAdNetwork() {

    private var resolver: ZoneResolver? = DefaultZoneResolver()

    /**
     * Runs after resolver is set, since property initialisers and init blocks execute in
     * declaration order.
     */
    init {
        setup()
    }

    fun isCorrectAdData(adDataIdentification: String): Boolean {
        // Matches the primary or secondary ad unit ID; with IDs A and B, key B is correct and C is
        // not.
        return adDataIdentification == getParams().adDetails().adUnitId() || adDataIdentification == getParams().adDetails().secondaryAdUnitId()
    }

    override fun resolveAdData(): Any? {
        return when (getParams().adDetails().mediationSdk()) {
            AdSdk.MAX -> resolveMax()
            AdSdk.IRONSOURCE, AdSdk.LEVELPLAY -> resolveIronSource()
            else -> getParams().ad()
        }
    }

    override fun createResult(): AdNetworkHandle? {
        return resolver?.createHandle(getParams())
    }

    override fun createNoResult(): AdNetworkHandle? {
        return null
    }

    override fun getParams(): AdNetworkParams {
        return adNetworkParams
    }

    private fun resolveMax(): Any? {
        MaxAdHelper.getBidResponseFromAd(getParams().ad())?.let {
            getParams().setAdDataFound(true)
            getParams().setAdData(it)
        } ?: run {
            getParams().setAdDataFound(false)
            getParams().setAdData(null)
        }
        return getParams().ad()
    }

    private fun resolveIronSource(): Any? {
        return if (LevelPlayAdUtils.isLevelPlayInterstitial(getParams().ad())) resolveZoneId()
        else resolveCode()
    }

    private fun resolveZoneId(): Any? = SafeCall.run {
        // The matcher accepts server data only for keys that equal one of the ad unit IDs.
        LevelPlayAdUtils.getServerDataFor(getParams().ad(), "zoneId", AdDataMatcher(this))?.let {
            getParams().setAdDataFound(true)
            getParams().setAdData(it)
        } ?: run {
            getParams().setAdDataFound(false)
            getParams().setAdData(null)
        }
        // The block's own result is null, so these branches record data on the params rather than
        // return it.
        null
    }

    private fun resolveCode(): Any? = SafeCall.run {
        LevelPlayAdUtils.getInstanceIdentifier(getParams().ad(), getParams().adDetails().adUnitId())?.let {
            getParams().setAdDataFound(true)
            getParams().setAdData(it)
        } ?: run {
            getParams().setAdDataFound(false)
            getParams().setAdData(null)
        }
        null
    }

    override fun release() {
        // Cleared first, so createResult returns null after release.
        resolver = null
        super.release()
    }
}
