/*
 * Gathers a news story row's views, accent bar and tablet background included, into typed fields;
 * bind builds it from the row's root and wraps the category-topic group in its own binding.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R

/** The views of item_story_thumbnail_left_news that its holder looks up. */
class ThumbnailNewsStoryBinding(
    val root: View,
    val accentBar: View,
    val date: TextView,
    val durationTag: TextView,
    val groupCategoryTopic: GroupCategoryTopicBinding,
    val thumbnail: ShapeableImageView,
    val title: TextView,
    val tabletBackground: View
) {
    companion object {
        /**
         * Lookups run through ViewLookup.require in argument order, so the first missing id throws
         * NullPointerException naming it.
         */
        @JvmStatic
        fun bind(view: View): ThumbnailNewsStoryBinding = ThumbnailNewsStoryBinding(
            view,
            ViewLookup.require(R.id.accent_bar, view),
            ViewLookup.require(R.id.date, view),
            ViewLookup.require(R.id.duration_tag, view),
            GroupCategoryTopicBinding.bind(ViewLookup.require(R.id.group_category_topic, view)),
            ViewLookup.require(R.id.thumbnail, view),
            ViewLookup.require(R.id.title, view),
            ViewLookup.require(R.id.tablet_background, view)
        )
    }
}
