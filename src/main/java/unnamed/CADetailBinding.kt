/*
 * Binds the CA detail screen from its CoordinatorLayout root: four background views, the
 * collapsing toolbar, the content list and the toolbar container wrapped in its own back-button
 * binding.
 */
package unnamed

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.valnedor.sg.channel8news.R

/** The views of fm_ca_detail, the CA detail screen: toolbar, backgrounds and its list. */
class CADetailBinding(
    private val rootView: CoordinatorLayout,
    val appBarBackground: View,
    val collapsingToolbar: CollapsingToolbarLayout,
    val contentBackground: View,
    val footerBackground: View,
    val rvContent: RecyclerView,
    val statusBarBackground: View,
    val toolbarContainer: BackButtonBinding
) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = rootView

    /**
     * toolbar_container is required first, then bound with BackButtonBinding.bind, so it must be a
     * LinearLayout holding iv_back and tv_back; a missing id at either level reaches requireView's
     * failure.
     */
    companion object {
        @JvmStatic
        fun bind(view: View) = CADetailBinding(
            view as CoordinatorLayout,
            view.requireView(R.id.app_bar_background),
            view.requireView(R.id.collapsing_toolbar),
            view.requireView(R.id.content_background),
            view.requireView(R.id.footer_background),
            view.requireView(R.id.rv_content),
            view.requireView(R.id.status_bar_background),
            BackButtonBinding.bind(view.requireView(R.id.toolbar_container))
        )
    }
}
