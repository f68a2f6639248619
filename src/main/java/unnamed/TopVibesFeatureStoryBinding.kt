/*
 * Holds a feature story row's views as typed fields, its story RecyclerView included.
 */
package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView

/** The views of item_top_vibes_feature_story that its holder looks up. */
class TopVibesFeatureStoryBinding(
    val tvCategory: TextView,
    val tvTitle: TextView,
    val root: ConstraintLayout,
    val rvStoryList: RecyclerView,
    val ivFeatureImage: ShapeableImageView
) {
    /**
     * rootView is the same ConstraintLayout as root, under a second name.
     */
    val rootView get() = root
}
