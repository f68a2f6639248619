package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of tldr_component that its holder binds. */
class TldrComponentBinding(
    val border: RelativeLayout,
    val tldrContainer: ConstraintLayout,
    val content: TextView,
    val icon: ImageView,
    val line: View,
    val title: TextView
)
