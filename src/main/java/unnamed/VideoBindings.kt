package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_video that VideoVH looks up. */
class VideoBinding(
    val ivContent: ShapeableImageView,
    val ivPlay: ImageView,
    val tvCreatedDate: TextView,
    val tvTitle: TextView
)

/** The views of item_video_section that VideoSectionVH looks up. */
class VideoSectionBinding(
    val layoutSection: LinearLayout,
    val rvList: RecyclerView,
    val rvShortsList: RecyclerView,
    val tvTitle: TextView
)

/** The views of item_shorts that ShortsVideoVH looks up. */
class ShortsItemBinding(val ivContent: ShapeableImageView, val ivPlay: ImageView)

/** The views of item_me_watch_video. */
class MeWatchVideoBinding(
    private val rootView: ConstraintLayout,
    val ivContent: ShapeableImageView,
    val ivPlay: ImageView,
    val tvCreatedDate: TextView,
    val tvTitle: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** The views of item_video_in_topic_light; the card is the root. */
class ItemVideoInTopicBinding(
    private val rootView: CardView,
    val clContent: ConstraintLayout,
    val banner: ShapeableImageView,
    val card: CardView,
    val createdDate: TextView,
    val duration: TextView,
    val title: TextView
) : ViewBinding {
    override fun getRoot(): CardView = rootView
}
