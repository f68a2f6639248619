package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The views of item_navigation that NavigationVH keeps: a navigation section's lists, labels and buttons. */
class NavigationBinding(
    val rcvCategories: RecyclerView,
    val rcvSocialLinks: RecyclerView,
    val rcvUgcWeather: RecyclerView,
    val tvReorder: TextView,
    val tvRestore: TextView,
    val tvSave: TextView,
    val tvSectionLabel: TextView,
    val tvSubSectionLabel: TextView
)
