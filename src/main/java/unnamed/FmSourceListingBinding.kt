/*
 * Holds a source listing screen's views as typed fields: an app bar with a collapsing toolbar, the
 * header image with its blur overlay, the navigation and share buttons, and the toolbar title.
 * bind looks up each child by id from the coordinator root. It hands the back button group to
 * BackButtonBinding.bind, which gets the group_bt_back view as its own root.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.valnedor.sg.channel8news.R

/** The views of fm_source_listing, a source's listing: the collapsing header with its image and the toolbar. */
class FmSourceListingBinding(
    private val rootView: CoordinatorLayout,
    val appBar: AppBarLayout,
    val blurView: View,
    val btNavigation: ImageView,
    val btShare: ImageView,
    val collapsingToolbarLayout: CollapsingToolbarLayout,
    val expandLayout: ConstraintLayout,
    val groupBtBack: BackButtonBinding,
    val ivToolbar: ImageView,
    val toolbar: Toolbar,
    val tvToolbarTitle: TextView
) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        /**
         * Arguments are positional and must follow the constructor's parameter order. The root
         * must be a CoordinatorLayout, or the cast fails.
         */
        @JvmStatic
        fun bind(view: View) = FmSourceListingBinding(
            view as CoordinatorLayout,
            view.requireView(R.id.app_bar),
            view.requireView(R.id.blur_view),
            view.requireView(R.id.bt_navigation),
            view.requireView(R.id.bt_share),
            view.requireView(R.id.collapsing_toolbar_layout),
            view.requireView(R.id.expand_layout),
            BackButtonBinding.bind(view.requireView(R.id.group_bt_back)),
            view.requireView(R.id.iv_toolbar),
            view.requireView(R.id.toolbar),
            view.requireView(R.id.tv_toolbar_title)
        )
    }
}
