package unnamed

import android.view.View
import android.widget.LinearLayout
import com.google.android.flexbox.FlexboxLayout

/** The views of item_article_tags that its holder binds. */
class FlexLayoutTagsBinding(
    val linearLayout: LinearLayout,
    val flexboxLayout: FlexboxLayout
)
