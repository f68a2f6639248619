package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import com.valnedor.sg.channel8news.inbox.ui.InboxTabFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * An inbox tab's answer to the screen's events, by [kind]: 0 select all (or unselect all when all
 * are selected) in the visible tab, 1 close the rows left swiped open, 2 edit mode on or off.
 */
class InboxTabCollector(private val fragment: InboxTabFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val adapter = fragment.inboxAdapter
        when (kind) {
            0 -> {
                if (!fragment.isVisible || adapter.currentList.isEmpty() || fragment.binding == null) return
                val select = !adapter.isAllItemSelected()
                adapter.currentList.forEach { it.isSelected = select }
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
                fragment.inboxViewModel.updateAllItemsSelected(select)
                fragment.inboxViewModel.updateSelectedItems(adapter.selectedItems())
            }
            1 -> fragment.inboxState?.let { swipe ->
                swipe.refreshItem(swipe.swipedPosition)
                while (swipe.recoverQueue.isNotEmpty()) swipe.recoverQueue.poll()?.let { swipe.refreshItem(it) }
            }
            else -> {
                val enabled = value as Boolean
                if (!enabled) adapter.currentList.forEach { it.isSelected = false }
                if (adapter.bindingState != enabled) {
                    adapter.bindingState = enabled
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                    // Rows are not swiped open while they are being selected.
                    fragment.inboxState?.setDefaultSwipeDirs(if (enabled) 0 else ItemTouchHelper.LEFT)
                }
            }
        }
    }
}
