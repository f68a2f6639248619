/*
 * Groups the episode row's views behind typed fields for its view holder. The fields are
 * @JvmField, so Java callers read them directly instead of through getters. It is built only
 * through its constructor, which must be given every view.
 */
package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The views of item_drama_landing_episode that EpisodeItemVH binds. */
class EpisodeItemBinding(
    private val rootView: ConstraintLayout,
    @JvmField val ivBannerImage: ImageView,
    @JvmField val llVideoIndicator: LinearLayout,
    @JvmField val tvDuration: TextView,
    @JvmField val tvTimeStamp: TextView,
    @JvmField val tvTitle: TextView,
    @JvmField val tvVideoDuration: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
