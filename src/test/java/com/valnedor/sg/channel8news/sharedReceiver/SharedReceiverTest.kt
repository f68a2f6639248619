/*
 * Checks how SharedReceiver turns a share-sheet choice into a local broadcast on the
 * action_platform action. The chosen component's package is reported under target_platform_key, as
 * a label for known apps and unchanged for others, the share extras ride along, and other actions
 * produce nothing. share calls onReceive directly with an intent it builds. The chooser test
 * instead goes through createFastIntent and the PendingIntent it leaves registered. Each path
 * registers a listener on LocalBroadcastManager and idles the main looper, so a broadcast posted
 * there is delivered before the assertions.
 */
package com.valnedor.sg.channel8news.sharedReceiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valnedor.sg.channel8news.utils.createFastIntent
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
    /**
     * Holds every intent the listeners receive, in order. single() in the tests also checks that
     * exactly one arrived.
     */
    private val received = mutableListOf<Intent>()

    private fun share(action: String, chosenPackage: String?) {
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { received += intent }
        }, IntentFilter("com.valnedor.sg.channel8news.SharedReceiver.action_platform"))
        val intent = Intent(action).putExtra("EXTRA_URL", "https://www.newsportal.example/news/a")
        // The component's class name is built from the package and does not affect the label. Only
        // the package is checked.
        chosenPackage?.let { intent.putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName(it, "$it.Share")) }
        SharedReceiver().onReceive(context, intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun chosenAppIsReportedByItsPlatformLabelWithTheShareExtras() {
        // com.WhatsApp.w4b, with mixed case and a suffix, is still expected to be labelled
        // whatsapp.
        share("com.valnedor.sg.channel8news.SharedReceiver.action_social_share", "com.WhatsApp.w4b")
        assertEquals("whatsapp", received.single().getStringExtra("target_platform_key"))
        assertEquals("https://www.newsportal.example/news/a", received.single().getStringExtra("EXTRA_URL"))
    }

    @Test
    fun chooserSendsTheChosenTargetToTheManifestReceiver() {
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { received += intent }
        }, IntentFilter("com.valnedor.sg.channel8news.SharedReceiver.action_platform"))
        // The call builds the chooser and, in doing so, registers the broadcast PendingIntent that
        // the lookup below finds. Article id 77 is among its arguments.
        context.createFastIntent("https://www.newsportal.example/news/b", "77", "新闻", "light")
        // The pending broadcast behind the chooser's IntentSender, which the system sends with the chosen target filled in.
        val pending = PendingIntent.getBroadcast(context, 22345, Intent(context, SharedReceiver::class.java)
            .setAction("com.valnedor.sg.channel8news.SharedReceiver.action_social_share"), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)
        // With FLAG_NO_CREATE the lookup only returns an existing PendingIntent that matches
        // request code 22345, this component and this action. send fills EXTRA_CHOSEN_COMPONENT
        // into it, which FLAG_MUTABLE allows, as the system would on a choice.
        pending.send(context, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("org.telegram.messenger", "a.Share")))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("telegram", received.single().getStringExtra("target_platform_key"))
        // The fill-in intent adds only the component, so article id 77 can only come from the
        // extras that createFastIntent stored.
        assertEquals("77", received.single().getStringExtra("EXTRA_ARTICLE_ID"))
    }

    @Test
    fun unknownAppKeepsItsPackageAndOtherActionsAreIgnored() {
        share("com.valnedor.sg.channel8news.SharedReceiver.action_social_share", "org.example.notes")
        // An unrecognised package is reported as the package name itself.
        assertEquals("org.example.notes", received.single().getStringExtra("target_platform_key"))
        received.clear()
        share("android.intent.action.SEND", "com.whatsapp")
        // SEND is not the social-share action, so nothing is broadcast even though com.whatsapp is
        // chosen.
        assertTrue(received.isEmpty())
    }
}
