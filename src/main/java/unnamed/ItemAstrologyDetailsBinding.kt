/*
 * Holds the astrology details row's views: the overview as a nested ItemAstrologyBinding, the back
 * and next arrows, the prediction pager and four text labels.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

/** The views of item_astrology_details that AstrologyDetailsVH binds. */
class ItemAstrologyDetailsBinding(
    private val rootView: ConstraintLayout,
    @JvmField val includeOverview: ItemAstrologyBinding,
    @JvmField val ivBack: ImageView,
    @JvmField val ivNext: ImageView,
    @JvmField val pagerPrediction: ViewPager2,
    @JvmField val tvDate: TextView,
    @JvmField val tvMonth: TextView,
    @JvmField val tvTitle: TextView,
    @JvmField val tvToday: TextView,
    @JvmField val tvWeek: TextView,
) : ViewBinding {
    /**
     * Narrowed to ConstraintLayout, so callers get the layout type without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
