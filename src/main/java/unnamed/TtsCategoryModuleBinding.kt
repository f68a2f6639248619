package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_tts_category_module that its holder looks up. */
class TtsCategoryModuleBinding(
    val arrowView: ShapeableImageView,
    val categoryList: RecyclerView,
    val titleView: AppCompatTextView
)
