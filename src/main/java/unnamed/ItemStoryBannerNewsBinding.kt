package unnamed

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_story_banner_news that its holder looks up. */
class ItemStoryBannerNewsBinding(
    val root: CardView,
    val clContainer: ConstraintLayout,
    val groupCategoryTopic: GroupCategoryTopicBinding,
    val ivBanner: ShapeableImageView,
    val tvCreatedDate: TextView,
    val tvDuration: TextView,
    val tvTitle: TextView
)
