package unnamed

import android.view.View
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.inbox.ui.InboxFragment
import kotlinx.coroutines.flow.FlowCollector

/** The selection changed: the delete and select-all actions show its count. */
class SelectedMessagesHandler(private val fragment: InboxFragment, private val kind: Int) :
    (List<InboxListItem>) -> Unit {
    override fun invoke(selected: List<InboxListItem>) = fragment.updateEditActions()
}

/** A delete ended: the edit actions drop the deleted selection. */
class InboxEventHandler(private val fragment: InboxFragment, private val kind: Int) : (Int) -> Unit {
    override fun invoke(deletedCount: Int) = fragment.updateEditActions()
}

/** Another tab was chosen: edit mode ends there, so the edit toggle starts over. */
class SharedEventCollector(private val fragment: InboxFragment, private val kind: Int) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.isInitialized = false
        fragment.binding?.tvCancelEdit?.setText(R.string.action_edit)
    }
}

/** Edit mode on or off: the edit actions card shows with it, and the toggle's label follows. */
class InboxStateCollector(private val fragment: InboxFragment, private val kind: Int) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.isInitialized = value
        val binding = fragment.binding ?: return
        binding.cardEditAction.visibility = if (value) View.VISIBLE else View.GONE
        binding.tvCancelEdit.setText(if (value) R.string.action_cancel else R.string.action_edit)
        fragment.updateEditActions()
    }
}
