/*
 * Binds a row's single ShapeableImageView under a FrameLayout root.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R

/** The views of item_article_synopsis_cia_video that its holder binds. */
class ArticleItemSynopisCiaVideoBinding(
    private val rootView: FrameLayout,
    val ivContent: ShapeableImageView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    /**
     * bind throws ClassCastException unless the root is a FrameLayout; iv_content is required
     * through requireView, and a wrong view type surfaces as a cast failure when it is passed to
     * the constructor.
     */
    companion object {
        @JvmStatic
        fun bind(view: View) = ArticleItemSynopisCiaVideoBinding(
            view as FrameLayout,
            view.requireView(R.id.iv_content)
        )
    }
}
