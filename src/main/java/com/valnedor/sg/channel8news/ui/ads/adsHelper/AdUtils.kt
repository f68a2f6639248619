package com.valnedor.sg.channel8news.ui.ads.adsHelper

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.MibeFen
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding
import com.mibefen.sdk.engine.listeners.AHListener
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.content.model.enumclass.AdType
import com.valnedor.sg.channel8news.di.module.AppModule
import com.valnedor.sg.channel8news.ui.ads.addStringCustomTargeting
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.adomikSplitAdGroup
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.isTablet
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.addendum.AdViewUtils
import org.prebid.mobile.addendum.PbFindSizeError

object AdUtils {

    private const val KEY_AD_GROUP = "ad_group"
    private const val KEY_ME_ID_SEG = "meid_seg"
    private const val KEY_LOTAME_ID = "lotameid"
    private const val KEY_UID = "uid"
    private const val KEY_ME_ID = "meid"

    /**
     * Parses ad safety context string into key-value map.
     *
     * Format: "key1=value1&key2=value2"
     * - Entries without "=" or with "=" at the start are ignored
     * - Blank keys are skipped
     * - Supports "=" inside value since only the first "=" separates key and value
     */
    private fun getAdSafetyContext(adSafetyContext: String?): Map<String, String> {

        if (adSafetyContext.isNullOrBlank()) return emptyMap()

        return adSafetyContext
            .split("&")
            .mapNotNull { pair ->

                val index = pair.indexOf("=")
                // index is -1 when there is no "=" and 0 when "=" comes first. "a=b=c" gives "a"
                // to "b=c", and "x=" gives "x" to "".
                if (index <= 0) return@mapNotNull null

                val key = pair.substring(0, index)
                val value = pair.substring(index + 1)

                if (key.isBlank()) return@mapNotNull null

                // With duplicate keys, toMap keeps the last value: "k=1&k=2" gives k to "2".
                key to value
            }
            .toMap()
    }

    /**
     * Adds dynamic key-value into Bundle with type-safe conversion.
     *
     * Supported types:
     * - String
     * - Boolean
     * - Int
     * - Long
     * - Double
     * - Float
     * - Iterable (stored as ArrayList<String>)
     * - Others -> converted to String
     */
    private fun Bundle.putAny(key: String, value: Any?) {

        when (value) {

            // Null values add nothing, so the key is left absent.
            null -> Unit

            is String -> putString(key, value)

            is Boolean -> putBoolean(key, value)

            is Int -> putInt(key, value)

            is Long -> putLong(key, value)

            is Double -> putDouble(key, value)

            is Float -> putFloat(key, value)

            is Iterable<*> -> {
                val list = arrayListOf<String>()

                value.forEach {
                    // Null elements are dropped and the rest are stringified: [1, null, "x"]
                    // becomes ["1", "x"].
                    it?.toString()?.let(list::add)
                }

                putStringArrayList(key, list)
            }

            else -> putString(key, value.toString())
        }
    }

    /**
     * Creates Lotame bundle from custom params.
     *
     * Merges:
     * 1. Ad safety context
     * 2. Custom ad params
     * 3. Device identifiers
     */
    private fun getLotameBundle(customParamData: Map<String, Any?>?): Bundle {

        return getBundleForCustomLotame(customParamData)

    }


    /**
     * Converts screen width from dp to px.
     */
    private fun getScreenWidthPx(context: Context): Int {

        val widthDp = context.resources.configuration.screenWidthDp
        val density = context.resources.displayMetrics.density

        // The result is truncated, not rounded: 411 dp at density 2.625 is 1078.875, which gives
        // 1078 px.
        return (widthDp * density).toInt()
    }


    /**
     * Attaches MibeFen to the banner ad view.
     *
     * The Prebid banner ad unit is supplied to MibeFen
     * for in-app bidding.
     */
    fun attachMibeFen(
        adView: AdManagerAdView,
        bannerAdUnit: BannerAdUnit?,
        ahListener: AHListener
    ) {

        // The lifecycle is null when the view has no lifecycle owner in its tree yet.
        MibeFen.addBannerView(
            AdSdk.GAM, // SDK type
            adView, // banner view
            adView.findViewTreeLifecycleOwner()?.lifecycle, // lifecycle
            object : InAppBidding {

                // Only Prebid is supplied for in-app bidding. Amazon and Nimbus always return
                // null.
                override fun getAmazonObject(
                    adFormat: AdFormat,
                    mediationAdUnitId: String
                ): Void? = null

                override fun getNimbusObject(
                    adFormat: AdFormat,
                    mediationAdUnitId: String
                ): Void? = null

                override fun getPrebidObject(
                    adFormat: AdFormat,
                    mediationAdUnitId: String
                ): BannerAdUnit? = bannerAdUnit
            },
            ahListener // listener
        )
    }

    /**
     * Builds GAM ad request with:
     *
     * - Lotame audience targeting
     * - Split ad group
     * - Publisher provided ID
     */
    fun createRequest(
        context: Context,
        adContent: AdContent
    ): AdManagerAdRequest {

        // The same bundle feeds both the string custom targeting and the AdMob network extras.
        val bundle: Bundle = getLotameBundle(adContent.customParam)

        // A missing "uid" preference gives an empty publisher provided ID.
        val builder = AdManagerAdRequest.Builder()

        // Publisher provided ID
        builder.setPublisherProvidedId(
            AppModule.provideSharedPreferenceUtils(context).getString("uid") ?: ""
        )

        // Custom targeting
        builder.addCustomTargeting(
            KEY_AD_GROUP,
            listOf(adomikSplitAdGroup())
        )

        // String-only targeting, then Lotame network extras
        return builder.addStringCustomTargeting(bundle)
            .addNetworkExtrasBundle(
                AdMobAdapter::class.java,
                bundle
            )
            .build()
    }

    /**
     * Creates Bundle containing Lotame and ad targeting info.
     *
     * Data sources:
     * - Ad safety context
     * - Custom ad params
     * - SharedPreferences identifiers
     */
    fun getBundleForCustomLotame(
        customParamData: Map<String, Any?>?
    ): Bundle {

        val bundle = Bundle()

        // Merge ad params into key-value map
        val lotameData = buildMap<String, Any> {

            // From ad safety context
            getAdSafetyContext(SharedPreferenceUtils.getString("adSafetyContext", ""))
                .forEach { (key, value) ->

                    if (value != null) {
                        put(key, value)
                    }
                }

            // From custom ad params
            customParamData?.forEach { (key, value) ->

                if (value != null) {
                    // Custom params are put after the ad safety context, so a custom param with
                    // the same key replaces it.
                    put(key, value)
                }
            }
        }

        // Lotame strings
        bundle.putString(KEY_LOTAME_ID, SharedPreferenceUtils.getString("LOTAME_ABBR"))

        bundle.putString(KEY_UID, SharedPreferenceUtils.getString("lotame_id"))

        bundle.putString(KEY_ME_ID, SharedPreferenceUtils.getString("uid"))

        // These fixed keys are written before the dynamic params, so a dynamic entry named
        // lotameid, uid, meid or meid_seg overwrites them.
        bundle.putString(KEY_ME_ID_SEG, SharedPreferenceUtils.getString("MEID_SEG"))
        // Dynamic params
        lotameData.forEach { (key, value) ->
            bundle.putAny(key, value)
        }

        return bundle
    }

    /**
     * Attempts to match Prebid creative size
     * against GAM ad view.
     *
     * On success:
     * - Updates ad sizes and invokes onSuccess
     * On failure:
     * - Invokes onFailure
     */
    fun handlePrebidCreative(
        adView: AdManagerAdView,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {

        AdViewUtils.findPrebidCreativeSize(
            adView,
            object : AdViewUtils.PbFindSizeListener {

                override fun success(width: Int, height: Int) {

                    // The view is narrowed to the single matched creative size before onSuccess
                    // runs.
                    adView.setAdSizes(
                        AdSize(width, height)
                    )

                    onSuccess()
                }

                override fun failure(error: PbFindSizeError) {
                    onFailure()
                }
            }
        )
    }

    /**
     * Resolves ad sizes from:
     *
     * 1. Sizes configured on the ad content (highest priority)
     * 2. AdType-based fallback
     * 3. Default sizes
     */
    fun resolveAdSizes(
        context: Context,
        adContent: AdContent
    ): Array<AdSize> {

        val sizes = mutableListOf<AdSize>()

        // Parse sizes configured on the ad content
        val parsed = adContent
            .sizes
            ?.takeIf { it.isNotBlank() }
            ?.let { AppDBConverter.stringToNestedIntList(it) }

        // Entries with fewer than two numbers or a non-positive side are skipped, and extra
        // numbers are ignored. [[300,250],[0,50],[728]] yields only 300x250.
        parsed?.forEach { s ->
            val w = s.getOrNull(0) ?: return@forEach
            val h = s.getOrNull(1) ?: return@forEach
            if (w <= 0 || h <= 0) return@forEach

            sizes.add(AdSize(w, h))
        }

        // Fallback if no valid sizes were configured
        if (sizes.isEmpty()) {

            val fallback = when (adContent.adType) {

                AdType.IMU_AD_2 ->
                    listOf(
                        AdSize.MEDIUM_RECTANGLE,
                        AdSize(300, 600)
                    )


                AdType.GAMES_BANNER_AD -> {

                    val screenWidthPx = getScreenWidthPx(context)

                    val margin =
                        context.resources.getDimensionPixelSize(R.dimen.ad_tablet_horizontal_padding)

                    val leaderboardReserved =
                        context.resources.getDimensionPixelSize(R.dimen.ad_tablet_leaderboard_reserved_width)

                    val tablet = context.isTablet()
                    val landscape = context.isLandscape()

                    // The margin on both sides is subtracted from the screen width. With margin 24
                    // and reserved 800, a 768 px screen gives 720 < 800, so it does not get 728x90.
                    val canFitLeaderboard =
                        screenWidthPx - margin * 2 >= leaderboardReserved

                    when {
                        // Large screens
                        tablet && canFitLeaderboard ->
                            listOf(AdSize(728, 90))
                        // Portrait tablets that cannot fit the leaderboard get 320x100. Phones and
                        // narrow landscape tablets get 320x50.
                        tablet && !landscape ->
                            listOf(AdSize(320, 100))
                        else ->
                            listOf(AdSize(320, 50))
                    }
                }

                else ->
                    listOf(
                        AdSize(320, 50),
                        AdSize(320, 100),
                        AdSize.MEDIUM_RECTANGLE,
                        AdSize(300, 600)
                    )
            }

            sizes.addAll(fallback)
        }

        // Never empty, because every fallback branch supplies at least one size.
        return sizes.toTypedArray()
    }
}
