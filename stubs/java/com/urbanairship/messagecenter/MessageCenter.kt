// Stand-in for the Airship SDK (com.urbanairship.android:urbanairship-*, not served): Message Center. The inbox keeps the messages the
// app receives by push (in memory) and lets the app list, read and delete them.
package com.urbanairship.messagecenter

import com.urbanairship.push.PushMessage
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

fun interface InboxListener {
    fun onInboxUpdated()
}

fun interface OnShowMessageCenterListener {
    fun onShowMessageCenter(messageId: String?): Boolean
}

class Message internal constructor(
    val messageId: String,
    val title: String?,
    val sentDate: Date,
    val extras: Map<String, String>,
    private val inbox: Inbox,
) {
    @Volatile var isRead = false
        internal set
}

class Inbox internal constructor() {
    private val messages = LinkedHashMap<String, Message>()
    private val state = MutableStateFlow<List<Message>>(emptyList())
    private val listeners = CopyOnWriteArrayList<InboxListener>()

    fun addListener(listener: InboxListener) { listeners.add(listener) }

    /** Newest first. */
    @Synchronized fun getMessages(): List<Message> = messages.values.sortedByDescending { it.sentDate }
    fun getMessagesFlow(): Flow<List<Message>> = state.asStateFlow()

    fun markMessagesRead(ids: Set<String>) = change { ids.forEach { messages[it]?.isRead = true } }

    fun deleteMessages(ids: Set<String>) = change {
        ids.forEach { messages.remove(it) }
    }

    /**
     * Builds the message from the push payload, with the current time as its sent date; the
     * library instead fetches inbox messages from the Airship server.
     */
    internal fun addMessage(id: String, push: PushMessage) = change {
        if (id !in messages) messages[id] = Message(id, push.title ?: push.alert, Date(), push.extras, this)
    }

    private fun change(block: () -> Unit) {
        synchronized(this) {
            block()
            state.value = getMessages()
        }
        listeners.forEach { it.onInboxUpdated() }
    }
}

class MessageCenter private constructor() {
    val inbox = Inbox()
    var onShowMessageCenterListener: OnShowMessageCenterListener? = null

    companion object {
        @Volatile private var instance: MessageCenter? = null

        @JvmStatic @Synchronized fun shared(): MessageCenter = instance ?: MessageCenter().also { instance = it }

        internal fun reset() { instance = null }
    }
}
