/*
 * Wraps item_story_banner_straight. bind resolves each child with ViewLookup.require, and the
 * category-topic view is wrapped in its own nested binding.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R

/** The views of item_story_banner_straight that its holder looks up. */
class ItemStoryBannerStraightBinding(
    val root: View,
    val groupCategoryTopic: GroupCategoryTopicBinding,
    val ivBanner: ShapeableImageView,
    val tvCreatedDate: TextView,
    val tvDuration: TextView,
    val tvTitle: TextView
) {
    companion object {
        /**
         * The arguments follow the constructor's order. The group_category_topic view goes through
         * GroupCategoryTopicBinding.bind before it is stored.
         */
        @JvmStatic
        fun bind(view: View): ItemStoryBannerStraightBinding = ItemStoryBannerStraightBinding(
            view,
            GroupCategoryTopicBinding.bind(ViewLookup.require(R.id.group_category_topic, view)),
            ViewLookup.require(R.id.iv_banner, view),
            ViewLookup.require(R.id.tv_created_date, view),
            ViewLookup.require(R.id.tv_duration, view),
            ViewLookup.require(R.id.tv_title, view)
        )
    }
}
