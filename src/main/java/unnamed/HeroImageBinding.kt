package unnamed

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView

/** The views of item_article_detail_hero_image that its holder binds. */
class HeroImageBinding(
    val root: ConstraintLayout,
    val ivContent: ImageView,
    val tvDescription: HtmlTextView
)
