package unnamed

import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_topic_shorts that TopicShortsVH looks up. */
class TopicShortsBinding(val thumbnail: ShapeableImageView, val play: ImageView)
