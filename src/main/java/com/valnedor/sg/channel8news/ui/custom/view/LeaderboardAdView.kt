/*
 * Shows one banner-size Ad Manager ad inside the frame inflated from leaderboard_ad_view. Setting
 * a non-null adUnitId destroys and removes any existing ad view, adds a new AdManagerAdView for
 * that unit, and loads a request that targets the ad group and carries extras from
 * bundleForCustomeLomame. publisherAdView finds the current ad as the frame's first child, and the
 * setter keeps at most one child there.
 */
package com.valnedor.sg.channel8news.ui.custom.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.data.ads.targeting.AudienceTargeting
import com.valnedor.sg.channel8news.util.AdGroupProvider
import com.valnedor.sg.channel8news.util.AppInitializer

class LeaderboardAdView:ConstraintLayout{
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflating here runs for every constructor, so the frame exists before adUnitId or
     * publisherAdView use it.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.leaderboard_ad_view,this)
    }


    /**
     * A null assignment is ignored. Each non-null value, repeated ones too, tears down the old ad
     * and loads a new one.
     */
    var adUnitId:String?=null
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        set(value) {
            value?.let {
                // Destroy runs while the old ad is still the frame's first child, since
                // publisherAdView can no longer reach it after removeAllViews.
                publisherAdView?.destroy()
                findViewById<FrameLayout>(ViewIds.leaderboardAdFrameLayout).removeAllViews()
                val adView=AdManagerAdView(context)
                // BANNER is the SDK's standard 320x50 dp size.
                adView.setAdSizes(AdSize.BANNER)

                adView.adUnitId = value
                findViewById<FrameLayout>(ViewIds.leaderboardAdFrameLayout).addView(adView)


                // Uses the same ad_group key as ImuAdView's fallback request.
                val adRequest=AdManagerAdRequest
                    .Builder()
                    .addCustomTargeting("ad_group", AdGroupProvider.Companion.getAdGroup())
                    .addNetworkExtrasBundle(AdMobAdapter::class.java,bundleForCustomeLomame)
                    .build()

                adView.loadAd(adRequest)
            }


        }

    /**
     * Returns the first child of the frame, or null when the frame is empty or that child is not a
     * AdManagerAdView.
     */
    val publisherAdView:AdManagerAdView? get() =findViewById<FrameLayout>(ViewIds.leaderboardAdFrameLayout).getChildAt(0) as? AdManagerAdView

    /**
     * Holds the same keys as ImuAdView's bundle except cmsKeywords. If a lookup throws, the
     * entries put so far are still returned, so the ad request is always built.
     */
    val bundleForCustomeLomame: Bundle
        get() {
            val  bun = Bundle()
            try {
                bun.putString("lotameid", AudienceTargeting.getLotameId())
                bun.putString("uid", AppInitializer.Companion.getString("uuid"))
                bun.putString("meid", AppInitializer.Companion.getString("me-id"))
                bun.putString("meid_seg", AudienceTargeting.getSegments())
                bun.putInt("c_id", AppInitializer.Companion.getInt("nid", 0))
                return bun
            } catch (e: Exception) {
                return bun
            }
        }
}
