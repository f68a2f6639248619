/*
 * Holds a story row's root, its category-topic group binding, image and title; bind builds it from
 * the row's root view, which it keeps uncast.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R

/** The views of item_top_vibes_story that its holder looks up. */
class TopVibesStoryBinding(
    val root: View,
    val groupCategoryTopic: GroupCategoryTopicBinding,
    val ivImage: ShapeableImageView,
    val tvTitle: TextView
) {
    companion object {
        /**
         * The first missing id, in argument order, throws NullPointerException naming it.
         */
        @JvmStatic
        fun bind(view: View): TopVibesStoryBinding = TopVibesStoryBinding(
            view,
            GroupCategoryTopicBinding.bind(ViewLookup.require(R.id.group_category_topic, view)),
            ViewLookup.require(R.id.iv_image, view),
            ViewLookup.require(R.id.tv_title, view)
        )
    }
}
