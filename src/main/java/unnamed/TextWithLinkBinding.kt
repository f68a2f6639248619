package unnamed

import android.view.View
import android.widget.TextView

/** The views of item_text_with_link that its holder binds. */
class TextWithLinkBinding(
    val textView: TextView
)
