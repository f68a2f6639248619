package unnamed

import com.google.android.material.imageview.ShapeableImageView

/** The views of item_top_module_vibes that its holder looks up. */
class ItemTopModuleVibesBinding(
    val ivBanner: ShapeableImageView
)
