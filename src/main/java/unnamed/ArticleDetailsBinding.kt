package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView

/** The views of item_article_details that ArticleDetailsVH binds. */
class ArticleDetailsBinding(
    val root: LinearLayout,
    val groupAuthors: LinearLayout,
    val groupCategoryTopic: GroupCategoryTopicBinding,
    val layoutAuthor: LinearLayout,
    val layoutDateTime: LinearLayout,
    val layoutPublishedDate: LinearLayout,
    val layoutSource: LinearLayout,
    val layoutUpdatedDate: LinearLayout,
    val sponsorDetail: SponsorDetail,
    val tvLabelAuthor: TextView,
    val tvLabelPublishedDate: TextView,
    val tvLabelSource: TextView,
    val tvLabelUpdatedDate: TextView,
    val tvPublishedDate: TextView,
    val tvSource: TextView,
    val tvTitle: HtmlTextView,
    val tvUpdatedDate: TextView
) {
    /** The sponsor row of the header. */
    class SponsorDetail(
        val root: ConstraintLayout,
        val sponsorImage: ImageView,
        val sponsorLabel: TextView,
        val startBlock: View
    )
}
