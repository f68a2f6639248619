/*
 * Function object for the confirm action: deletes the captured entries through the fragment's view
 * model, closes the dialog, shows a timed success notice, then logs an analytics event.
 */
package com.valnedor.sg.channel8news.inbox.ui

import android.content.DialogInterface

import com.valnedor.sg.channel8news.inbox.entities.InboxEntity
import com.valnedor.sg.channel8news.inbox.models.analytics.InboxDeleteType
import com.valnedor.sg.channel8news.ui.custom.DeleteSuccessDialog
import unnamed.InboxDeleteEvent

/**
 * Handles confirming the deletion in the confirmation dialog.
 */
internal class ConfirmDeleteConfirmed(
    private val fragment: InboxTabFragment,
    private val list: List<InboxEntity>
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        fragment.inboxViewModel.deleteEntries(list)
        dialog.dismiss()

        DeleteSuccessDialog.create(fragment.requireContext()).showWithDuration()

        // The count comes from the captured list, e.g. three entries log numberOfMsg = 3.
        val size = list.size
        fragment.analyticsManager.trackAction(
            "8world_SingleDelete Inbox", InboxDeleteEvent(numberOfMsg = size, deleteType = InboxDeleteType.SINGLE)
        )
    }
}
