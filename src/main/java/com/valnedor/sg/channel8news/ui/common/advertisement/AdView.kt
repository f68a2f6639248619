/*
 * Abstract ConstraintLayout base for banner ad views that builds Google Ad Manager requests and
 * wires optional extra bidding. One Bundle is assembled from fixed shared preference values, the
 * parsed "adSafetyContext" preference and caller params. It is then used as both string custom
 * targeting and AdMob network extras. addMibeFen can register a banner together with a Prebid
 * BannerAdUnit. loadAdsPrebidCreative resizes the view to the Prebid creative's size. Subclasses
 * supply pause and resume.
 */
package com.valnedor.sg.channel8news.ui.common.advertisement

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.valnedor.sg.channel8news.di.module.AppModule
import com.valnedor.sg.channel8news.ui.ads.addStringCustomTargeting
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.replaceSpecialsWithUnderscore
import com.valnedor.sg.channel8news.utils.setVisibility
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.addendum.AdViewUtils
import org.prebid.mobile.addendum.PbFindSizeError

abstract class AdView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Parses "key1=value1&key2=value2" into a map.
    private fun getAdSafetyContext(adSaftyContext: String?) : Map<String, String> =
        adSaftyContext?.takeIf { it.isNotEmpty() }?.let {
            // Duplicate keys keep the last pair, and "a=b=c" keeps only "b". A pair without "="
            // is skipped.
            it.split("&")
                .filter { it.contains("=") }
                .associate {
                    // "x=" splits to ["x", ""], so x maps to an empty string.
                    with(it.split("=")) {
                        this[0] to this[1]
                    }
                }
        } ?: emptyMap()

    /**
     * Five fixed preference keys are written first and the combined entries after them, so a
     * combined key such as "uid" overwrites the fixed value. A Throwable thrown anywhere stops
     * filling and the partly filled bundle is returned.
     */
    private fun getBundleForCustomeLotame(customParamdata: Map<String, Any>?): Bundle {
        val mirror = Bundle()
        try {
            // Custom params override ad safety context entries with the same key.
            val combined = linkedMapOf<String, Any>().apply {
                getAdSafetyContext(SharedPreferenceUtils.getString("adSafetyContext", "")).let {
                    putAll(it)
                }
                // Null values are skipped, so they never remove or blank an existing safety
                // context entry.
                customParamdata?.forEach { (k, v) ->
                    if (v != null) {
                        // Logs only when an existing key would get a different value; equal values
                        // are rewritten silently.
                        if (containsKey(k) && this[k] != v) MLog.d("getBundleForCustomeLotame: overwriting key='$k' (prev=${this[k]}, new=$v)")
                        this[k] = v
                    }
                }
            }

            mirror.putString("lotameid", SharedPreferenceUtils.getString("LOTAME_ABBR"))
            mirror.putString("uid", SharedPreferenceUtils.getString("lotame_id"))
            mirror.putString("meid", SharedPreferenceUtils.getString("uid"))
            mirror.putString("meid_seg", SharedPreferenceUtils.getString("MEID_SEG"))
            mirror.putString("cmskeyword", replaceSpecialsWithUnderscore(SharedPreferenceUtils.getString("cmskeyword")))
            combined.forEach { (k, v) ->
                val key = k
                val value = v
                putAny(mirror, key, value)
            }
        } catch ( ex: Throwable) {
        }
        return mirror
    }

    /**
     * Picks the typed Bundle setter by runtime type. Iterables and arrays become string lists with
     * null elements dropped, so listOf(1, null, 2) gives ["1", "2"]. Any other type is stored
     * through toString().
     */
    private fun putAny(target: Bundle, key: String, value: Any?) {
        when (value) {
            null -> return
            is String -> target.putString(key, value)
            is Boolean -> target.putBoolean(key, value)
            is Int -> target.putInt(key, value)
            is Long -> target.putLong(key, value)
            is Double -> target.putDouble(key, value)
            is Float -> target.putFloat(key, value)
            is Iterable<*> -> target.putStringArrayList(key, ArrayList(value.mapNotNull { it?.toString() }))
            is Array<*> -> target.putStringArrayList(key, ArrayList(value.mapNotNull { it?.toString() }))
            else -> target.putString(key, value.toString())
        }
    }

    /**
     * Apart from key and value, every targeting entry comes from the same bundle, and that bundle
     * also travels as AdMob adapter extras. The publisher provided id is read from the "uid"
     * preference.
     */
    fun createAdManagerRequest(
        key: String,
        value: List<String>,
        customParamdata: Map<String, Any>?,
    ): AdManagerAdRequest {
        val finalBundle = getBundleForCustomeLotame(customParamdata)
        return AdManagerAdRequest
                .Builder()
                .setPublisherProvidedId(AppModule.provideSharedPreferenceUtils(context).getString("uid"))
                .addCustomTargeting(key, value)
                .addStringCustomTargeting(finalBundle)
                .addNetworkExtrasBundle(AdMobAdapter::class.java, finalBundle)
                .build()

    }

    /**
     * The lifecycle passed is null when the view has no view tree lifecycle owner.
     */
    fun addMibeFen(
        mibeFenListener: AHListener?,
        adView: AdManagerAdView,
        enableMibeFen: Boolean,
        bannerAdUnit: BannerAdUnit,
    ) {
        // When disabled, or before MibeFen is initialized, the banner is not registered at all.
        if (enableMibeFen && MibeFen.isInitialized()) {
            MibeFen.addBannerView(
                AdSdk.GAM, adView, adView.findViewTreeLifecycleOwner()?.lifecycle,
                object : InAppBidding {
                    override fun getAmazonObject(
                        adFormat: AdFormat,
                        mediationAdUnitId: String,
                    ): Void? {
                        return null
                    }

                    override fun getNimbusObject(
                        adFormat: AdFormat,
                        mediationAdUnitId: String,
                    ): Void? {
                        return null
                    }

                    override fun getPrebidObject(
                        adFormat: AdFormat,
                        mediationAdUnitId: String,
                    ): BannerAdUnit {
                        return bannerAdUnit
                    }
                },
                mibeFenListener,
            )
        }
    }

    /**
     * Looks only at the first child, giving null when the frame is empty or that child is not an
     * AdManagerAdView.
     */
    fun getAdManagerAdView(frameLayout: FrameLayout): AdManagerAdView? =
        (frameLayout.getChildAt(0) as? AdManagerAdView)

    // Shows the view when showFirst is set, else hides it (GONE).
    fun setVisibility(view: View, showFirst: Boolean) = view.setVisibility(showFirst)

    /**
     * Subclasses own the Ad Manager view and decide how it pauses and resumes.
     */
    abstract fun pauseAdManagerAdView()
    abstract fun resumeAdManagerAdView()

    fun loadAdsPrebidCreative(
        adView: AdManagerAdView?,
        successAction: () -> Unit,
        failAction: () -> Unit
    ) {
        // On success the found width and height become the view's only ad size before
        // successAction runs; on failure only failAction runs.
        AdViewUtils.findPrebidCreativeSize(
            adView,
            object : AdViewUtils.PbFindSizeListener {
                override fun success(width: Int, height: Int) {
                    adView?.setAdSizes(AdSize(width, height))
                    successAction.invoke()
                }

                override fun failure(error: PbFindSizeError) {
                    failAction.invoke()
                }
            }
        )
    }
}
