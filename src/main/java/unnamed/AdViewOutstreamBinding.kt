package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of ad_view_outstream that OutStreamAdView looks up. */
class AdViewOutstreamBinding(
    val root: ConstraintLayout,
    val adLoadingProgressBar: ProgressBar,
    val bottomDivider: View,
    val imgAdFail: ImageView,
    val itemAdContainer: ConstraintLayout,
    val layoutContentAd: FrameLayout,
    val reserveHeightLayout: ConstraintLayout,
    val rlTopDivider: RelativeLayout,
    val topDivider1: View,
    val topDivider2: View,
    val tvLabelAd: TextView,
    val tvTitle: TextView
)
