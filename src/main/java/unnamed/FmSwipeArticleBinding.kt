package unnamed

import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * The views of fm_swipe_article: the article toolbar over the pager of articles, and the guide
 * overlay. The dictionary guide shows over it, hiding the toolbar and the pager.
 */
class FmSwipeArticleBinding(
    private val rootView: RelativeLayout,
    val guideOverlayImage: ImageView,
    val toolbar: ToolbarBinding,
    val viewPager: ViewPager2
) : GuideBinding(rootView, guideOverlayImage, toolbar, viewPager) {
    override fun getRoot(): RelativeLayout = rootView
}
