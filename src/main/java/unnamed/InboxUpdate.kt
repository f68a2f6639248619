package unnamed

import com.valnedor.sg.channel8news.inbox.entities.InboxEntity
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

/** What an inbox tab shows: the messages, whether notifications are on, and the text size. */
data class InboxUpdate(
    val items: List<InboxEntity>,
    val notificationsEnabled: Boolean,
    val textSize: TextSize
)
