package unnamed

import com.valnedor.sg.channel8news.inbox.entities.InboxEntity
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

/** One inbox row: the message, the text size it is shown at, and whether edit mode selected it. */
data class InboxListItem(
    val item: InboxEntity,
    val textSize: TextSize,
    var isSelected: Boolean = false
)
