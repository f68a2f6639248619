package unnamed

import android.view.View
import android.widget.LinearLayout
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView

/** The views of item_article_standfirst that its holder binds. */
class ItemArticleStandfirstBinding(
    val divider: View,
    val container: LinearLayout,
    val description: HtmlTextView
)
