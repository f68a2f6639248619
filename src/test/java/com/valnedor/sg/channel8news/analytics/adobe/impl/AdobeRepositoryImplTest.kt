/*
 * Checks that AdobeRepositoryImpl sends a game completion as one Adobe action with the game's name
 * and completion flag, reading the event back as text from the log tag AdobeMobileCore.
 */
package com.valnedor.sg.channel8news.analytics.adobe.impl

import android.content.Context
import com.google.gson.Gson
import com.valnedor.sg.channel8news.content.model.analytics.Adobe
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import unnamed.GameLifecycleEvent

@RunWith(RobolectricTestRunner::class)
class AdobeRepositoryImplTest {

    @Test
    fun gameCompletionIsSentAsAnActionWithThePageAndGame() {
        val app = RuntimeEnvironment.getApplication()
        // SharedPreferenceUtils is initialised before AppManager or the repository might read
        // through it.
        SharedPreferenceUtils.init(app)
        val appManager = AppManager(app.getSharedPreferences("DEP_PREF_APP", Context.MODE_PRIVATE), Gson())
        val page = Adobe(
            hashMapOf("mcs.sdk4.custompagename" to "8world:games:wordle", "mcs.sdk4.server" to "8world"),
            null, null
        )
        // Clearing the log first lets single() below see only the event from this call.
        ShadowLog.clear()

        AdobeRepositoryImpl(app).trackGameLifecycleAction(
            "game_complete", "8world:games", page, null, "uid-1", appManager,
            GameLifecycleEvent(gameName = "wordle", isGameComplete = true)
        )

        // The MobileCore stand-in logs each event it is handed, with its data.
        val data = ShadowLog.getLogsForTag("AdobeMobileCore").single().msg
        // The event text must start with the action; isGameComplete = true adds the gamecomplete
        // flag next to the game name and leaves gamestart out.
        assertTrue(data, "{action=game_complete," in data)
        assertTrue(data, "mcs.sdk4.gamename=wordle" in data)
        assertTrue(data, "mcs.sdk4.gamecomplete=true" in data)
        assertFalse(data, "mcs.sdk4.gamestart" in data)
    }
}
