package unnamed

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The views of view_edit_nav_special_reports that NavigationEditTopicDialogFragment keeps. */
class ViewEditNavSpecialReportsBinding(
    val closeButton: ImageView,
    val confirmButton: Button,
    val recyclerView: RecyclerView,
    val titleView: TextView
)
