/*
 * Binds the compact category and topic texts and a dot image.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valnedor.sg.channel8news.R

/** The views of group_category_topic_compact that its holder looks up. */
class CompactGroupCategoryTopicBinding(
    val root: View,
    val categoryText: TextView,
    val dot: ImageView,
    val topicText: TextView
) {
    /**
     * bind leaves the root uncast, so any view type works, and requires the three children through
     * ViewLookup.require.
     */
    companion object {
        @JvmStatic
        fun bind(view: View): CompactGroupCategoryTopicBinding = CompactGroupCategoryTopicBinding(
            view,
            ViewLookup.require(R.id.tv_category, view),
            ViewLookup.require(R.id.iv_dot, view),
            ViewLookup.require(R.id.tv_topic, view)
        )
    }
}
