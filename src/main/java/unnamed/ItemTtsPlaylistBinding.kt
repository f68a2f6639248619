package unnamed

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The views of item_tts_playlist: one playlist row with play icon, title, duration and article arrow. */
class ItemTtsPlaylistBinding(
    private val rootView: ConstraintLayout,
    val playlistItemLayout: ConstraintLayout,
    val arrowImage: ImageView,
    val playImage: ImageView,
    val durationView: AppCompatTextView,
    val labelView: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
