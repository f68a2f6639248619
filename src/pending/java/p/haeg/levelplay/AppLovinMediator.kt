/*
 * Gives a mediation layer the AppLovin-side object for one ad, chosen by which mediator SDK is
 * serving it. For AdMob-style mediators that object is the AppLovin adapter or the AppLovin SDK
 * singleton. For ironSource or LevelPlay it is a listener reached through a chain of reflective
 * lookups. Otherwise it is the raw ad. readAdProperty is the step the chain repeats: find the
 * AppLovin object inside a value, read one of its map fields, and return that map's entry for this
 * ad unit id.
 */
package p.haeg.levelplay

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.MibeFen
import com.applovin.sdk.AppLovinSdk
import com.google.ads.mediation.applovin.AppLovinMediationAdapter
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter
import unnamed.k9a

class AppLovinMediator(private val adNetworkParams: AdNetworkParams) : BaseAdNetwork() {
    override fun getAdNetworkParams(): AdNetworkParams = adNetworkParams

    override fun buildAdView(): AdNetworkHandle = AppLovinHandleFactory().create(adNetworkParams)

    /**
     * Mediators outside both groups get adNetworkParams.ad back unchanged.
     */
    override fun getAdSdkInstance(): Any? = when (adNetworkParams.mediationParams.mediatorSdk) {
        AdSdk.ADMOB, AdSdk.GAM, AdSdk.ADMOST, AdSdk.GRAVITE -> getAppLovinInstance()
        AdSdk.IRONSOURCE, AdSdk.LEVELPLAY -> getIronSourceListener()
        else -> adNetworkParams.ad
    }

    override fun getNoView(): Nothing? = null

    /**
     * Reads the map field [propertyName] from the AppLovin object found inside [ad]
     * and returns its entry for this ad unit.
     */
    fun readAdProperty(ad: Any?, propertyName: String): Any? {
        // Returns null when ad is null, no AppLovin object is found, the field is absent or not a
        // Map, or the map holds no entry for this ad unit id.
        if (ad != null) {
            val map = NetworkDecisionBuilder.findNetworkObject(ad, "AppLovin", 0)
                ?.let { ReflectionUtils.getFieldValue(it.value, propertyName, Map::class.java) }
            if (map != null) {
                return map[adNetworkParams.mediationParams.adUnitId]
            }
        }
        return null
    }

    /**
     * The adapter is used only when the adapter name check passes and its class is present.
     * Otherwise the SDK singleton is used, which needs a non-null MibeFen context.
     */
    fun getAppLovinInstance(): Any? = if (k9a.w(adNetworkParams.adapterClassName, "AppLovinMediationAdapter", false) && ClassUtils.exists("com.google.ads.mediation.applovin.AppLovinMediationAdapter")) {
        NetworkDecisionBuilder.castAdapter(AppLovinMediationAdapter::class.java, adNetworkParams.ad, 7)
    } else if (ClassUtils.exists("com.applovin.sdk.AppLovinSdk") && MibeFen.getContext() != null) {
        AppLovinSdk.getInstance(MibeFen.getContext())
    } else {
        null
    }

    /**
     * Each step feeds the next, and any null step returns null at once: smash listener, then
     * BaseAdAdapter, then the AppLovin rewarded listener.
     */
    fun getIronSourceListener(): Any? {
        // Guarded by name so the BaseAdAdapter reference below is reached only when that class
        // check passes.
        if (!ClassUtils.exists("com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter")) return null
        val smashListener = readAdProperty(LevelPlayAdUtils.createDefaultAdapter(), "mZoneIdToRewardedVideoSmashListener")
            ?: return null
        val adapter = NetworkDecisionBuilder.castAdapter(BaseAdAdapter::class.java, LevelPlayAdUtils.getWeakAdRef(smashListener), 0)
            ?: return null
        return readAdProperty(adapter, "mZoneIdToAppLovinRewardedVideoListener")
    }
}
