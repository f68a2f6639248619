package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.common.advertisement.LeaderBoardAdView

/** The views of item_ad_leader_board that its holder looks up. */
class ItemAdLeaderBoardBinding(
    val root: View,
    val adContainer: FrameLayout,
    val adLayout: FrameLayout,
    val dummyImageView: ImageView
) {
    /** The category listing's ad row (ListingLeaderBoardAdVH) loads its ad here. */
    val leaderBoardAdView: LeaderBoardAdView get() = root.findViewById(R.id.leader_board_ad_view)

    companion object {
        @JvmStatic
        fun bind(view: View): ItemAdLeaderBoardBinding = ItemAdLeaderBoardBinding(
            view,
            ViewLookup.require(R.id.ad_container, view),
            ViewLookup.require(R.id.ad_layout, view),
            ViewLookup.require(R.id.dummy_image_view, view)
        )
    }
}
