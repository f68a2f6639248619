package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The views of item_topic_carousel that its holder looks up. */
class ItemTopicCarouselBinding(
    val tvTopicsLabel: TextView,
    val rvTopicCards: RecyclerView
)
