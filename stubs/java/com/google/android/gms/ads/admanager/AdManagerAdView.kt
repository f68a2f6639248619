// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, not served): the Ad Manager banner view. Every load ends in no fill, reported on the main thread.
package com.google.android.gms.ads.admanager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError

class AdManagerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    @set:JvmName("assignAppEventListener")
    var appEventListener: AppEventListener? = null
    fun setAppEventListener(listener: AppEventListener?) { appEventListener = listener } // the SDK's Java setter form
    private var sizes: Array<AdSize> = emptyArray()
    val adSizes: Array<AdSize> get() = sizes
    var isDestroyed = false
        private set

    var adSize: AdSize?
        get() = sizes.firstOrNull()
        set(value) { sizes = listOfNotNull(value).toTypedArray() }

    fun setAdSizes(vararg sizes: AdSize) { this.sizes = arrayOf(*sizes) }

    fun loadAd(request: AdManagerAdRequest) {
        Handler(Looper.getMainLooper()).post {
            if (!isDestroyed) adListener?.onAdFailedToLoad(LoadAdError.noFill())
        }
    }

    fun pause() {}
    fun resume() {}
    fun destroy() { isDestroyed = true; removeAllViews() }
}
