package unnamed

import androidx.recyclerview.widget.RecyclerView

/** item_article_attachments: its root is the attachments list itself. */
class ItemArticleAttachmentsBinding(
    val recyclerView: RecyclerView
)
