/*
 * Wraps item_top_vibes_story. bind resolves the image and title with ViewLookup.require, and it
 * wraps the category-topic view in a nested GroupCategoryTopicBinding.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R

/** The views of item_top_vibes_story that its holder looks up. */
class ItemTopVibesStoryBinding(
    val root: View,
    val groupCategoryTopic: GroupCategoryTopicBinding,
    val image: ShapeableImageView,
    val title: TextView
) {
    companion object {
        @JvmStatic
        fun bind(view: View): ItemTopVibesStoryBinding = ItemTopVibesStoryBinding(
            view,
            GroupCategoryTopicBinding.bind(ViewLookup.require(R.id.group_category_topic, view)),
            ViewLookup.require(R.id.image, view),
            ViewLookup.require(R.id.title, view)
        )
    }
}
