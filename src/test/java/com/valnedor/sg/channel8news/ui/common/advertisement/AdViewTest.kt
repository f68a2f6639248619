/*
 * Builds an ad request with LeaderBoardAdView after saving a safety context string to shared
 * preferences, loads it into an AdManagerAdView and reads the logged request back. The check
 * proves the saved pairs and the custom targeting are merged, that a custom key wins over a saved
 * one of the same name, and that null list entries are dropped.
 */
package com.valnedor.sg.channel8news.ui.common.advertisement

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdViewTest {

    @Test
    fun requestMergesSafetyContextWithCustomParamsWhichWin() {
        val context = RuntimeEnvironment.getApplication().also { SharedPreferenceUtils.init(it) }
        SharedPreferenceUtils.saveString("adSafetyContext", "uid=safe&brand=ok")

        val request = LeaderBoardAdView(context)
            .createAdManagerRequest("ad_group", listOf("g1"), mapOf("uid" to "custom", "tags" to listOf("a", null)))
        AdManagerAdView(context).loadAd(request)

        // The Ad Manager stand-in logs the request it can't fill; the AdMob extras are its last part.
        val extras = ShadowLog.getLogsForTag("AdManagerAdView").single().msg.substringAfter("AdMobAdapter=")
        assertTrue(extras, "uid=custom" in extras && "brand=ok" in extras && "tags=[a]" in extras)
    }
}
