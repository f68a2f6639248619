/*
 * TabLayoutMediator calls onConfigureTab once per page. Each tab gets a TextView label inflated
 * from item_inbox_tab.
 */
package unnamed

import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.inbox.ui.InboxFragment

/** Names the inbox tabs, news then vibes, in a label view the page listener recolours. */
class InboxTabConfigurationStrategy(private val fragment: InboxFragment, private val kind: Int) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Inflated without attaching; assigning it as the tab's customView adds it to the tab.
        val label = LayoutInflater.from(tab.parent!!.context)
            .inflate(R.layout.item_inbox_tab, tab.view, false) as TextView
        // Position 0 is labelled news, and every other position, such as 1, is labelled vibes.
        label.text = fragment.getString(if (position == 0) R.string.nav_news else R.string.nav_vibes)
        tab.customView = label
    }
}
