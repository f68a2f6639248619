package unnamed

import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_top_news_story that its holder looks up. */
class TopNewsItemBinding(
    val groupCategoryTopic: GroupCategoryTopicBinding,
    val ivBanner: ShapeableImageView,
    val tvCreatedDate: TextView,
    val tvDuration: TextView,
    val tvTitle: TextView
)
