package unnamed

import com.valnedor.sg.channel8news.inbox.ui.InboxFragment
import com.valnedor.sg.channel8news.inbox.ui.InboxPageChangeListener

/** Themes the tabs for the page shown, once the tab layout has laid out its tab views. */
class InboxTabRunnable(
    private val kind: Int,
    private val binding: FragmentInboxBinding,
    private val fragment: InboxFragment
) : Runnable {
    override fun run() {
        InboxPageChangeListener(fragment).onPageSelected(binding.pager.currentItem)
    }
}
