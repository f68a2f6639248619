package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of item_grid_so_young_header that its holder looks up. */
class GridSoYoungHeaderBinding(
    val headerTitle: TextView,
    val ttsButton: ConstraintLayout
)
