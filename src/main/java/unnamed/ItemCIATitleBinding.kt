package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** The views of item_cia_title that its holder looks up. */
class ItemCIATitleBinding(
    val root: LinearLayout,
    val tvTitle: TextView,
    val vDarkMode: View,
    val vLightMode: View
)
