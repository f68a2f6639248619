/*
 * Holds a synopsis listing card's views: the inner container, image, episodes RecyclerView, and
 * the date, detail and two name labels.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The views of item_sysnopsis_listing that SynopsisListingAdapter binds. */
class ItemSynopsisListingBinding(
    private val rootView: CardView,
    @JvmField val clContainer: ConstraintLayout,
    @JvmField val ivSynopsisImage: ImageView,
    @JvmField val rcvListingEpisodes: RecyclerView,
    @JvmField val tvSynopsisDate: TextView,
    @JvmField val tvSynopsisDetail: TextView,
    @JvmField val tvSynopsisName: TextView,
    @JvmField val tvSynopsisNameEnglish: TextView,
) : ViewBinding {
    /**
     * Narrowed to CardView, so callers get the card type without a cast.
     */
    override fun getRoot(): CardView = rootView
}
