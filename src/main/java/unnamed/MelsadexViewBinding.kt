package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The views of melsadex_view that MelsadexSuggestionView keeps (it looks them up itself). */
class MelsadexViewBinding(
    val recyclerView: RecyclerView,
    val divider: View,
    val dividerHorizontal: View,
    val logo: ImageView,
    val title: TextView,
)
