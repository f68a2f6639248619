package unnamed

import com.google.android.material.imageview.ShapeableImageView

/** The views of item_top_module that its holder looks up. */
class TopModuleStoryBinding(
    val banner: ShapeableImageView
)
