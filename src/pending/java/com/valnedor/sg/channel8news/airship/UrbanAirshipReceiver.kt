package com.valnedor.sg.channel8news.airship

import android.content.Intent
import android.net.Uri
import com.valnedor.sg.channel8news.MainApp
import com.valnedor.sg.channel8news.inbox.repositories.InboxRepository
import com.valnedor.sg.channel8news.ui.MainActivity
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lb.b_2
import lb.e_2
import lb.f_2
import lb.h_2
import models.Inbox
import org.json.JSONObject

class UrbanAirshipReceiver : e_2, f_2, bb.e_2, h_2 {
    @Inject
    lateinit var inboxRepository: InboxRepository

    companion object

    // Logs failures of the inbox coroutines
    private object CoroutineErrorHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            gk.a_2.c(exception)
        }
    }

    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Injection runs here so inboxRepository is set before any callback; the application context
     * must be MainApp.
     */
    init {
        val app = UAirship.getApplicationContext() as MainApp
        app.ensureComponent()
        app.applicationComponent.inject(this)
    }

    override fun g(channelId: String) {
    }

    override fun a(channelId: String) {
        UAirship.j().g.j()
    }

    override fun e(notificationInfo: ta.b_2) {
        //save to db
        val jsonString = (notificationInfo.c as PushMessage).c["com.urbanairship.style"]
        // A missing style extra parses as an empty object, so the reads below throw and both
        // values stay null.
        val body: JSONObject = JSONObject(jsonString ?: "{}")
        var messageKey: String? = null
        var img: String? = null
        try {
            // The value of "type" names the key that holds the image, e.g.
            // {"type":"pic","pic":"p.jpg"} gives img "p.jpg".
            messageKey = body.getString("type")
            img = if (null != messageKey) {
                body.getString(messageKey)
            } else {
                null
            }
        } catch (e: java.lang.Exception) {
            // missing keys leave the values null
        }

        var keyOfLink = findUrl((notificationInfo.c as PushMessage))
        // Category is the first literal whenever the identifier contains it; a null identifier
        // gets the second.
        var inboxObj = Inbox(id = notificationInfo.b, identifier = (notificationInfo.c as PushMessage).i(),
                template = notificationInfo.d as String?,
                category = if ((notificationInfo.c as PushMessage).i()?.contains("娱乐生活志") == true) "娱乐生活志" else "新闻网",
                messageUrl = (notificationInfo.c as PushMessage).c[keyOfLink],
                text = (notificationInfo.c as PushMessage).b(),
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
        for (key in msg.f().keySet() ?: emptySet<String>())
            // Keys such as " URL " or "Url" match; the first match in keySet order wins.
            if (key.replace("\\s".toRegex(), "").equals("url", ignoreCase = true)) {
                value = key
                break
            }
        // With no match, the lookup falls back to "url", which yields null when that extra is
        // absent.
        return value ?: "url"
    }

    override fun i(notificationInfo: ta.b_2): Boolean {
        //click
        Thread.sleep(800)
        val context = UAirship.getApplicationContext()
        val intent = Intent(context, MainActivity::class.java)

        val messageUrlKey = findUrl(notificationInfo.c as PushMessage)
        val messageUrl = (notificationInfo.c as PushMessage).c[messageUrlKey]
        messageUrl?.let {
            // A stored URL "u" opens as "u?isApp=1".
            intent.data = Uri.parse("$it?isApp=1")
        }

        // NEW_TASK is required because the activity starts from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        scope.launch(CoroutineErrorHandler) {
            // Marking as read waits 3500 ms after the activity starts; failures are only logged.
            delay(3500L)
            inboxRepository.markAsRead(listOf(notificationInfo.b))
        }
        return true
    }

    override fun c(notificationInfo: ta.b_2) {
    }

    override fun b(notificationInfo: ta.b_2,
                   actionButtonInfo: b_2): Boolean {
        return false
    }

    override fun h(notificationInfo: ta.b_2,
                   actionButtonInfo: b_2) {

    }

    override fun f(namedUserId: String?) {
    }

    override fun d(message: PushMessage, notificationPosted: Boolean) {
    }
}
