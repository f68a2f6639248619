/*
 * Finds the object that carries rewarded revenue data for a session, depending on which mediation
 * SDK served it. For Google, MAX, AdMost and Gravite it looks up a Pangle PAGRewardedAd with a key
 * from the registered Pangle source. For LevelPlay and ironSource it walks adapter objects by
 * reflection to a rewarded listener. Any other SDK gets the ad view.
 */
package p.haeg.levelplay

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.ironsource.mediationsdk.AbstractAdapter
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter

internal class RewardedRevenueExtractor(
    private val adNetworkParams: AdNetworkParams
): BaseAdNetwork() {

    override fun getAdNetworkParams() = adNetworkParams

    override fun getTimeoutValue(): Nothing? {
        return null
    }

    override fun resolveSdkValue(): Any? {
        return when (adNetworkParams.adSession.sdk) {
            AdSdk.ADMOB, AdSdk.GAM, AdSdk.MAX, AdSdk.ADMOST, AdSdk.GRAVITE -> {
                // AdMob, GAM, MAX, AdMost or Gravite (using Pangle's SDK)
                getPangleRewardedAd()
            }
            AdSdk.LEVELPLAY, AdSdk.IRONSOURCE -> getLevelPlayRewardedListeners()
            else -> adNetworkParams.adView
        }
    }

    override fun createHandle(): RewardedNetworkHandle {
        return RewardedNetworkHandle(adNetworkParams)
    }

    /**
     * Both ironSource classes must be present before their types are referenced below; otherwise
     * the result is null.
     */
    private fun getLevelPlayRewardedListeners(): Any? {
        if (!ClassAvailability.isClassAvailable("com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter")
            || !ClassAvailability.isClassAvailable("com.ironsource.mediationsdk.AbstractAdapter")) return null

        val baseAdAdapter: Any? = LevelPlayAdUtils.createDefaultAdapter()

        // A null at this step, or any later one, ends the walk with null.
        val abstractAdapter =
            NetworkDecisionBuilder.build(
                baseAdAdapter,
                "Pangle",
                0,
            )?.value() ?: return null

        val mSlotIdToRewardedVideoListener: Any? = getSlotListenerValues(
            abstractAdapter,
            "mSlotIdToRewardedVideoListener"
        )

        // First listener map → weakly held adapter → BaseAdAdapter → AbstractAdapter → second
        // listener map, whose first value is returned.
        return mSlotIdToRewardedVideoListener?.let { rewardedListeners ->
            val weakAdapterRef = LevelPlayAdUtils.getWeakAdRef(rewardedListeners)

            val adapter = NetworkDecisionBuilder.build(
                BaseAdAdapter::class.java,
                weakAdapterRef,
                0
            ) ?: return null

            val abstractAdapter2 =
                NetworkDecisionBuilder.build(AbstractAdapter::class.java, adapter, 0) ?: return null

            getSlotListenerValues(
                abstractAdapter2,
                "mSlotIdToRewardedVideoAdListener"
            )
        }
    }

    /**
     * Reads the named Map field by reflection and returns one of its values; a missing field or an
     * empty map gives null.
     */
    private fun getSlotListenerValues(abstractAdapter: AbstractAdapter, propertyName: String): Any? {
        val mapValue = ReflectUtils.getFieldValue(
            abstractAdapter,
            propertyName,
            Map::class.java
        )

        // With several entries, which value comes first depends on the map's iteration order.
        return mapValue?.values?.firstOrNull()
    }

    private fun getPangleRewardedAd(): Any? {

        // Keeps PAGRewardedAd::class from being referenced when Pangle is not on the classpath.
        if (!ClassAvailability.isClassAvailable("com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd")
        ) {
            return null
        }

        // The cast is unchecked, so a PangleRewardedSource must be registered for PANGLE and
        // REWARDED.
        val obj = AdRegistry.getInstance()
            .find(AdSdk.PANGLE, AdFormat.REWARDED) as PangleRewardedSource

        val type: NetworkDecisionType
        val md: Int

        // MAX sessions use the MAX config key and decision type, and every other SDK in this
        // branch uses the Google ones; a null md throws here.
        if (adNetworkParams.adSession.sdk == AdSdk.MAX) {
            md = obj.maxConfig().md!!.toInt()
            type = NetworkDecisionType.PANGLE_MAX_OBJECT
        } else {
            type = NetworkDecisionType.PANGLE_GOOGLE_OBJECT
            md = obj.googleConfig().md!!.toInt()
        }

        return NetworkDecisionBuilder.build(
            decisionType = type,
            dataStructure = PAGRewardedAd::class.java,
            dataInstance = adNetworkParams.adView,
            reflectionId = md
        )
    }

}
