package unnamed

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

/** The views of text_indicator_layout that its holder looks up. */
class TextIndicatorLayoutBinding(
    val root: RelativeLayout,
    val topDivider1: View,
    val topDivider2: View,
    val tvTitle: TextView
)
