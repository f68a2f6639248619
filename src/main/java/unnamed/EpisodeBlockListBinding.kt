package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView

/** The views of episode_list_view that its holder binds. */
class EpisodeBlockListBinding(
    val epContent: RecyclerView,
    val ivCoverImage: ImageView,
    val ivNext: ImageView,
    val tvEpDetail: HtmlTextView,
    val tvName: TextView,
    val tvStartBlock: TextView
)
