/*
 * Checks InboxViewModel against an InboxRepository built over the Message Center. Two added
 * messages are listed, a deleted row leaves both the view model and the Message Center inbox, and
 * a message marked read is purged on the inbox update that follows. Listing and deletion are
 * checked straight after each call, while the purge is waited for by pumping the main looper for
 * up to 5 seconds.
 */
package com.valnedor.sg.channel8news.inbox.ui

import android.os.Looper
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.push.PushMessage
import com.valnedor.sg.channel8news.inbox.entities.InboxEntity
import com.valnedor.sg.channel8news.inbox.repositories.InboxRepository
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InboxViewModelTest {

    /**
     * The rich push id links each push to the Message Center message of the same id. Category is
     * an extra that the rows are expected to report back.
     */
    private fun push(id: String, title: String, category: String) = PushMessage(
        mapOf(PushMessage.EXTRA_RICH_PUSH_ID to id, PushMessage.EXTRA_TITLE to title, "category" to category)
    )

    @Test
    fun messagesAreListedAndDeletedOrReadOnesLeaveTheInbox() {
        SharedPreferenceUtils.init(RuntimeEnvironment.getApplication())
        // The Message Center is reset before it is taken, so the set assertion below sees only the
        // two messages added here.
        MessageCenter.reset()
        val center = MessageCenter.shared()
        center.inbox.addMessage("m1", push("m1", "头条", "news"))
        center.inbox.addMessage("m2", push("m2", "娱乐", "vibes"))
        val viewModel = InboxViewModel(InboxRepository(center))

        viewModel.fetchInboxMessages()
        val rows = viewModel.inboxes.value!!.first
        assertEquals(setOf("头条" to "news", "娱乐" to "vibes"), rows.map { it.title to it.category }.toSet())

        viewModel.deleteEntries(rows.filter { it.title == "头条" })
        assertEquals(listOf("娱乐"), viewModel.inboxes.value!!.first.map { it.title })
        assertEquals(listOf("m2"), center.inbox.getMessages().map { it.messageId })
        // After one of the two messages is deleted, messageEvent is expected to hold 1.
        assertEquals(1, viewModel.messageEvent.value!!.peekContent())

        // A read message is purged by the repository on the inbox update that follows.
        viewModel.markRead(viewModel.inboxes.value!!.first.single())
        val deadline = System.currentTimeMillis() + 5_000
        // The loop idles the main looper every 10 ms until the list empties or 5 s pass. The
        // assertion below then reports whatever rows remain.
        while (viewModel.inboxes.value!!.first.isNotEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(emptyList<InboxEntity>(), viewModel.inboxes.value!!.first)
        assertEquals(0, center.inbox.getMessages().size)
    }
}
