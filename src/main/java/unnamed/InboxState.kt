/*
 * Gives every swiped inbox row one delete button, drawn with the tab's delete icon in the theme's
 * red. Tapping it looks up the row at the swiped position. The parent InboxFragment is then asked
 * to confirm deleting that single row, with a ConfirmDeleteConfirmed action for its message.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.inbox.ui.ConfirmDeleteConfirmed
import com.valnedor.sg.channel8news.inbox.ui.InboxFragment
import com.valnedor.sg.channel8news.inbox.ui.InboxTabFragment
import com.valnedor.sg.channel8news.inbox.ui.SwipeHelper
import com.valnedor.sg.channel8news.utils.getAttrColor

/** The swipe of an inbox tab's rows: a swiped row shows one red delete button, which asks to delete it. */
class InboxState(private val fragment: InboxTabFragment, recyclerView: RecyclerView) :
    SwipeHelper(fragment.requireContext(), recyclerView) {

    override fun instantiateUnderlayButtons(
        viewHolder: RecyclerView.ViewHolder,
        underlayButtons: MutableList<UnderlayButton>
    ) {
        underlayButtons.add(
            UnderlayButton(
                fragment.deleteIcon,
                fragment.requireContext().getAttrColor(R.attr.colorRed),
                object : UnderlayButtonListener {
                    override fun onClick(pos: Int) {
                        // getOrNull yields null when pos is outside the current list, for example
                        // after the list shrank, so the tap does nothing.
                        val row = fragment.inboxAdapter.currentList.getOrNull(pos) ?: return
                        (fragment.parentFragment as? InboxFragment)?.showDeleteConfirm(listOf(row), ConfirmDeleteConfirmed(fragment, listOf(row.item)))
                    }
                })
        )
    }
}
