/*
 * Helpers for AppLovin MAX ads: reading waterfall data, building revenue JSON, checking the SDK
 * version and reaching into ad objects by reflection. Configuration from SdkCore is read lazily
 * into two cached fields, which injectFullscreenEnum then uses to overwrite a field of a
 * MaxFullscreenAdImpl found under a root object. Adapter response parameters are found through
 * NetworkDecisionBuilder.findInstance within a search depth and read for the bid response or the
 * is_native flag. Waterfall lookups match a response by network name or by a loaded state.
 */
package p.haeg.levelplay

import android.os.Bundle
import android.text.TextUtils
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxNetworkResponseInfo
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.mediation.ads.MaxAdView
import org.json.JSONObject
import java.util.Locale

object MaxAdHelper {

    /**
     * Both stay empty until loadFullscreenConfig finds the config path; a non-null enum constant
     * marks the config as loaded.
     */
    private var adImplFieldName = ""
    private var fullscreenEnumConstant: Any? = null

    /**
     * Walks the "mm" section through "v", the MAX config key and "es"; any missing step returns
     * quietly and leaves the cache empty, so the next call tries again. The constant is the first
     * enum value of the nested MaxFullscreenAdImpl class named by "c".
     */
    fun loadFullscreenConfig() {
        if (fullscreenEnumConstant == null) {
            val configKey = SdkConfigRepository.getInstance().getConfigKey(AdSdk.MAX)
            val modulesConfigObject = SdkCore.instance.getConfiguration().getSection("mm")
            val versionConfigObject = modulesConfigObject.optJSONObject("v") ?: return
            val networkConfig = versionConfigObject.optJSONObject(configKey) ?: return
            val fullscreenAdObject = networkConfig.optJSONObject("es") ?: return
            adImplFieldName = fullscreenAdObject.optString("p", "")
            try {
                fullscreenEnumConstant =
                    Class.forName(
                        "com.applovin.impl.mediation.ads.MaxFullscreenAdImpl$" + fullscreenAdObject.optString(
                            "c",
                            ""
                        )
                    ).enumConstants[0]
            } catch (e: Exception) {
                ExceptionLogger.log(e)
            }
        }
    }

    fun getAdapterClassName(ad: MaxAd): String {
        val waterfall = ad.waterfall
        val responses = waterfall?.networkResponses
        responses?.forEach { response ->
            val credentials = response.credentials
            val mediatedNetwork = response.mediatedNetwork

            // The first response that matches the ad's network name or is loaded is used; its
            // adapter class name falls back to the adapter_class credential, then to the APPLOVIN
            // name.
            if ((mediatedNetwork.name == ad.networkName) || response.adLoadState == MaxNetworkResponseInfo.AdLoadState.AD_LOADED) {
                var adapterClassName = mediatedNetwork.adapterClassName
                if (adapterClassName.isNullOrEmpty()) {
                    adapterClassName = credentials?.getString("adapter_class") ?: AdSdk.APPLOVIN.getName()
                }
                return adapterClassName
            }
        }
        // With no waterfall or no match, the ad's network name is used, or the APPLOVIN name when
        // that is null.
        return ad.networkName ?: AdSdk.APPLOVIN.getName()
    }

    fun MaxAd?.toRevenueJson(): JSONObject? {
        val ad = this ?: return null
        return JSONObject().apply {
            put("revenue", ad.revenue)
            put("precision", ad.revenuePrecision)
            put("networkName", ad.networkName)
            put("networkPlacement", ad.networkPlacement)
            put("dspName", ad.dspName)
            put("dspId", ad.dspId)
            put("creativeId", ad.creativeId)
        }
    }

    /**
     * Searches to the default depth of 3; a null result from SafeRunner.run yields false.
     */
    fun Any?.isNativeAd(): Boolean = SafeRunner.run{
        val maxAdResponseParams = MaxAdHelper.findAdapterResponseParams(this)
        (MaxAdHelper.castResponseParams(maxAdResponseParams)?.serverParameters?.getBoolean("is_native") ?: false)
    }?: false

    fun Any.getAdViewListener(): Any? {
        return try {
            // Reads the MaxAdViewImpl field of the view by type, then its adListener field by
            // name; receivers that are not a MaxAdView, and reflection errors, return null.
            val getAdViewMaxAdView = this as? MaxAdView ?: return null
            val field = ReflectionUtils.findFieldByType(getAdViewMaxAdView::class.java, "MaxAdViewImpl")
            val adViewImpl = ReflectionUtils.getFieldValue(getAdViewMaxAdView, field) as MaxAdViewImpl?
            val adListener = adViewImpl?.let { impl ->
                val field2 = ReflectionUtils.findFieldByName(impl::class.java, "adListener")
                ReflectionUtils.getFieldValue(impl, field2)
            }
            adListener
        } catch (_: Exception) {
            null
        }
    }

    // Replaces the configured field of the fullscreen ad implementation with the configured enum constant.
    fun injectFullscreenEnum(rootObject: Any?, maxDepth: Int) {
        // Only runs when the MaxFullscreenAdImpl class is present and the config gave an enum
        // constant; an empty field name throws inside the try and is logged.
        if (ClassChecker.isClassAvailable("com.applovin.impl.mediation.ads.MaxFullscreenAdImpl")) {
            loadFullscreenConfig()
            val enumConstant = fullscreenEnumConstant
            if (enumConstant != null) {
                try {
                    val adImpl = NetworkDecisionBuilder.findInstance<MaxFullscreenAdImpl>(MaxFullscreenAdImpl::class.java, rootObject, maxDepth)

                        adImpl?.let {
                            val field = it.javaClass.getDeclaredField(adImplFieldName)
                            field.isAccessible = true
                            field.set(it, enumConstant)
                        }
                } catch (e: Exception) {
                    ExceptionLogger.log(e)
                }
            }
        }
    }

    fun MaxAd.getNetworkCredentials(): Bundle? {
        try {
            val waterfall = this.waterfall
            val networkResponses = waterfall?.networkResponses

            if (networkResponses != null) {
                for (adNetworkResponseInfo in networkResponses) {
                    // Uses the same match rule as getAdapterClassName but returns that response's
                    // credentials bundle, which may itself be null; errors are swallowed.
                    if (adNetworkResponseInfo.mediatedNetwork.name == this.networkName || adNetworkResponseInfo.adLoadState == MaxNetworkResponseInfo.AdLoadState.AD_LOADED) {
                        return adNetworkResponseInfo.credentials
                    }
                }
            }
        } catch (_: Exception) {
        }
        return null
    }

    fun buildZoneKey(jsonAd: JSONObject): String {
        // Without a zone_id, the key is built from size and type: ad_size "BANNER" with ad_type
        // "Regular" gives "banner_regular".
        if (TextUtils.isEmpty(jsonAd.optString("zone_id"))) {
            return jsonAd.optString("ad_size", "").lowercase(Locale.US)
                .plus("_")
                .plus(
                    jsonAd.optString("ad_type", "").lowercase(Locale.US)
                )
        }
        return jsonAd.optString("zone_id")
    }

    fun Any?.getBidResponseFromAd(): String? {
        return SafeRunner.run {
            val maxAdResponseParams = findAdapterResponseParams(this)
            val bidResponse = MaxAdHelper.castResponseParams(maxAdResponseParams)?.bidResponse
            return@run bidResponse
        }
    }

    // The version is compared as a number with its dots removed.
    fun isVersionSupported(currentVersion: String?): Boolean {
        try {
            if (currentVersion != null) {
                // For example, "11.0.4" becomes 1104 and is rejected, while "12.0.0" becomes 1200
                // and passes; a null or non-numeric version counts as supported.
                val intVersion = currentVersion
                    .replace(".", "")
                    .toInt()
                if (intVersion < 1105) {
                    return false
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.log(e)
        }
        return true
    }

    private fun findAdapterResponseParams(ad: Any?, md: Int = 3): Any? {
        if (ad == null) return null
        // Without the adapter parameters class on the classpath, no search is made.
        if (!ClassChecker.isClassAvailable("com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters")) return null

        return NetworkDecisionBuilder.findInstance(
            NetworkDecisionType.APPLOVIN_ADAPTER_RESPONSE_PARAMS,
            MaxAdapterResponseParameters::class.java,
            ad,
            md
        )
    }

    private fun castResponseParams(params: Any?): MaxAdapterResponseParameters? {
        return if (params is MaxAdapterResponseParameters) params else null
    }

    fun Any?.getBidResponseForFormat(adFormat: AdFormat): String? {
        return SafeRunner.run {
            // The search depth comes from the mediator details of the APPLOVIN config for the
            // format rather than the default of 3; a config of another type throws inside
            // SafeRunner.run.
            val adapterConfig = (SdkConfigRepository.getInstance().getAdConfig(AdSdk.APPLOVIN, adFormat) as NetworkAdConfig)
            val md = adapterConfig.getMediatorDetails().md.toInt()
            val nativeResponseAds = findAdapterResponseParams(this, md)
            val bidResponse = MaxAdHelper.castResponseParams(nativeResponseAds)?.bidResponse
            return@run bidResponse
        }
    }

}
