/*
 * Turns Airship push callbacks into local inbox records and app navigation. When a notification is
 * posted, it reads the image from the style extra and the link from a URL-like extra, then saves
 * an Inbox row on a background scope. When a notification is opened, it starts MainActivity with
 * that link and, after a delay, marks the row and any linked Message Center message as read. Both
 * paths share findUrl, the repository and the IO scope. The repository must be resolved in init
 * before any callback arrives.
 */
package com.valnedor.sg.channel8news.airship

import android.content.Intent
import android.net.Uri
import com.valnedor.sg.channel8news.MainApp
import com.valnedor.sg.channel8news.di.EntryPointsProvider
import com.valnedor.sg.channel8news.inbox.repositories.InboxRepository
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.utils.logException
import com.urbanairship.UAirship
import com.urbanairship.channel.AirshipChannelListener
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener
import com.urbanairship.push.PushListener
import com.urbanairship.push.PushMessage
import com.urbanairship.push.PushTokenListener
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import models.Inbox
import org.json.JSONObject

class UrbanAirshipReceiver : NotificationListener, PushListener, AirshipChannelListener, PushTokenListener {
    /**
     * The init block assigns this from the Airship entry point, so it is set before any listener
     * callback runs.
     */
    @Inject
    internal lateinit var inboxRepository: InboxRepository

    companion object

    // Logs failures of the inbox coroutines
    private object CoroutineErrorHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logException(exception)
        }
    }

    /**
     * Both notification paths launch their repository calls here, so the callback thread does not
     * do the database work.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    init {
        // The cast assumes the Airship application context is MainApp; any other Application class
        // throws during construction.
        val app = UAirship.getApplicationContext() as MainApp
        inboxRepository = EntryPointsProvider.airshipEntryPoint(app).inboxRepository()
    }

    override fun onChannelUpdated(channelId: String) {
    }

    override fun onChannelCreated(channelId: String) {
        // A newly created channel is re-registered straight away.
        UAirship.shared().channel.updateRegistration()
    }

    override fun onNotificationPosted(notificationInfo: NotificationInfo) {
        //save to db
        val jsonString = notificationInfo.message.getExtra("com.urbanairship.style")
        // A missing style extra becomes "{}", so the getString below throws and both messageKey
        // and img stay null.
        val body: JSONObject = JSONObject(jsonString ?: "{}")
        var messageKey: String? = null
        var img: String? = null
        try {
            // The value under "type" names the key that holds the image, e.g. {"type":"x","x":"y"}
            // gives messageKey "x" and img "y".
            messageKey = body.getString("type")
            img = if (null != messageKey) {
                body.getString(messageKey)
            } else {
                null
            }
        } catch (e: java.lang.Exception) {
            // missing keys leave the values null
        }

        // When no extra matches, "url" is used, and if that extra is absent too, messageUrl is
        // stored as null.
        var keyOfLink = findUrl(notificationInfo.message)
        // The id is the notification id, which onNotificationOpened later passes to markAsRead;
        // titles containing the marker string get it as their category, all others get the second
        // one.
        var inboxObj = Inbox(id = notificationInfo.notificationId, identifier = notificationInfo.message.title,
                template = notificationInfo.notificationTag,
                category = if (notificationInfo.message.title?.contains("娱乐生活志") == true) "娱乐生活志" else "新闻网",
                messageUrl = notificationInfo.message.getExtra(keyOfLink),
                text = notificationInfo.message.alert,
                imgUrl = img,
                isNotified = false,
                createdAtUTC = System.currentTimeMillis())

        //save inbox
        scope.launch(CoroutineErrorHandler) {
            inboxRepository.saveInbox(inboxObj)
        }
    }

    // Returns the first extra key that reads "url" once whitespace is removed (ignoring case), else "url"
    fun findUrl(msg: PushMessage): String {
        var value: String? = null
        for (key in msg.pushBundle.keySet() ?: emptySet<String>())
            // Keys such as " URL " or "U rl" match, but "link" does not. With several matches, the
            // first in the bundle's key order wins.
            if (key.replace("\\s".toRegex(), "").equals("url", ignoreCase = true)) {
                value = key
                break
            }
        return value ?: "url"
    }

    override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {
        //click
        Thread.sleep(800)
        val context = UAirship.getApplicationContext()
        val intent = Intent(context, MainActivity::class.java)

        val messageUrlKey = findUrl(notificationInfo.message)
        val messageUrl = notificationInfo.message.getExtra(messageUrlKey)
        messageUrl?.let {
            // A stored URL "u" opens as "u?isApp=1", or "u?q&isApp=1" when it already has a query;
            // a fragment stays last.
            intent.data = Uri.parse(it).buildUpon().appendQueryParameter("isApp", "1").build()
        }

        // The start comes from the application context, not an Activity, so Android requires a new
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        scope.launch(CoroutineErrorHandler) {
            // The read marks run 3.5 s after the open, off the main thread; failures are only
            // logged by CoroutineErrorHandler.
            delay(3500L)
            inboxRepository.markAsRead(listOf(notificationInfo.notificationId))
            // A push that names its Message Center message is kept as that message (saveInbox).
            notificationInfo.message.richPushMessageId?.let { inboxRepository.markMessageRead(it) }
        }
        // True reports the open as handled here, since this method has already started
        // MainActivity.
        return true
    }

    override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
    }

    override fun onNotificationForegroundAction(notificationInfo: NotificationInfo,
                   actionButtonInfo: NotificationActionButtonInfo): Boolean {
        // False leaves foreground action buttons to Airship's default handling.
        return false
    }

    override fun onNotificationBackgroundAction(notificationInfo: NotificationInfo,
                   actionButtonInfo: NotificationActionButtonInfo) {

    }

    override fun onPushTokenUpdated(namedUserId: String?) {
    }

    override fun onPushReceived(message: PushMessage, notificationPosted: Boolean) {
    }
}
