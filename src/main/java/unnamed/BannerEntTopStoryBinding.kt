package unnamed

import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_story_banner_ent_top that its holder looks up. */
class BannerEntTopStoryBinding(
    val frameLayout: FrameLayout,
    val groupCategoryTopic: GroupCategoryTopicBinding,
    val ivBanner: ShapeableImageView,
    val tvDuration: TextView,
    val tvTitle: TextView
)
