package unnamed

import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnedor.sg.channel8news.ui.custom.ArticleEmbedWebView

/** The views of item_article_embeded that ArticleEmbedVH looks up. */
class ItemArticleEmbedBinding(
    val root: ConstraintLayout,
    val progressBar: ProgressBar,
    val webView: ArticleEmbedWebView
)
