package unnamed

import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_story_banner_ent that its holder looks up. */
class BannerEntStoryBinding(
    val root: CardView,
    val groupCategoryTopic: GroupCategoryTopicBinding,
    val ivBanner: ShapeableImageView,
    val tvCreatedDate: TextView,
    val tvDuration: TextView,
    val tvTitle: TextView
)
