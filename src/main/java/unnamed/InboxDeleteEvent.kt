package unnamed

import com.valnedor.sg.channel8news.inbox.models.analytics.InboxDeleteType

/** Inbox messages deleted, by how they were chosen and how many. */
data class InboxDeleteEvent(val deleteType: InboxDeleteType, val numberOfMsg: Int)
