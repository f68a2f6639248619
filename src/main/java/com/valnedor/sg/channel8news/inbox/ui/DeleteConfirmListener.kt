/*
 * Handles the confirm click of an inbox delete dialog: it deletes the chosen rows through the view
 * model, works out the delete type for analytics, shows a timed success dialog and then toggles
 * edit mode.
 */
package com.valnedor.sg.channel8news.inbox.ui

import android.content.DialogInterface
import com.valnedor.sg.channel8news.inbox.models.analytics.InboxDeleteType
import com.valnedor.sg.channel8news.ui.custom.DeleteSuccessDialog
import unnamed.InboxDeleteEvent
import unnamed.InboxListItem

internal class DeleteConfirmListener(
  private val items: List<InboxListItem>,
  private val fragment: InboxFragment
) : (DialogInterface, Int) -> Unit {
  override operator fun invoke(dialog: DialogInterface, which: Int) {
    val ids = items.map { it.item.id }
    fragment.inboxViewModel.deleteByIds(ids)
    // The total-count check comes first, so a selection matching both counts is DELETE_ALL. For
    // example, one selected row in a one-row inbox is DELETE_ALL, not SINGLE.
    val deleteType = when {
      items.size == fragment.inboxViewModel.inboxCountState.value -> InboxDeleteType.DELETE_ALL
      items.size == fragment.singleDeleteCount -> InboxDeleteType.SINGLE
      else -> InboxDeleteType.MULTIPLE
    }
    fragment.analyticsManager.trackAction(
      deleteType.eventName,
      InboxDeleteEvent(deleteType, items.size)
    )
    DeleteSuccessDialog.create(fragment.requireContext()).showWithDuration()
    fragment.inboxViewModel.toggleEditMode()
  }
}
