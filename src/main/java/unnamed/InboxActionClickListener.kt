package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.valnedor.sg.channel8news.inbox.ui.InboxFragment

/** The inbox toolbar's search (kind 0) and the edit card's delete of the selected messages (kind 1). */
class InboxActionClickListener(private val fragment: InboxFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.findNavController().navigate(ActionFactory.navigateSearchListingFragment(""))
            else -> {
                val selected = fragment.inboxViewModel.selectedMessages.value?.peekContent()
                if (!selected.isNullOrEmpty()) fragment.showDeleteConfirm(selected)
            }
        }
    }
}
