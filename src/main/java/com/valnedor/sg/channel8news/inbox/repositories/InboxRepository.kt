package com.valnedor.sg.channel8news.inbox.repositories

import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.push.PushMessage
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.Inbox

internal class InboxRepository @Inject constructor(private val inbox: MessageCenter) {

    val messageCount = MutableStateFlow(0)
    /**
     * Same object as messageCount, not a read-only view.
     */
    val messageCountState = messageCount
    /**
     * SupervisorJob stops one failed launch from cancelling this scope and later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val unreadCount = MutableStateFlow(0)
    val unreadCountFlow: StateFlow<Int> = unreadCount.asStateFlow()


    // Shared flow for inbox updates
    private val updateEvents = MutableSharedFlow<Boolean>(replay = 1)
    val updates: SharedFlow<Boolean> = updateEvents


    init {
        // On every inbox update: purge old/read messages, refresh the count, then notify
        inbox.inbox.addListener {
            scope.launch {
                delete30DaysOldAndReadMessages()
                refreshInboxCount()
                updateEvents.emit(true)
            }
        }
        // Initial load, so unreadCountFlow does not sit at 0 until the first update.
        scope.launch { refreshInboxCount() }
    }

    fun fetchInboxMessages(): Flow<Resource<List<Message>>> {
        // Upstream failures become Resource.Error with null data and end the flow, instead of
        // throwing to the collector.
        return inbox.inbox.getMessagesFlow()
            .map { Resource.Success(it) as Resource<List<Message>> }
            .catch { error -> emit(Resource.Error<List<Message>>(error, null)) }
    }

     suspend fun delete30DaysOldAndReadMessages() {
        // 30 days is 2,592,000,000 ms, which exceeds Int range, so the L suffix keeps the product
        // Long.
        val cutoff = Date(System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000)
        var deletedCount = 0
        val toDelete = inbox.inbox.getMessages()
            .filter { msg ->
                val date = msg.sentDate
                val remove = date.before(cutoff) || msg.isRead
                // Only removals where msg.isRead is false add to deletedCount.
                if (remove && !msg.isRead) {
                    deletedCount++
                }
                remove
            }
            .map { it.messageId }
            .toSet()
		
        if (toDelete.isNotEmpty()) {
            deleteMessages(toDelete)  
        }
        
        // Save and emit the updated count
        val totalDeleted = SharedPreferenceUtils.getInt("inbox_expired_deleted_count", 0) + deletedCount
        SharedPreferenceUtils.saveInt("inbox_expired_deleted_count", totalDeleted)
        messageCount.emit(totalDeleted)
    }

    fun deleteMessages(ids: Set<String>) {

        if (ids.isEmpty()) return

        inbox.inbox.deleteMessages(ids)

        // Decrease the count, never below zero
        unreadCount.update { current ->
            (current - ids.size).coerceAtLeast(0)
        }

        updateEvents.tryEmit(true)
        scope.launch { refreshInboxCount() }
    }

    /** Marks a message read; the next inbox update purges it. */
    fun markMessageRead(id: String) {
        inbox.inbox.markMessagesRead(setOf(id))
    }

    /**
     * Keeps a posted push as an inbox message under its notification id, with the extras the inbox
     * screen reads; a push that named a Message Center message is in the inbox already, as that one.
     */
    fun saveInbox(item: Inbox) {
        if (inbox.inbox.getMessages().any { it.extras[PushMessage.EXTRA_RICH_PUSH_ID] != null &&
                    it.extras[PushMessage.EXTRA_ALERT] == item.text && it.extras[PushMessage.EXTRA_TITLE] == item.identifier }) return
        val extras = mapOf(
            PushMessage.EXTRA_ALERT to item.text, "tag" to item.template, "category" to item.category,
            "url" to item.messageUrl, "imageUrl" to item.imgUrl
        )
        val message = PushMessage(extras.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())
        inbox.inbox.addMessage(item.id.toString(), message)
    }

    /** Marks the messages that saveInbox kept under these notification ids read. */
    fun markAsRead(ids: List<Int>) {
        inbox.inbox.markMessagesRead(ids.map { it.toString() }.toSet())
    }

    private suspend fun refreshInboxCount() {
        withContext(Dispatchers.IO) {
            unreadCount.emit(inbox.inbox.getMessages().size)
        }


    }

}
