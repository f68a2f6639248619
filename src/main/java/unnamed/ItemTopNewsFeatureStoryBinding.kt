package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_top_news_feature_story that its holder looks up. */
class ItemTopNewsFeatureStoryBinding(
    val root: ConstraintLayout,
    val groupCategoryTopic: GroupCategoryTopicBinding,
    val ivFeatureImage: ShapeableImageView,
    val rvVerticalContent: RecyclerView,
    val tvTitle: TextView
)
