package unnamed

import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_story_banner_news_top that its holder looks up. */
class BannerNewsStoryTopBinding(
    val groupCategoryTopic: GroupCategoryTopicBinding,
    val ivBanner: ShapeableImageView,
    val tvDuration: TextView,
    val tvTitle: TextView
)
