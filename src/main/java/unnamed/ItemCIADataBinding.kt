package unnamed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of item_cia_data that its holder looks up. */
class ItemCIADataBinding(
    val root: LinearLayout,
    val rvItemCIA: RecyclerView
)
