/*
 * Gathers a left-thumbnail story row's views into typed fields; bind builds it from the row's
 * root, keeping that root uncast and wrapping the category-topic group in its own binding.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R

/** The views of item_story_thumbnail_left that its holder looks up. */
class ThumbnailStoryBinding(
    val root: View,
    val backgroundView: View,
    val durationTag: TextView,
    val groupBinding: GroupCategoryTopicBinding,
    val releaseDate: TextView,
    val thumbnail: ShapeableImageView,
    val title: TextView
) {
    companion object {
        /**
         * Lookups run in argument order, starting with background_view, so the first missing id
         * throws NullPointerException naming it.
         */
        @JvmStatic
        fun bind(view: View): ThumbnailStoryBinding = ThumbnailStoryBinding(
            view,
            ViewLookup.require(R.id.background_view, view),
            ViewLookup.require(R.id.duration_tag, view),
            GroupCategoryTopicBinding.bind(ViewLookup.require(R.id.group_category_topic, view)),
            ViewLookup.require(R.id.release_date, view),
            ViewLookup.require(R.id.thumbnail, view),
            ViewLookup.require(R.id.title, view)
        )
    }
}
