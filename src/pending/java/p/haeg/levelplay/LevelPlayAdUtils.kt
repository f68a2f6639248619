/*
 * Reaches into LevelPlay and ironSource mediation objects to pull out bidding server data, ad info
 * and load status, and checks before most steps that the SDK class it needs is present. Remote
 * settings from the "lp" config section fill remoteConfig and sdkKey. loadAdapter picks the
 * per-format BiddingConfig whose md values steer each NetworkDecisionBuilder lookup, so
 * refreshAdapter should run before lookups; until then those arguments fall back to null, 0 or 5.
 * createDefaultAdapter builds an adapter from remoteConfig and caches it in cachedAdapterBase, and
 * wrapAdIfNeeded hands that adapter out in place of the ad for non-ironSource SDKs.
 */
package p.haeg.levelplay

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import org.json.JSONObject
import java.lang.ref.WeakReference

internal object LevelPlayAdUtils {

    private const val LP_NETWORK_NAME = "lp"
    private const val LEVELPLAY_AD_INFO_CLASS_NAME = "com.unity3d.mediation.LevelPlayAdInfo"
    private const val LEVELPLAY_INTERSTITIAL_AD_CLASS_NAME =
        "com.unity3d.mediation.interstitial.LevelPlayInterstitialAd"
    private const val IRONSOURCE_AD_INFO_CLASS_NAME = "com.ironsource.mediationsdk.impressionData.ImpressionData"
    private const val IRONSOURCE_AD_DATA_CLASS_NAME = "com.ironsource.mediationsdk.adunit.adapter.utility.AdData"
    private const val IRONSOURCE_BASE_WRAPPER_CLASS_NAME = "com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper"

    // Check if LevelPlay version meets minimum requirements (8.8.0)
    private val levelPlayVersionSupported: Boolean by lazy {
        val currentVersion =
            SdkVersionProvider.instance.getVersion(AdSdk.LEVELPLAY)
        val minimumVersion = "8.8.0"
        AppUtils.instance.compareVersions(currentVersion, minimumVersion) >= 0
    }


    /**
     * Holds the adapter built by createDefaultAdapter; while it is non-null it is returned without
     * rebuilding, and setCachedAdapter is what replaces it.
     */
    internal var cachedAdapterBase: Any? = null
    /**
     * The object under the "nst" key of this network's config entry; createDefaultAdapter reads
     * its "c" and "m" values.
     */
    internal var remoteConfig: JSONObject? = null
    /**
     * Starts non-empty, so getSdkKey reloads config only after loadRemoteConfig has stored an
     * empty value, which optString gives when the key is absent.
     */
    private var sdkKey: String = "a"
    /**
     * Set by loadAdapter; its md values tune the NetworkDecisionBuilder calls here, and while it
     * is null each call uses its fallback.
     */
    private var currentAdapter: BiddingConfig? = null


    /**
     * Resolves a WeakReference from the adapter interface through NetworkDecisionBuilder and
     * returns its referent, which is null when no reference was built or the referent was already
     * collected.
     */
    private fun getWeakAdRef(adapterBaseInterface: Any?): Any? {
        if (adapterBaseInterface == null) return null
        val weakRef = NetworkDecisionBuilder.build(
            NetworkDecisionType.LEVELPLAY_DATA_WEAK_REF,
            WeakReference::class.java,
            adapterBaseInterface,
            currentAdapter?.weakRefObj?.md ?: 0
        )
        return weakRef?.get()
    }


    /**
     * Gives null when the wrapper class is missing or adapterBase is not an AdapterBaseWrapper;
     * otherwise it follows adapterBaseInterface through getWeakAdRef.
     */
    internal fun unwrapAdapterBase(adapterBase: Any?): Any? {
        return SafeCall.call {
            if (!ClassAvailability.isClassAvailable(IRONSOURCE_BASE_WRAPPER_CLASS_NAME)) {
                return@call null
            }

            val adRef = ((adapterBase as? AdapterBaseWrapper)?.adapterBaseInterface)
            return@call getWeakAdRef(adRef)
        }
    }

    /**
     * Builds an AdData from adInfo using the legacy bidding md value and returns its serverData;
     * the final cast turns any non-String result into null.
     */
    internal fun getServerData(adInfo: Any?): String? {
        return SafeCall.call {

            if (adInfo == null || !ClassAvailability.isClassAvailable(
                    IRONSOURCE_AD_DATA_CLASS_NAME
                )
            ) {
                return@call null
            }

            val adData = NetworkDecisionBuilder.build(
                NetworkDecisionType.LEVELPLAY_AD_DATA,
                AdData::class.java,
                adInfo,
                currentAdapter?.legacyBiddingDataObj?.md
            )

            adData?.serverData
        } as? String
    }


    private fun getLevelPlayAdInfo(obj: Any?): LevelPlayAdInfo? {
        return if (obj != null && ClassAvailability.isClassAvailable(
                LEVELPLAY_AD_INFO_CLASS_NAME
            )
        ) {
            NetworkDecisionBuilder.build(
                NetworkDecisionType.LEVELPLAY_INFO,
                LevelPlayAdInfo::class.java,
                obj,
                currentAdapter?.biddingInfoObj?.md
            )
        } else null
    }

    /**
     * Turns a "key: value, key: value" string into JSON. Splitting on ", " stops at six parts, so
     * the sixth part keeps any later pairs and, split only at its first ": ", carries them in its
     * value. For "a: 1, b: 2, c" the result is {"a":"1","b":"2"}, because the part "c" has no ": "
     * and is dropped. A repeated key keeps its last value, and every value stays a string.
     */
    internal fun parseAdInfoString(adInfoString: String?): JSONObject? {
        if (adInfoString.isNullOrEmpty()) return null

        return try {
            val keyValuePairs = adInfoString
                .split(", ", limit = 6) // Split into main parts
                .mapNotNull { part ->
                    part.split(": ", limit = 2) // Split into key-value
                        .takeIf { it.size == 2 }
                        ?.let { it[0].trim() to it[1].trim() }
                }
                .toMap()

            JSONObject(keyValuePairs)

        } catch (e: Exception) {
            ExceptionLogger.log(e)
            null
        }
    }


    /**
     * Follows section "lp", then "v", then the entry named by the ironSource network key; if any
     * level is missing, sdkKey and remoteConfig keep their previous values.
     */
    internal fun loadRemoteConfig() {
        val key =
            AdapterRegistry.getInstance().getNetworkKey(AdSdk.IRONSOURCE)

        StateFactory.instance.getConfig()
            .getSection(LP_NETWORK_NAME).optJSONObject("v")?.optJSONObject(key)?.let {
                sdkKey = it.optString("exm")
                remoteConfig = it.optJSONObject("nst")
            }
    }

    /**
     * True only when the LevelPlayAdInfo built from adInfo has an instance name containing
     * "bidding" in any letter case; a null result counts as false.
     */
    internal fun isBiddingAd(adInfo: Any?): Boolean {
        return SafeCall.call {
            getLevelPlayAdInfo(adInfo)?.instanceName?.contains(
                "bidding", ignoreCase = true
            ) == true
        } as? Boolean ?: false
    }

    /**
     * Returns server data only for bidding ads, after checking that adInfo is non-null and the
     * AdData class is present; the search itself is in findServerDataFor.
     */
    internal fun getServerDataFor(
        adInfo: Any?,
        identification: String,
        isCorrectAdData: (String?) -> Boolean
    ): String? {
        return SafeCall.call {
            if (adInfo == null) {
                null
            } else if (!ClassAvailability.isClassAvailable(IRONSOURCE_AD_DATA_CLASS_NAME)) {
                null
            } else {
                if (isBiddingAd(adInfo)) {
                    findServerDataFor(adInfo, identification, isCorrectAdData)
                } else {
                    null
                }
            }
        } as? String
    }


    /**
     * Returns getServerData for adInfo only after hasBiddingInstance confirms a matching bidding
     * instance.
     */
    internal fun getInstanceIdentifier(
        adInfo: Any?,
        instanceId: String?
    ): String? {
        return SafeCall.call {
            if (!hasBiddingInstance(adInfo, instanceId)) {
                null
            } else {
                getServerData(adInfo)
            }
        } as? String
    }


    /**
     * Collects the ImpressionData objects reachable from adInfo and looks for one with the same
     * instanceId whose instanceName contains "bidding"; a null adInfo or instanceId gives false
     * without searching.
     */
    internal fun hasBiddingInstance(adInfo: Any?, instanceId: String?): Boolean {
        return SafeCall.call {
            if (adInfo == null || instanceId == null) {
                false
            } else if (!ClassAvailability.isClassAvailable(IRONSOURCE_AD_INFO_CLASS_NAME)) {
                false
            } else {
                NetworkDecisionBuilder.collectAll(
                    ImpressionData::class.java,
                    adInfo,
                    currentAdapter?.legacyBiddingInfoObj?.md ?: 5
                ).any {
                    it.instanceId == instanceId && it.instanceName.contains(
                        "bidding", ignoreCase = true
                    )
                }
            }
        } as? Boolean ?: false
    }

    private fun findServerDataFor(
        adInfo: Any?,
        identification: String,
        isCorrectAdData: (String?) -> Boolean
    ): String? {
        return SafeCall.call {
            if (adInfo == null) {
                return@call null
            }

            val adData = NetworkDecisionBuilder.build(
                NetworkDecisionType.LEVELPLAY_AD_DATA,
                AdData::class.java,
                adInfo,
                currentAdapter?.biddingDataObj?.md
            )

            // The first AdData is accepted when the predicate approves the String stored under
            // identification in its configuration. Otherwise the AdData objects collected from
            // adInfo are searched, and the first approved one supplies serverData; if none passes,
            // the result is null.
            if (isCorrectAdData(adData?.configuration?.get(identification) as? String)) {
                adData?.serverData
            } else {
                NetworkDecisionBuilder.collectAll(
                    AdData::class.java,
                    adInfo,
                    10
                ).find {
                    isCorrectAdData(it?.configuration?.get(identification) as? String)
                }?.serverData
            }
        } as? String
    }

    /**
     * The toString of adInfo must be JSON text, since the JSONObject constructor throws on
     * anything else; a null adInfo gives null.
     */
    fun toJsonObject(adInfo: AdInfo?): JSONObject? {
        return adInfo?.toString()?.let { JSONObject(it) }
    }

    /**
     * Unwraps the adapter, then scans the declared fields of its superclass, last declared first,
     * making each accessible and comparing its string form with the loaded-successfully text. Any
     * match gives true, and a missing adapter gives false.
     */
    fun isLoadedSuccessfully(adapterBase: Any?): Boolean {
        return SafeCall.call {
            unwrapAdapterBase(adapterBase)?.let { adapter ->
                adapter::class.java.superclass?.declaredFields?.reversed()?.find {
                    it.isAccessible = true
                    it.get(adapter).toString()
                        .equals(
                            "AdInstancePerformance(performance=LoadedSuccessfully)",
                            ignoreCase = true
                        )
                }
            } != null
        } as? Boolean ?: false
    }

    /**
     * The && short-circuits, so the type check runs only when the LevelPlay interstitial class is
     * present.
     */
    fun isLevelPlayInterstitial(ad: Any?): Boolean {
        return ClassAvailability.isClassAvailable(LEVELPLAY_INTERSTITIAL_AD_CLASS_NAME)
                && ad is LevelPlayInterstitialAd
    }

    /**
     * Unlike toJsonObject, parses the key-value text form through parseAdInfoString instead of
     * expecting JSON.
     */
    fun levelPlayInfoToJson(adInfo: LevelPlayAdInfo?): JSONObject? {
        return adInfo?.toString()?.let { parseAdInfoString(it) }
    }

    /**
     * Check if version is supported
     */
    internal fun isLevelPlayVersionSupported(): Boolean {
        return levelPlayVersionSupported
    }

    fun createDefaultAdapter(): Any? {
        if (cachedAdapterBase != null) {
            return cachedAdapterBase
        }

        // Loads config on demand when remoteConfig is null, then needs both "c" and "m" to be
        // non-empty, with the adapter resolved under the com.ironsource.mediationsdk package. A
        // null result from createAdapter is stored as well, which leaves the cache empty, so the
        // next call tries again.
        return SafeCall.call {
            if (remoteConfig == null) {
                reloadConfig(LevelPlayAdUtils)
            }
            val adapter = remoteConfig?.optString("c")
            val manager = remoteConfig?.optString("m")

            if (adapter.isNullOrEmpty() || manager.isNullOrEmpty()) {
                return@call null
            }

            val adapterBase = ResultUtils.createAdapter(
                "com.ironsource.mediationsdk",
                adapter,
                manager
            )

            setCachedAdapter(adapterBase)
            cachedAdapterBase

        }
    }

    fun reloadConfig(levelPlayAdUtils: LevelPlayAdUtils) {
        levelPlayAdUtils.loadRemoteConfig()
    }

    fun setCachedAdapter(adapterBase: Any?) {
        this.cachedAdapterBase = adapterBase
    }

    /**
     * Picks the per-format LevelPlay entry; anything that is not a BiddingConfig leaves
     * currentAdapter null.
     */
    fun loadAdapter(formatType: AdFormat) {
        currentAdapter = AdapterRegistry.getInstance()
            .getAdapter(AdSdk.LEVELPLAY, formatType) as? BiddingConfig
    }

    /**
     * Returns the default adapter in place of the ad object if needed
     * @param ad The original ad object
     * @param adSdk The ad SDK type
     * @return Either the original ad or the default adapter
     */
    fun wrapAdIfNeeded(ad: Any?, adSdk: AdSdk): Any? {
        // For any SDK other than IRONSOURCE on a supported version, the ad is replaced by the
        // default adapter, which may be null; otherwise the ad is returned unchanged.
        return if (adSdk != AdSdk.IRONSOURCE && isLevelPlayVersionSupported()) {
            createDefaultAdapter()
        } else {
            ad
        }
    }

    fun refreshAdapter(formatType: AdFormat) {
        // Adapter first, then config, so both are current for the given format.
        loadAdapter(formatType)
        loadRemoteConfig()
    }

    /**
     * If sdkKey is empty, config is reloaded once and whatever sdkKey then holds is returned,
     * possibly still empty.
     */
    fun getSdkKey() = sdkKey.ifEmpty {
        loadRemoteConfig()
        sdkKey
    }

}
