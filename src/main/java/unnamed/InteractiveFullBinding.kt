package unnamed

import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

/** The views of interactive_full_dialog, looked up by InteractiveFullDialog. */
class InteractiveFullBinding(
    val root: RelativeLayout,
    val btnClose: AppCompatImageView,
    val interactiveComponentProgressBar: ProgressBar,
    val interactiveErrorMsg: TextView,
    val interactiveWebView: WebView
)
