package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of item_attachment that its holder binds. */
class AttachmentBinding(
    val ivAttachments: ImageView,
    val ivDownload: ImageView,
    val layout: ConstraintLayout,
    val tvFileName: TextView,
    val tvSize: TextView
)
