// Stand-in for the Airship SDK (com.urbanairship.android:urbanairship-*, not served): push settings and delivery. A delivered push
// that names a Message Center message reaches the inbox; an alert is posted as a notification.
package com.urbanairship.push

import com.urbanairship.PrivacyManager
import com.urbanairship.UAirship
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.push.notifications.NotificationChannelRegistry

fun interface PushListener {
    fun onPushReceived(message: PushMessage, notificationPosted: Boolean)
}

class NotificationInfo(val message: PushMessage, val notificationId: Int, val notificationTag: String?)

class NotificationActionButtonInfo(val buttonId: String, val isForeground: Boolean)

interface NotificationListener {
    fun onNotificationPosted(notificationInfo: NotificationInfo) {}
    fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean = false
    fun onNotificationForegroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo): Boolean = false
    fun onNotificationBackgroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo) {}
    fun onNotificationDismissed(notificationInfo: NotificationInfo) {}
}

class PushManager internal constructor(private val airship: UAirship) {
    var userNotificationsEnabled = false
    var notificationListener: NotificationListener? = null
    val notificationChannelRegistry = NotificationChannelRegistry(airship.application)

    val isPushEnabled: Boolean get() = airship.privacyManager.isEnabled(PrivacyManager.Feature.PUSH)

    /** The channel's tags, kept on the device (no Airship server takes them). */
    var tags: Set<String> = emptySet()
    val channelId: String? get() = airship.channel.id

    fun editTags() = TagEditor()

    inner class TagEditor internal constructor() {
        private val edited = tags.toMutableSet()
        fun addTag(tag: String) = apply { edited.add(tag) }
        fun removeTag(tag: String) = apply { edited.remove(tag) }
        fun apply() { tags = edited.toSet() }
    }

    /** Hands a received push on; a notification, whose tap reaches the notification listener, is posted only while the user allows them. */
    fun deliverPush(message: PushMessage) {
        if (!isPushEnabled) return
        val posted = userNotificationsEnabled && message.alert != null
        message.richPushMessageId?.let { MessageCenter.shared().inbox.addMessage(it, message) }
        if (!posted) return
        val info = NotificationInfo(message, message.hashCode(), null)
        NotificationProxyReceiver.post(airship.application, airship.airshipConfigOptions.notificationChannel, info)
        notificationListener?.onNotificationPosted(info)
    }
}
