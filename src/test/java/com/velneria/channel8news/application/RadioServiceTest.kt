package com.velneria.channel8news.application

import android.content.Intent
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** ApplicationEx.playRadio starts the radio with startForegroundService on Android 8+. */
@RunWith(RobolectricTestRunner::class)
class RadioServiceTest {

    @Test
    fun startCommandPutsTheServiceInTheForeground() {
        val service = Robolectric.buildService(RadioService::class.java, Intent()).create().startCommand(0, 1).get()

        assertNotNull(shadowOf(service).lastForegroundNotification)
    }
}
