/*
 * Shows one medium-rectangle Ad Manager ad inside the frame inflated from imu_ad_view, and
 * rebuilds it each time a non-null ad unit id is assigned. Both setters destroy and remove any
 * earlier ad view, add a new AdManagerAdView to the frame, and load it with a request that carries
 * custom targeting and the extras bundle from bundleForCustomeLomame. grapeShotAdUnitId targets on
 * the categories stored by setGrapeShotData, so that data must be set before the id for it to
 * count; with no categories it falls back to ad group targeting, as adUnitId does.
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
import com.valnedor.sg.channel8news.data.ads.targeting.KeywordTargeting
import com.valnedor.sg.channel8news.util.AdGroupProvider
import com.valnedor.sg.channel8news.util.AppInitializer

class ImuAdView:ConstraintLayout{
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Read only while grapeShotAdUnitId is being set, so changing it later does not reload the ad
     * already shown.
     */
    private var grapeShotData:ArrayList<String>?=null

    private val grapeShotCategoryKey="gs_cat"
    private val adGroupKey="ad_group"
    /**
     * Runs for all three constructors, so the ad frame exists before any setter looks it up with
     * findViewById.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.imu_ad_view,this)
    }


    /**
     * Returns the first child of the ad frame, or null when the frame is empty or that child is
     * not a AdManagerAdView. The setters keep at most one ad view in the frame.
     */
    val publisherAdView:AdManagerAdView? get() =findViewById<FrameLayout>(ViewIds.imuAdFrameLayout).getChildAt(0) as? AdManagerAdView

    /**
     * Assigning null leaves the current ad alone; any non-null value, even the same id again,
     * replaces the ad view and sends a new request.
     */
    var adUnitId:String?=null
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        set(value) {
            value?.let {
                // This must come before removeAllViews, because publisherAdView finds the old ad
                // as the frame's first child and would return null once the frame is emptied.
                publisherAdView?.destroy()
                findViewById<FrameLayout>(ViewIds.imuAdFrameLayout).removeAllViews()
                val adView=AdManagerAdView(context)
                adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)

                adView.adUnitId = value
                findViewById<FrameLayout>(ViewIds.imuAdFrameLayout).addView(adView)


                // The extras bundle is rebuilt on each read of bundleForCustomeLomame, so every
                // request gets the current targeting values.
                val adRequest=AdManagerAdRequest
                    .Builder()
                    .addCustomTargeting(adGroupKey, AdGroupProvider.Companion.getAdGroup())
                    .addNetworkExtrasBundle(AdMobAdapter::class.java,bundleForCustomeLomame)
                    .build()

                adView.loadAd(adRequest)
            }


        }


    var grapeShotAdUnitId:String?=null
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        set(value) {
            value?.let {
                publisherAdView?.destroy()
                findViewById<FrameLayout>(ViewIds.imuAdFrameLayout).removeAllViews()
                val adView=AdManagerAdView(context)
                adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)

                adView.adUnitId = value
                findViewById<FrameLayout>(ViewIds.imuAdFrameLayout).addView(adView)

                // A non-empty list wins and is sent whole under gs_cat, for example two categories
                // become one key with two values. A null or empty list falls through to the ad
                // group request below.
                grapeShotData?.let {
                    if(it.isNotEmpty()){
                        val adRequest=AdManagerAdRequest
                            .Builder()
                            .addCustomTargeting(grapeShotCategoryKey,it)
                            .addNetworkExtrasBundle(AdMobAdapter::class.java,bundleForCustomeLomame)
                            .build()

                        adView.loadAd(adRequest)
                        // Because let is inline, this return leaves the whole setter and skips the
                        // fallback request.
                        return
                    }
                }

                // No GrapeShot categories: fall back to ad group targeting
                val adRequest=AdManagerAdRequest
                    .Builder()
                    .addCustomTargeting(adGroupKey, AdGroupProvider.Companion.getAdGroup())
                    .addNetworkExtrasBundle(AdMobAdapter::class.java,bundleForCustomeLomame)
                    .build()

                adView.loadAd(adRequest)
            }


        }

    /**
     * Only stores the list. It has to be called before grapeShotAdUnitId is assigned to affect
     * that request.
     */
    fun setGrapeShotData(data:ArrayList<String>?){
        grapeShotData=data
    }

    /**
     * If any targeting lookup throws, the catch returns the bundle with only the entries put
     * before the failure, so building the request never fails here. For example, if getSegments
     * throws, meid_seg and c_id are missing. c_id asks getInt for nid with 0 as the fallback.
     */
    val bundleForCustomeLomame: Bundle
        get() {
            val  meid = (AppInitializer.Companion.getString("me-id"))
            val  bun = Bundle()
            try {
                bun.putString("lotameid", AudienceTargeting.getLotameId())
                bun.putString("cmsKeywords", KeywordTargeting.Companion.getCmsKeywords())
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
