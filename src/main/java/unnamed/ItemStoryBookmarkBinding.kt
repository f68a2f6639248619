/*
 * Wraps a bookmarked story row: image, duration, description, date, the nested category-topic
 * binding, and the edit-mode frame with its radio button and tick. bind casts the root to
 * ConstraintLayout and looks up each child by id.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R

/** The views of item_story_bookmark that its holder binds. */
class ItemStoryBookmarkBinding(
    private val rootView: ConstraintLayout,
    val ivFeaturedImage: ShapeableImageView,
    val tvDuration: TextView,
    val layoutEditMode: FrameLayout,
    val radSelected: RadioButton,
    val tickView: ImageView,
    val gctVhView: GroupCategoryTopicBinding,
    val tvDescription: TextView,
    val tvCreatedDate: TextView
) : ViewBinding {
    /**
     * Typed as ConstraintLayout, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Casting a view that is not a ConstraintLayout throws ClassCastException before any child
         * lookup runs. The gct_vh_view child goes through GroupCategoryTopicBinding.bind, which
         * wraps it in a nested binding.
         */
        @JvmStatic
        fun bind(view: View) = ItemStoryBookmarkBinding(
            view as ConstraintLayout,
            view.requireView(R.id.iv_featured_image),
            view.requireView(R.id.tv_duration),
            view.requireView(R.id.layout_edit_mode),
            view.requireView(R.id.rad_selected),
            view.requireView(R.id.tick_view),
            GroupCategoryTopicBinding.bind(view.requireView(R.id.gct_vh_view)),
            view.requireView(R.id.tv_description),
            view.requireView(R.id.tv_created_date)
        )
    }
}
