package unnamed

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of item_ca_detail_tabs that its holder looks up. */
class MicroSiteTabsBinding(
    val root: LinearLayout,
    val tabRecycler: RecyclerView,
    val tabsHolder: FrameLayout
)
