/*
 * Holds the astrology landing screen's views as typed fields. Small nested classes mirror the
 * included ad and toolbar layouts. bind finds the ad container and the toolbar first, then looks
 * up their children inside them rather than from the screen root. This keeps ids such as title
 * scoped to the toolbar.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.common.advertisement.LeaderBoardAdView

/** The views of fm_astrology_landing, the zodiac/horoscope landing: toolbar, leaderboard ad, grid. */
class FmAstrologyLandingBinding(
    private val rootView: LinearLayout,
    val adFrame: FrameLayout,
    val adviewParent: AdviewParent,
    val pageNotFoundContainer: FrameLayout,
    val progressBarLoading: ProgressBar,
    val rcvZodiac: RecyclerView,
    val toolbar: Toolbar
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /**
     * Pairs the ad container with the LeaderBoardAdView found inside it.
     */
    class AdviewParent(val root: FrameLayout, val leaderBoardAdView: LeaderBoardAdView)

    /** layout_listing_share_toolbar; its share button is named backButton here. */
    class Toolbar(val rootLayout: FrameLayout, val backGroup: BackGroup, val titleView: TextView, val backButton: ImageView)

    /**
     * Wraps only the toolbar's back_layout group.
     */
    class BackGroup(val backView: LinearLayout)

    companion object {
        @JvmStatic
        fun bind(view: View): FmAstrologyLandingBinding {
            val adviewParent: FrameLayout = view.requireView(R.id.adview_parent)
            val toolbar: FrameLayout = view.requireView(R.id.toolbar)
            // Arguments are positional. Inside Toolbar, share_button fills the last field, so code
            // that uses backButton acts on the share button.
            return FmAstrologyLandingBinding(
                view as LinearLayout,
                view.requireView(R.id.ad_frame),
                AdviewParent(adviewParent, adviewParent.requireView(R.id.leader_board_ad_view)),
                view.requireView(R.id.page_not_found_container),
                view.requireView(R.id.progress_bar_loading),
                view.requireView(R.id.rcv_zodiac),
                Toolbar(
                    toolbar, BackGroup(toolbar.requireView(R.id.back_layout)),
                    toolbar.requireView(R.id.title), toolbar.requireView(R.id.share_button)
                )
            )
        }
    }
}
