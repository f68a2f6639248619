package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The views of layout_article_toolbar: back group with title, and the article's action buttons. */
class ToolbarBinding(
    private val rootView: FrameLayout,
    val tbLayout: TitleGroup,
    val btnAudio: ImageView,
    val btnTextSize: ImageView,
    val btnBookmark: ImageView,
    val btnShare: ImageView,
    val btnTopAction: ImageView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    val toolbarFrame: FrameLayout get() = rootView

    /** The edit button of layout_bookmark_toolbar (the other toolbars have none). */
    val editButton: TextView get() = rootView.requireView(R.id.tv_edit)

    /** The back group, its arrow, and the title beside it. */
    class TitleGroup(val layoutBack: LinearLayout, val tbTitle: TextView, val tbBack: ImageView)

    companion object {
        @JvmStatic
        fun bind(view: View) = ToolbarBinding(
            view as FrameLayout,
            TitleGroup(view.requireView(R.id.layout_back), view.requireView(R.id.tb_title), view.requireView(R.id.iv_back)),
            view.requireView(R.id.btn_audio),
            view.requireView(R.id.btn_text_size),
            view.requireView(R.id.btn_bookmark),
            view.requireView(R.id.btn_share),
            view.requireView(R.id.btn_top_action)
        )
    }

    /** The names a video topic listing uses: the bar, its title, back group and icon button. */
    val toolbarRoot: FrameLayout get() = rootView
    val tvTitle: TextView get() = tbLayout.tbTitle
    val btnIcon: ImageView get() = btnTopAction
    val backButton: BackButtonBinding get() = BackButtonBinding.bind(tbLayout.layoutBack)

    /** The back group under the name the author page uses. */
    val btBack: LinearLayout get() = tbLayout.layoutBack
}
