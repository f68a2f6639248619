// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, not served): the Ad Manager banner view. Every load ends in no fill,
// reported on the main thread; the request goes to the log.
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
    /** App events come from a served creative; none is served here. */
    @set:JvmName("assignAppEventListener")
    var appEventListener: AppEventListener? = null
    fun setAppEventListener(listener: AppEventListener?) { appEventListener = listener } // the SDK's Java setter form
    private var isDestroyed = false

    /** No creative is served here, so the sizes it could take are not kept. */
    fun setAdSizes(vararg sizes: AdSize) {}

    fun loadAd(request: AdManagerAdRequest) {
        android.util.Log.i("AdManagerAdView", "$adUnitId: no fill for $request")
        Handler(Looper.getMainLooper()).post {
            if (!isDestroyed) adListener?.onAdFailedToLoad(LoadAdError.noFill())
        }
    }

    fun pause() {}
    fun resume() {}
    fun destroy() { isDestroyed = true; removeAllViews() }
}
