package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The views of fm_podcast_tab: one TTS category's playlist preview with its "view more" link. */
class FmPodcastTabBinding(
    private val rootView: ConstraintLayout,
    val clContent: ConstraintLayout,
    val divider: View,
    val rvPlaylist: RecyclerView,
    val tvNoData: AppCompatTextView,
    val tvPlaylistSubHeading: AppCompatTextView,
    val viewMore: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
