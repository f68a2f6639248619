package com.valnedor.sg.channel8news.analytics.adobe.impl

import android.content.Context
import com.adobe.marketing.mobile.MobileCore
import com.google.gson.Gson
import com.valnedor.sg.channel8news.content.model.analytics.Adobe
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.GameLifecycleEvent

@RunWith(RobolectricTestRunner::class)
class AdobeRepositoryImplTest {

    @Test
    fun gameCompletionIsSentAsAnActionWithThePageAndGame() {
        val app = RuntimeEnvironment.getApplication()
        SharedPreferenceUtils.init(app)
        val appManager = AppManager(app.getSharedPreferences("DEP_PREF_APP", Context.MODE_PRIVATE), Gson())
        val page = Adobe(
            hashMapOf("mcs.sdk4.custompagename" to "8world:games:wordle", "mcs.sdk4.server" to "8world"),
            null, null
        )
        MobileCore.events.clear()

        AdobeRepositoryImpl(app).trackGameLifecycleAction(
            "game_complete", "8world:games", page, null, "uid-1", appManager,
            GameLifecycleEvent(gameName = "wordle", isGameComplete = true)
        )

        val data = MobileCore.events.single().eventData!!
        assertEquals("game_complete", data["action"])
        @Suppress("UNCHECKED_CAST")
        val context = data["contextdata"] as Map<String, String>
        assertEquals("wordle", context["mcs.sdk4.gamename"])
        assertEquals("true", context["mcs.sdk4.gamecomplete"])
        assertFalse(context.containsKey("mcs.sdk4.gamestart"))
    }
}
