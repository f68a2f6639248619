package unnamed

import android.view.View
import android.widget.LinearLayout
import com.valnedor.sg.channel8news.R

/** The views of item_ad_leader_board that ArticleLeaderBoardAdVH uses: the ad row and the layout's own ad view. */
class ArticleLeaderBoardAdBinding(val root: View, val llAds: LinearLayout, val adView: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ArticleLeaderBoardAdBinding(
            view,
            ViewLookup.require(R.id.ll_ads, view),
            ViewLookup.require(R.id.ad_view, view)
        )
    }
}
