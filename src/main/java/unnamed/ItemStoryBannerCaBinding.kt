package unnamed

import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_story_banner_ca that its holder looks up. */
class ItemStoryBannerCaBinding(
    val groupCategoryTopic: GroupCategoryTopicBinding,
    val ivBanner: ShapeableImageView,
    val tvDuration: TextView,
    val tvTitle: TextView
)
