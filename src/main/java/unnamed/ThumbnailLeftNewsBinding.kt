/*
 * Gathers a left-thumbnail story row's views into typed fields, with the category-topic group
 * wrapped in its own binding; bind builds it from the row's root view.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R

/** The views of item_story_thumbnail_left_news that its holder looks up. */
class ThumbnailLeftNewsBinding(
    val root: View,
    val durationView: TextView,
    val groupCategoryTopic: GroupCategoryTopicBinding,
    val publishDate: TextView,
    val thumbnail: ShapeableImageView,
    val title: TextView
) {
    companion object {
        /**
         * Lookups run in argument order, so the first missing id throws NullPointerException
         * naming it; the root is kept as given, without a cast.
         */
        @JvmStatic
        fun bind(view: View): ThumbnailLeftNewsBinding = ThumbnailLeftNewsBinding(
            view,
            ViewLookup.require(R.id.duration_view, view),
            GroupCategoryTopicBinding.bind(ViewLookup.require(R.id.group_category_topic, view)),
            ViewLookup.require(R.id.publish_date, view),
            ViewLookup.require(R.id.thumbnail, view),
            ViewLookup.require(R.id.title, view)
        )
    }
}
