/*
 * Holds the video topic listing's views as typed fields: the header, names in two languages,
 * category tabs, video and shorts lists, swipe-to-refresh, a nested ToolbarBinding and an optional
 * empty state.
 */
package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout

/** The views of fm_topic_video_listing, the video topic listing; its root is layout_content. */
class TopicVideoListingBinding(
    val layoutContent: ConstraintLayout,
    val layoutHeader: ConstraintLayout,
    val rcvVideos: RecyclerView,
    val rvShorts: RecyclerView,
    val swipeRefresh: SwipeRefreshLayout,
    val tabCategory: TabLayout,
    val toolbar: ToolbarBinding,
    val tvAttention: TextView,
    val tvShortsNameChinese: TextView,
    val tvShortsNameEnglish: TextView,
    val tvTopicNameChinese: TextView,
    val tvTopicNameEnglish: TextView,
    val videosHeader: ConstraintLayout,
    val emptyState: TextView?
) : ViewBinding {
    /**
     * The root is layoutContent itself, so both names give one view; emptyState is the only field
     * that may be null.
     */
    override fun getRoot(): ConstraintLayout = layoutContent
}
