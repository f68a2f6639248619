/*
 * Holds the TTS category screen's tab strip and the pager of playlist pages it controls as typed
 * fields. bind casts the root to LinearLayout and looks up both children by id.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.valnedor.sg.channel8news.R

/** The views of fm_tts_main_tab: one source's TTS category tabs over their playlist pages. */
class FmTtsMainTabBinding(
    private val rootView: LinearLayout,
    val tabTtsCategory: TabLayout,
    val viewPagerTtsCategory: ViewPager2
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The two children are positional: the tab layout first, then the pager.
         */
        @JvmStatic
        fun bind(view: View) = FmTtsMainTabBinding(
            view as LinearLayout,
            view.requireView(R.id.tab_tts_category),
            view.requireView(R.id.view_pager_tts_category)
        )
    }
}
