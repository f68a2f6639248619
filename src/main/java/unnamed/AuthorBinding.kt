package unnamed

import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.imageview.ShapeableImageView

/** The views of fm_author that AuthorFragment binds: collapsing header, toolbar and story grid. */
class AuthorBinding(
    val anchor: View,
    val appBar: AppBarLayout,
    val btShare: ImageButton,
    val groupBtBack: ToolbarBinding,
    val ivAvatarCollapse: ShapeableImageView,
    val ivAvatarExpand: ShapeableImageView,
    val layoutHeader: HeaderBinding,
    val rvContent: RecyclerView,
    val swipeRefresh: SwipeRefreshLayout
) : ViewBinding {
    /** The page's root, the anchor's parent. */
    override fun getRoot(): View = anchor.parent as View
}
