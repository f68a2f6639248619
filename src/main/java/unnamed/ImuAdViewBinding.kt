package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of ad_view_imu that its holder looks up. */
class ImuAdViewBinding(
    val root: ConstraintLayout,
    val indicator: TextIndicatorLayoutBinding,
    val loadingProgressBar: ProgressBar,
    val bottomDivider: View,
    val imgAdFail: ImageView,
    val itemAdContainer: ConstraintLayout,
    val layoutContentAd: FrameLayout,
    val tvLabelAd: TextView
)
