/*
 * Shows one tab of the inbox, either vibes or news, chosen by its section argument. It shares
 * InboxViewModel with the parent fragment. initView builds the adapter and starts five collectors,
 * which feed rows, edit mode, select-all and swipe-close events into this fragment through
 * InboxFlowCollector and InboxTabCollector. On resume it pushes its row count to the shared model
 * and sends page analytics. Across instance-state bundles it saves and restores the list's scroll
 * position.
 */
package com.valnedor.sg.channel8news.inbox.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import com.valnedor.sg.channel8news.utils.VIBES_INBOX_TAB_KEYS
import com.valnedor.sg.channel8news.utils.addDomain
import com.valnedor.sg.channel8news.utils.getParcelableCompat
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import unnamed.FragmentArgumentProvider
import unnamed.FragmentInboxTabBinding
import unnamed.InboxAdapter
import unnamed.InboxState
import unnamed.InboxUpdate
import com.valnedor.sg.channel8news.utils.openUrl
import unnamed.InboxTabCollector
import unnamed.ViewBindingErrors
import unnamed.ViewLookup

class InboxTabFragment : Hilt_InboxTabFragment<FragmentInboxTabBinding>(R.layout.fragment_inbox_tab) {
    /**
     * Assigned only in setupUi, so onResume and the collectors depend on setupUi having run first.
     */
    lateinit var inboxAdapter: InboxAdapter
    var deleteIcon: Drawable? = null
    var inboxState: InboxState? = null
    /** The inbox screen's model, shared with the InboxFragment that holds the tabs. */
    val inboxViewModel: InboxViewModel by viewModels(ownerProducer = { requireParentFragment() })
    override val pageType: String = MixPanelKeys.PageType.INBOX_PAGE.type
    /**
     * Argument index 0 from FragmentArgumentProvider, read on first use. The cast throws if that
     * value is not a String.
     */
    val sectionKey: String by lazy { FragmentArgumentProvider(this, 0).invoke() as String }
    val screenTheme: ScreenTheme by lazy { FragmentArgumentProvider(this, 1).invoke() as ScreenTheme }
    /**
     * Only the vibes theme gives a dark bottom bar; every other theme, news included, gives light.
     */
    override val screenModeBottomBar: String get() = when (screenTheme) {
            ScreenTheme.VIBES_THEME -> "dark"
            else -> "light"
        }

    override fun createViewBinding(view: View): FragmentInboxTabBinding {
        // The id is updated before each lookup, so when a view is missing the error names the
        // first one absent. For example, if tv_body is missing, the message carries tv_body's
        // resource name.
        var id = R.id.btn_enable_notification
        val btnEnableNotification = ViewLookup.find(R.id.btn_enable_notification, view) as Button?
        if (btnEnableNotification != null) {
            id = R.id.ll_enable_notification
            val llEnableNotification = ViewLookup.find(R.id.ll_enable_notification, view) as LinearLayout?
            if (llEnableNotification != null) {
                id = R.id.rv_inbox
                val rvInbox = ViewLookup.find(R.id.rv_inbox, view) as RecyclerView?
                if (rvInbox != null) {
                    id = R.id.tv_body
                    val tvBody = ViewLookup.find(R.id.tv_body, view) as TextView?
                    if (tvBody != null) {
                        id = R.id.tv_header
                        val tvHeader = ViewLookup.find(R.id.tv_header, view) as TextView?
                        if (tvHeader != null) {
                            id = R.id.tv_message
                            val tvMessage = ViewLookup.find(R.id.tv_message, view) as TextView?
                            if (tvMessage != null) {
                                // The layout root must itself be a LinearLayout, otherwise this
                                // cast throws.
                                view as LinearLayout
                                return FragmentInboxTabBinding(
                                    view,
                                    btnEnableNotification,
                                    llEnableNotification,
                                    rvInbox,
                                    tvBody,
                                    tvHeader,
                                    tvMessage
                                )
                            }
                        }
                    }
                }
            }
        }
        ViewBindingErrors.throwMissingView("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    // Inbox Tab Initialisation
    override fun initView() {
        deleteIcon = requireContext().getDrawable(R.drawable.ic_inbox_delete)
        // Without a binding nothing is set up, and inboxAdapter stays unassigned.
        if (binding != null) {
            // lifecycleScope dispatches on Main.immediate, so from the main thread setupUi runs at
            // once and assigns inboxAdapter before the collectors below start. The collectors use
            // the view lifecycle, so they stop when the view is destroyed.
            lifecycle.coroutineScope.launch {
                setupUi()
            }
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                setupObserver1()
            }
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                setupObserver2()
            }
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                setupObserver3()
            }
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                setupObserver4()
            }
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                setupObserver5()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is the adapter's current count, which may be stale until the row collector emits
        // again.
        val itemCount = inboxAdapter.itemCount
        inboxViewModel.updateInboxCount(itemCount)
        val uuid = if (sectionKey in VIBES_INBOX_TAB_KEYS) {
            "8world_vibes_inboxtab_uuid"
        } else {
            "8world_news_inboxtab_uuid"
        }
        val itemsList = inboxViewModel.inboxes.value?.first
        // Items of this tab only, or the adapter's count when no inbox data is loaded yet
        val inboxTabItemsCount = if (itemsList != null) {
            itemsList.filter { item ->
                (sectionKey == "vibes") == VIBES_INBOX_TAB_KEYS.any { it.equals(item.category, ignoreCase = true) }
            }.size
        } else {
            inboxAdapter.itemCount
        }
        // The page view is skipped when previousPath already matches this path, ignoring case.
        // Returning to a tab with the same notification state therefore does not log it again.
        val prevPageIsSame =
            analyticsManager.previousPath.equals(buildPagePath(), ignoreCase = true)
        if (!prevPageIsSame) {
            analyticsManager.trackPage(
                path = buildPagePath(),
                screenMode = screenModeBottomBar,
                uuid = uuid,
                inboxCount = inboxTabItemsCount
            )
        }
        // Unlike the page view, the Mixpanel load event is sent on every resume.
        mixPanelViewModel.trackMixPanelEvents(
            PageLoadEvent(
                entrySource = navigationViewModel.entrySource,
                triggerAction = navigationViewModel.triggerAction,
                pageName = if (sectionKey in VIBES_INBOX_TAB_KEYS) {
                    "inbox_vibes"
                } else {
                    "inbox_news"
                },
                pageType = MixPanelKeys.PageType.INBOX_PAGE.type,
                pageUrl = buildPagePath().addDomain("light")
            )
        )
        navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.INBOX_PAGE.type)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The scroll state is null when the view or its layout manager is gone, and putParcelable
        // stores that null under the same key.
        val state = binding?.rvInbox?.layoutManager?.onSaveInstanceState()
        outState.putParcelable("rv_inbox", state)
    }

    // Restore RecyclerView state
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            // Restoring is skipped when nothing was saved or when the binding or its layout
            // manager is not there.
            val rvState = it.getParcelableCompat<Parcelable>("rv_inbox")
            if (rvState != null) {
                binding?.rvInbox?.layoutManager?.onRestoreInstanceState(rvState)
            }
        }
    }

    /**
     * For example, a vibes tab with settings off gives
     * "/inbox-screen/vibes/disabled-notification", and a news tab with both settings on gives
     * "/inbox-screen/news".
     */
    fun buildPagePath(): String {
        val basePath = if (sectionKey in VIBES_INBOX_TAB_KEYS) {
            "/inbox-screen/vibes"
        } else {
            "/inbox-screen/news"
        }
        val notificationStatus =
            if (!notificationViewModel.areBothNotificationsSettingsEnabled()) "/disabled-notification" else ""
        return basePath + notificationStatus
    }

    private fun setupUi() {
        val binding = binding ?: return
        // A tap marks the row read before opening its URL. Each selection change pushes the
        // selected rows to the shared model, then whether the adapter now has every row selected.
        inboxAdapter = InboxAdapter(
            onItemClick = { row ->
                inboxViewModel.markRead(row.item)
                requireContext().openUrl(row.item.url)
            },
            onSelectionChanged = { selected ->
                inboxViewModel.updateSelectedItems(selected)
                inboxViewModel.updateAllItemsSelected(inboxAdapter.isAllItemSelected())
            }
        )
        binding.rvInbox.layoutManager = LinearLayoutManager(requireContext())
        binding.rvInbox.adapter = inboxAdapter
        inboxState = InboxState(this, binding.rvInbox)
        binding.btnEnableNotification.setOnClickListener(InboxClickListener(this, 2))
    }

    // The rows of this tab, whenever the messages, the notification setting or the text size change.
    private suspend fun setupObserver1() {
        // combine emits only after both sources have emitted once, then emits again on any change.
        // Null text sizes are dropped, so each InboxUpdate carries a size. The inbox pair is
        // destructured into the rows and the notifications-enabled flag.
        combine(inboxViewModel.inboxes.asFlow(), appManager.textSizeFlow.filterNotNull()) { (rows, enabled), textSize ->
            InboxUpdate(rows, enabled, textSize)
        }.collect(InboxFlowCollector(this, 1))
    }

    // Edit mode on or off.
    private suspend fun setupObserver2() {
        inboxViewModel.editMode.collect(InboxTabCollector(this, 2))
    }

    // Select all, or unselect all, in the tab shown.
    private suspend fun setupObserver3() {
        inboxViewModel.selectAllEvents.collect(InboxTabCollector(this, 0))
    }

    // Another tab was chosen: rows left swiped open here close.
    private suspend fun setupObserver4() {
        inboxViewModel.uiEvents.collect(InboxTabCollector(this, 1))
    }

    // A delete ended: rows left swiped open close.
    private suspend fun setupObserver5() {
        // The LiveData's value is ignored: each change creates a kind-1 collector and hands it
        // Unit, the same path setupObserver4 uses.
        inboxViewModel.messageEvent.asFlow().collect { InboxTabCollector(this, 1).emit(Unit) }
    }

    companion object
}
