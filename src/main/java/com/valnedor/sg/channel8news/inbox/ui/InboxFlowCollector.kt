/*
 * Collects values for an inbox screen, with the behaviour chosen by the kind passed at
 * construction. Kind 0 expects an InboxFragment and turns notifications on: it logs the click and
 * updates both view models. It then finishes straight away when notifications are already enabled,
 * or sends the user to the permission prompt or to the system settings. Any other kind expects an
 * InboxTabFragment receiving InboxUpdate values. For those it filters the rows to the tab,
 * switches the list, the empty message and the enable prompt, scales the text, and resubmits the
 * adapter list when it differs. The casts throw when the fragment or the value does not match the
 * kind.
 */
package com.valnedor.sg.channel8news.inbox.ui

import android.view.View
import com.valnedor.sg.channel8news.ui.main.MainTabFragment
import com.valnedor.sg.channel8news.utils.VIBES_INBOX_TAB_KEYS
import com.valnedor.sg.channel8news.utils.isAndroidApi33OrAbove
import com.valnedor.sg.channel8news.utils.openAppNotificationSettings
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import com.valnedor.sg.channel8news.utils.setVisibility
import kotlinx.coroutines.flow.FlowCollector
import unnamed.InboxClickEvent
import unnamed.InboxListItem
import unnamed.InboxUpdate

internal class InboxFlowCollector(
  private val fragment: MainTabFragment<*>,
  private val kind: Int
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        (fragment as InboxFragment).run {
          analyticsManager.trackAction("enable-notifications_click-8world", InboxClickEvent())
          notificationViewModel.enableAirshipPush("true")
          notificationViewModel.updateNotification("true")
          inboxViewModel.updateNotificationSettings(true)
          if (notificationViewModel.areNotificationsEnabled()) {
            onNotificationEnabled()
          } else {
            // Enabling can't finish here because the user still has to act, so the fragment is
            // flagged before leaving for the prompt or the settings.
            pendingNotificationEnable = true
            // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, the only
            // route is the app's notification settings.
            if (isAndroidApi33OrAbove()) {
              // When the system would show a rationale, the user is sent to settings instead of
              // the permission prompt.
              if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                val context = requireContext()
                context.openAppNotificationSettings()
              } else {
                activityResultLauncher.launch("android.permission.POST_NOTIFICATIONS")
              }
            } else {
              val context = requireContext()
              context.openAppNotificationSettings()
            }
          }

        }
      }

      else -> {
        val update = value as InboxUpdate
        fragment as InboxTabFragment
        // Keep only the items whose category belongs to this tab (vibes or news)
        val items = update.items.filter { item ->
          (fragment.sectionKey == "vibes") == VIBES_INBOX_TAB_KEYS.any { it.equals(item.category, ignoreCase = true) }
        }
        val notificationsEnabled = update.notificationsEnabled
        val textSize = update.textSize
        val isEmpty = items.isEmpty()
        val binding = fragment.binding
        binding?.let { binding ->
          binding.rvInbox.setVisibility(!isEmpty)
          // With no rows, the message shows if notifications are on and the enable prompt shows if
          // they are off. With rows, both are hidden.
          binding.tvMessage.visibility = if (isEmpty && notificationsEnabled) View.VISIBLE else View.GONE
          binding.llEnableNotification.visibility = if (isEmpty && !notificationsEnabled) View.VISIBLE else View.GONE
          fragment.binding?.let { safeBinding ->
            safeBinding.tvHeader.setCommonTextScaleX3(textSize)
            safeBinding.tvBody.setCommonTextScale(textSize)
            safeBinding.btnEnableNotification.setCommonTextScaleX2(textSize)
            safeBinding.tvMessage.setCommonTextScale(textSize)
          }
        }
        // The list is resubmitted when the item count, the first item's text size or the items
        // themselves differ from what the adapter currently shows.
        if (items.size != fragment.inboxAdapter.currentList.size || textSize != fragment.inboxAdapter.currentList.getOrNull(0)?.textSize || items != fragment.inboxAdapter.currentList.map { it.item }) {
          fragment.inboxAdapter.submitList(items.map {
            InboxListItem(
              item = it,
              textSize = textSize
            )
          })
        }
        // The count sent is the filtered one, so the shared model holds the row count of whichever
        // tab emitted last.
        fragment.inboxViewModel.updateInboxCount(items.size)
      }
    }
  }
}
