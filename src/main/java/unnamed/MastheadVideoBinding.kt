/*
 * Holds a video masthead row's root, its image and its duration text; bind looks both children up
 * under the given view and keeps that view as root without casting it.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R

/** The views of item_story_video_masthead that its holder looks up. */
class MastheadVideoBinding(
    val root: View,
    val contentImageView: ShapeableImageView,
    val videoDurationTextView: TextView
) {
    companion object {
        @JvmStatic
        fun bind(view: View): MastheadVideoBinding = MastheadVideoBinding(
            view,
            ViewLookup.require(R.id.content_image_view, view),
            ViewLookup.require(R.id.video_duration_text_view, view)
        )
    }
}
