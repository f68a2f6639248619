package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView

/** The views of item_article_gallery that ArticleGalleryVH binds (it looks them up itself). */
class GalleryBinding(
    val divider: View,
    val layoutTitle: LinearLayout,
    val rvGallery: RecyclerView,
    val tvDescriptionGallery: HtmlTextView,
    val tvTitleGallery: TextView,
)
