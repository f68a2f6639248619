package unnamed

import android.view.View
import android.widget.TextView

/** The views of item_source_listing_header that the source listing's header row fills. */
class SourceContentDetailBinding(
    val dividerSource: View,
    val tvAttentionSource: TextView,
    val tvDescriptionSource: TextView,
    val tvEnglishTitleSource: TextView,
    val tvTitleSource: TextView
)
