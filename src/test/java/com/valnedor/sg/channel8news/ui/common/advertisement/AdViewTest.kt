package com.valnedor.sg.channel8news.ui.common.advertisement

import com.google.ads.mediation.admob.AdMobAdapter
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdViewTest {

    @Test
    fun requestMergesSafetyContextWithCustomParamsWhichWin() {
        val context = RuntimeEnvironment.getApplication().also { SharedPreferenceUtils.init(it) }
        SharedPreferenceUtils.saveString("adSafetyContext", "uid=safe&brand=ok")

        val request = LeaderBoardAdView(context)
            .createAdManagerRequest("ad_group", listOf("g1"), mapOf("uid" to "custom", "tags" to listOf("a", null)))

        val extras = request.getNetworkExtrasBundle(AdMobAdapter::class.java)!!
        assertEquals("custom", extras.getString("uid"))
        assertEquals("ok", extras.getString("brand"))
        assertEquals(arrayListOf("a"), extras.getStringArrayList("tags"))
    }
}
