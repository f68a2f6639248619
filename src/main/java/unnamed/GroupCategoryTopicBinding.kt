package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valnedor.sg.channel8news.R

/** The views of group_category_topic that its holder looks up. */
class GroupCategoryTopicBinding(
    val root: View,
    val categoryText: TextView,
    val dot: ImageView,
    val topicText: TextView
) {
    val tvCategory get() = categoryText
    val tvTopic get() = topicText
    val ivDot get() = dot
    val dotImage get() = dot
    val group01 get() = categoryText
    val iv01 get() = dot
    val group03 get() = topicText
    val category get() = categoryText
    val topic get() = topicText
    val container get() = root

    companion object {
        @JvmStatic
        fun bind(view: View): GroupCategoryTopicBinding = GroupCategoryTopicBinding(
            view,
            ViewLookup.require(R.id.tv_category, view),
            ViewLookup.require(R.id.iv_dot, view),
            ViewLookup.require(R.id.tv_topic, view)
        )
    }
}
