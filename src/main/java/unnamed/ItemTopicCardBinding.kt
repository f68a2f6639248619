package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.card.MaterialCardView

/** The views of item_topic_card that its holder looks up. */
class ItemTopicCardBinding(
    val root: MaterialCardView,
    val ivTopicBanner: ImageView,
    val llArticles: LinearLayout
)
