package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of item_grid_vibes_header that its holder looks up. */
class GridVibesHeaderBinding(
    val headerTitle: TextView,
    val ttsButton: ConstraintLayout
)
