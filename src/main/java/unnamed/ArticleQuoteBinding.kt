package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView

/** The views of item_article_quote that its holder binds. */
class ArticleQuoteBinding(
    val quoteIcon: ImageView,
    val quoteText: HtmlTextView,
    val sourceText: TextView
)
