package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView

/** The views of item_article_fast that FastVH binds. */
class ItemArticleFastBinding(
    val root: ConstraintLayout,
    val cardBackground: ConstraintLayout,
    val summaryAiTag: LinearLayout,
    val summaryBody: HtmlTextView,
    val summaryGeneratedBy: TextView,
    val summaryGradient: View,
    val summaryHeadline: HtmlTextView,
    val summarySingleHeader: TextView,
    val summaryTabs: TabLayout,
    val summaryToggleContainer: LinearLayout,
    val summaryToggleIcon: ImageView,
    val summaryToggleText: TextView,
    val tabDivider: View
)
