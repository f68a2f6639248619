package com.valnedor.sg.channel8news.sharedReceiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SharedReceiverTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val received = mutableListOf<Intent>()

    private fun share(action: String, chosenPackage: String?) {
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { received += intent }
        }, IntentFilter("com.valnedor.sg.channel8news.SharedReceiver.action_platform"))
        val intent = Intent(action).putExtra("EXTRA_URL", "https://www.newsportal.example/news/a")
        chosenPackage?.let { intent.putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName(it, "$it.Share")) }
        SharedReceiver().onReceive(context, intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun chosenAppIsReportedByItsPlatformLabelWithTheShareExtras() {
        share("com.valnedor.sg.channel8news.SharedReceiver.action_social_share", "com.WhatsApp.w4b")
        assertEquals("whatsapp", received.single().getStringExtra("target_platform_key"))
        assertEquals("https://www.newsportal.example/news/a", received.single().getStringExtra("EXTRA_URL"))
    }

    @Test
    fun unknownAppKeepsItsPackageAndOtherActionsAreIgnored() {
        share("com.valnedor.sg.channel8news.SharedReceiver.action_social_share", "org.example.notes")
        assertEquals("org.example.notes", received.single().getStringExtra("target_platform_key"))
        received.clear()
        share("android.intent.action.SEND", "com.whatsapp")
        assertTrue(received.isEmpty())
    }
}
