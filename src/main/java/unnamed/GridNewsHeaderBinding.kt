package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of item_grid_news_header that its holder looks up. */
class GridNewsHeaderBinding(
    val headerTitle: TextView,
    val ttsButton: ConstraintLayout
)
