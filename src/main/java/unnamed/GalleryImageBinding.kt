package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** The views of item_article_gallery_per_image that its holder binds. */
class GalleryImageBinding(
    val ivImage: ImageView,
    val layoutMoreImage: FrameLayout,
    val tvCount: TextView
)
