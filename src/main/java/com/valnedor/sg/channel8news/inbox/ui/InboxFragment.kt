/*
 * Shows the inbox as tabbed pages in a ViewPager2, wires the edit bar for selecting and deleting
 * messages, and opens astrology screens from inbox content. `createViewBinding` builds the view
 * binding by hand. `initView` then sets the pager adapter, installs click listeners and view-model
 * observers, and only after that attaches the tab mediator. `updateEditActions` reads the view
 * model's selection, select-all and message-count state to restyle the edit bar. `onResume`
 * refetches messages, switches between the error layout and the pager by connectivity, and
 * consumes the `pendingNotificationEnable` flag. The astrology methods wait a bounded time for
 * menus and categories, then either navigate or fall back to a landing page or an error callback.
 */
package com.valnedor.sg.channel8news.inbox.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.AuthenticatedState
import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import com.valnedor.sg.channel8news.content.model.wrapper.EventObserver
import com.valnedor.sg.channel8news.ui.astrology.AstrologyType
import com.valnedor.sg.channel8news.ui.astrology.AstrologyViewModel
import com.valnedor.sg.channel8news.ui.main.MainTabId
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationTabId
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.NavigationMenu
import com.valnedor.sg.channel8news.utils.Connections
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.isNumeric
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ActivityResultHandler
import unnamed.EditActionBinding
import unnamed.InboxClickEvent
import unnamed.InboxActionClickListener
import unnamed.InboxEventHandler
import unnamed.InboxListItem
import unnamed.InboxStateCollector
import com.valnedor.sg.channel8news.ui.BaseFragment
import unnamed.FragmentInboxBinding
import unnamed.InboxTabConfigurationStrategy
import unnamed.InboxTabRunnable
import unnamed.SelectedMessagesHandler
import unnamed.SharedEventCollector
import unnamed.ViewGroupBinding

/**
 * Hilt injects this fragment through the generated `Hilt_InboxFragment` base, which is given the
 * `fragment_inbox` layout and the `FragmentInboxBinding` type that `createViewBinding` below
 * produces.
 */
@AndroidEntryPoint
class InboxFragment : Hilt_InboxFragment<FragmentInboxBinding>(R.layout.fragment_inbox) {

    @JvmField var isInitialized = false
    /**
     * `onResume` reads this flag and shows the enabled banner when it is set and notifications are
     * on. The flag is cleared only on a resume with network; an offline resume leaves it set for
     * the next online one.
     */
    var pendingNotificationEnable = false
    val inboxViewModel: InboxViewModel by viewModels()
    /** A delete of this many messages is tracked as a single delete. */
    val singleDeleteCount = 1
    /**
     * Assigned at the start of `initView` before the pager uses it; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var inboxPagerAdapter: InboxPagerAdapter
    /**
     * Scoped to this fragment, and used only by `openStandaloneAstrologyDetail` to fetch a detail
     * before navigating.
     */
    private val astrologyViewModel: AstrologyViewModel by viewModels()

    val defaultTabIndex: Int = 1
    /**
     * Picks the analytics path in `getPath` and supplies the theme attribute that colours the
     * select-all control when there are messages.
     */
    @JvmField var screenTheme: ScreenTheme = ScreenTheme.NEWS_THEME
    override val pageType: String = MixPanelKeys.PageType.INBOX_PAGE.type
    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as `registerForActivityResult` requires.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultHandler(19))

    /**
     * Only `VIBES_THEME` maps to the vibes path; every other theme falls back to the news path.
     */
    override fun getPath(): String = when (screenTheme) {
            ScreenTheme.VIBES_THEME -> "/inbox-screen/vibes"
            else -> "/inbox-screen/news"
        }

    /**
     * Looks up each required child in a fixed order and returns the binding once all are found. On
     * the first missing outer view, the labelled block exits and the throw below names that view.
     * `enabled_text` and `notification_enabled_icon` are only checked for presence, not kept.
     * Missing toolbar children throw at once instead of falling through.
     */
    override fun createViewBinding(view: View): FragmentInboxBinding {
        // Tracks the view that is looked up, so a missing one can be reported
        var id = R.id.btn_enable_notification
        // `return@bind` leaves only this block, not the function. The success path returns from
        // inside it, so falling out means a lookup failed.
        run bind@{
            val btnEnableNotification = ViewBindings.findChildViewById<Button>(view, id) ?: return@bind
            id = R.id.card_edit_action
            val cardEditAction = ViewBindings.findChildViewById<CardView>(view, id) ?: return@bind
            id = R.id.disabled_text_2
            val disabledText2 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = R.id.enabled_text
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            // The root must be a `LinearLayout`; any other type throws `ClassCastException` here
            // rather than the missing-view error.
            val root = view as LinearLayout
            id = R.id.include_edit_action
            val includeEditActionView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            val includeEditAction = EditActionBinding.bind(includeEditActionView)
            id = R.id.ll_enable_notification
            val llEnableNotification = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.ll_error
            val llError = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.ll_notification_enabled
            val llNotificationEnabled = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.notification_disabled_icon
            val notificationDisabledIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.notification_enabled_icon
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.tab_layout_inbox
            val tabLayoutInbox = ViewBindings.findChildViewById<TabLayout>(view, id) ?: return@bind
            id = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind

            // Toolbar children are searched inside the toolbar view, not the root. They use their
            // own `toolbarId`, so their error names the toolbar child while `id` still holds
            // `R.id.toolbar`.
            var toolbarId = R.id.btn_search
            val btnSearch = ViewBindings.findChildViewById<ImageView>(toolbarView, toolbarId)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + toolbarView.resources.getResourceName(toolbarId)
                )
            toolbarId = R.id.group_bt_back
            val groupBtBackView = ViewBindings.findChildViewById<View>(toolbarView, toolbarId)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + toolbarView.resources.getResourceName(toolbarId)
                )
            val groupBtBack = ViewGroupBinding.bindGroupBack(groupBtBackView)
            val toolbarRoot = toolbarView as RelativeLayout
            toolbarId = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(toolbarView, toolbarId)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + toolbarView.resources.getResourceName(toolbarId)
                )
            val toolbar = ViewGroupBinding(btnSearch, groupBtBack, toolbarRoot, tvTitle, 15)

            id = R.id.tv_cancel_edit
            val tvCancelEdit = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_error_headline
            val tvErrorHeadline = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_error_message
            val tvErrorMessage = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.view_pager_inbox
            val pager = ViewBindings.findChildViewById<ViewPager2>(view, id) ?: return@bind
            // Reached only when every lookup succeeded, so none of these views is null.
            return FragmentInboxBinding(
                btnEnableNotification, cardEditAction, disabledText2, divider,
                root, includeEditAction, llEnableNotification, llError, llNotificationEnabled,
                notificationDisabledIcon, tabLayoutInbox, toolbar, tvCancelEdit, tvErrorHeadline,
                tvErrorMessage, pager
            )
        }
        // Only reached after a `return@bind`. `id` still holds the view whose lookup failed; for
        // example, a missing divider reports the name for `R.id.divider`.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The order matters. The adapter is created and set on the pager before
     * `TabLayoutMediator.attach`, which throws `IllegalStateException` if the ViewPager2 has no
     * adapter. If `binding` is null, only the adapter is created and nothing is wired.
     */
    override fun initView() {
        // Initialize the adapter first before accessing it
        inboxPagerAdapter = InboxPagerAdapter(this)
        binding?.let { binding ->
            with(binding) {
                pager.run {
                    this.adapter = inboxPagerAdapter
                    // Swiping is turned off, so pages change only through tab clicks or code that
                    // sets the current item.
                    isUserInputEnabled = false
                }

                setupUI()
                setupObservers()

                // Re-reads the same binding from the fragment; the block runs only while it is
                // still non-null.
                this@InboxFragment.binding?.let { binding ->
                    with(binding) {

                        val currentTabLayout = tabLayoutInbox

                        val currentViewPager = pager
                        currentViewPager.registerOnPageChangeCallback(
                            InboxPageChangeListener(this@InboxFragment)
                        )


                        // `autoRefresh` is `true`, so the tabs are rebuilt when the adapter's data
                        // changes. `smoothScroll` is `false`, so a tab click jumps to its page
                        // without animating.
                        TabLayoutMediator(
                            currentTabLayout,
                            currentViewPager,
                            true,
                            false,
                            InboxTabConfigurationStrategy(this@InboxFragment, 1)
                        ).attach()
                        // Posting defers this work until after the tab layout's pending layout
                        // pass on the main thread.
                        currentTabLayout.post(InboxTabRunnable(3, this, this@InboxFragment))
                    }
                }
            }
        }
    }

    /**
     * Runs in the fragment's lifecycle scope and reads `binding` when the coroutine starts. If the
     * view is gone by then, no listeners are set. The cancel-edit text starts with the edit label.
     */
    private fun setupUI() {
        lifecycle.coroutineScope.launch {
            binding?.let { binding ->
                val includeEditAction = binding.includeEditAction
                val toolbar = binding.toolbar
                val tvCancelEdit = binding.tvCancelEdit
                tvCancelEdit.setOnClickListener(EditModeClickListener(this@InboxFragment, binding))
                (toolbar.first as ImageView).setOnClickListener(InboxActionClickListener(this@InboxFragment, 0))
                // Both casts must hold: the toolbar's second slot must be a `ViewGroupBinding`
                // whose first view is a `LinearLayout`, or this throws `ClassCastException`.
                setupBackNavigation((toolbar.second as ViewGroupBinding).first as LinearLayout)
                tvCancelEdit.setText(R.string.action_edit)
                includeEditAction.selectAllContainer
                    .setOnClickListener(InboxClickListener(this@InboxFragment, 1))
                includeEditAction.deleteContainer
                    .setOnClickListener(InboxActionClickListener(this@InboxFragment, 1))
            }
        }
    }

    /**
     * Each `collect` suspends until its flow ends, so each flow gets its own `launch`; a single
     * coroutine would never reach the later collectors. The view-lifecycle scope cancels them when
     * the view is destroyed.
     */
    private fun setupObservers() {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            inboxViewModel.inboxState.collect(InboxFlowCollector(this@InboxFragment, 0))
        }
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            inboxViewModel.uiEvents.asSharedFlow().collect(SharedEventCollector(this@InboxFragment, 9))
        }
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            inboxViewModel.editMode.collect(InboxStateCollector(this@InboxFragment, 0))
        }
        // `observe` registers and returns at once. Passing `viewLifecycleOwner` ties both
        // observers to the view, and removes them when the view is destroyed.
        lifecycle.coroutineScope.launch {
            inboxViewModel.selectedMessages.observe(
                viewLifecycleOwner,
                EventObserver(SelectedMessagesHandler(this@InboxFragment, 22))
            )
            inboxViewModel.messageEvent.observe(
                viewLifecycleOwner,
                EventObserver(InboxEventHandler(this@InboxFragment, 2))
            )
        }
    }

    /**
     * Restyles the edit bar from view-model state and returns early without a binding. For
     * example, three selected messages give "Delete (3)" in red, and an empty or null selection
     * gives the plain label in lighter gray. The select-all control toggles its icon and text with
     * `isAllSelected`, and is greyed out when `messageCount` is zero.
     */
    fun updateEditActions() {
        val binding = binding ?: return
        val deleteText = binding.includeEditAction.deleteText
        val selectedMessages = inboxViewModel.selectedMessages.value?.peekContent()
        // The plain label is set first so an empty selection shows no count; a non-empty one
        // overwrites it below.
        deleteText.text = getString(R.string.action_delete)
        val deleteColor: Int
        if (!selectedMessages.isNullOrEmpty()) {
            deleteText.text = getString(R.string.action_delete) + " (" + selectedMessages.size + ")"
            deleteColor = R.color.red
        } else {
            deleteColor = R.color.lighter_gray
        }
        context?.let { context ->
            deleteText.setTextColor(context.getColorCompat(deleteColor))
            // `compoundDrawables[0]` is the left drawable; the safe call skips tinting when there
            // is none.
            deleteText.compoundDrawables[0]?.setTint(context.getColorCompat(deleteColor))
        }

        // When everything is already selected, the control shows the unselect action, so the next
        // tap reverses the selection.
        if (inboxViewModel.isAllSelected.value) {
            this.binding?.let {
                it.includeEditAction.selectAllText
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle_black, 0, 0, 0)
            }
            this.binding?.let {
                it.includeEditAction.selectAllText.setText(R.string.action_unselect_all)
            }
        } else {
            this.binding?.let {
                it.includeEditAction.selectAllText
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check, 0, 0, 0)
            }
            this.binding?.let {
                it.includeEditAction.selectAllText.setText(R.string.action_select_all)
            }
        }

        val textColorAttr: Int
        val tintColorAttr: Int
        // Both values are theme attribute ids, resolved by `getAttrColor`. `requireContext` here
        // throws `IllegalStateException` if the fragment is detached, unlike the `context?.let`
        // used above.
        if (inboxViewModel.messageCount.value > 0) {
            textColorAttr = screenTheme.tabTextColor
            tintColorAttr = screenTheme.tabTextColor
        } else {
            textColorAttr = R.attr.commonLighterGray
            tintColorAttr = R.attr.commonLighterGray
        }
        this.binding?.let {
            val selectAllText = it.includeEditAction.selectAllText
            selectAllText.setTextColor(requireContext().getAttrColor(textColorAttr))
            selectAllText.compoundDrawables[0]?.setTint(requireContext().getAttrColor(tintColorAttr))
        }
    }

    /**
     * The two lookups run one after the other, each bounded at 3000 ms, and the `finally` hides
     * loading even on failure or cancellation. If both are found, the app switches to the home tab
     * with the matched category selected. Otherwise a non-empty numeric `astrologyId` such as
     * "123" opens the landing page, and an empty or non-numeric id reports through
     * `listener.onError()`.
     */
    fun openAstrologyHomeMenu(categoryName: String, title: String, astrologyId: String, listener: BaseFragment.ErrorListener) {
        lifecycle.coroutineScope.launch {
            displayLoading(true)
            val (homeMenu, category) = try {
                resolveVibesHomeMenu() to resolveVibesAstrologyCategory(categoryName)
            } finally {
                displayLoading(false)
            }
            if (homeMenu != null && category != null) {
                themeViewModel.setSelectedHomeTab(homeMenu)
                mainViewModel.updateSelectedTab(homeMenu)
                navigationViewModel.updateSelectedCategory(
                    NavigationTabId.ENTERTAINMENT,
                    category.first,
                    category.second
                )
                navigationViewModel.navigate(MainTabId.HOME)
                val navController = NavHostFragment.findNavController(this@InboxFragment)
                // Return to home if it is on the back stack, otherwise open it when the graph has it
                if (!navController.popBackStack(R.id.homeFragment, false) &&
                    navController.graph.findNode(R.id.homeFragment) != null
                ) {
                    navController.navigate(R.id.homeFragment, null, null)
                }
                // Skips the landing-page fallback below once home navigation has been done.
                return@launch
            }
            if (astrologyId.length > 0 && astrologyId.isNumeric()) {
                updateIsNavigationFromDeeplink()
                openAstrologyLanding(astrologyId, title, listener)
            } else {
                listener.onError()
            }
        }
    }

    /**
     * Shows loading while the detail is fetched and hides it in `finally`. It navigates only when
     * the fetch reports success; on failure nothing more happens here. The arguments carry the
     * type's enum name, the id, and a one-element list holding that same id.
     */
    fun openStandaloneAstrologyDetail(
        detailId: Int,
        listener: BaseFragment.ErrorListener,
        astrologyType: AstrologyType,
        astrologyId: String
    ) {
        lifecycle.coroutineScope.launch {
            displayLoading(true)
            val isLoaded = try {
                astrologyViewModel.fetchAstrologyDetail(detailId, listener)
            } finally {
                displayLoading(false)
            }
            if (isLoaded) {
                val navController = findNavController()
                val bundle = Bundle()
                bundle.putString("astrologyType", astrologyType.name)
                bundle.putString("astrologyId", astrologyId)
                bundle.putStringArray("astrologyList", arrayOf(astrologyId))
                navController.navigate(R.id.navigateAstrologyDetailsFragment, bundle, null)
            }
        }
    }

    /**
     * Returns the cached entertainment menu if the current value already has one. Otherwise it
     * waits up to 3000 ms for a later emission that contains it. `mapNotNull` drops emissions
     * without a match, and a timeout yields `null`.
     */
    private suspend fun resolveVibesHomeMenu(): HomeMenu? {
        val cachedMenu = mainViewModel.homeMenuListWithTxtSize.value?.first
            ?.firstOrNull { it.uri == "/mobile-entertainment" }
        if (cachedMenu != null) {
            return cachedMenu
        }
        return withTimeoutOrNull(3000L) {
            mainViewModel.homeMenuListWithTxtSize.asFlow()
                .mapNotNull { pair -> pair.first?.firstOrNull { it.uri == "/mobile-entertainment" } }
                .first()
        }
    }

    /**
     * The category list fetched depends on whether the user is authenticated. It waits up to 3000
     * ms for an emission that has a label equal to `categoryName`, ignoring case. For example,
     * labels [A, Horoscope] with the name "horoscope" give `Pair(1, menu)`.
     */
    private suspend fun resolveVibesAstrologyCategory(categoryName: String): Pair<Int, NavigationMenu>? {
        val isLoggedIn = authenticationViewModel.authState.value is AuthenticatedState
        val navMenus = withTimeoutOrNull(3000L) {
            navigationViewModel.getCategories(NavigationTabId.ENTERTAINMENT, isLoggedIn).asFlow()
                .first { pair -> pair.second.any { it.englishLabel.equals(categoryName, true) } }
                .second
        } ?: emptyList()
        val index = navMenus.indexOfFirst { it.englishLabel.equals(categoryName, true) }
        // A timeout leaves an empty list, so `indexOfFirst` gives -1 and `getOrNull(-1)` returns
        // `null`.
        val menu = navMenus.getOrNull(index) ?: return null
        return Pair(index, menu)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen always drops edit mode, so a return starts in normal mode.
        inboxViewModel.turnOffEditMode()
    }

    /**
     * Refetches messages on every resume. With network, it shows the pager and pushes the
     * effective notification setting: enabled at the system level and also enabled by the user.
     * Without network, it shows the error layout instead.
     */
    override fun onResume() {
        super.onResume()
        inboxViewModel.fetchInboxMessages()

        if (Connections.isNetworkAvailable()) {
            binding?.llError?.visibility = GONE
            binding?.pager?.visibility = VISIBLE
            inboxViewModel.updateNotificationSettings(
                notificationViewModel.areNotificationsEnabled() && notificationViewModel.notificationEnableByUser
            )

            if (pendingNotificationEnable && notificationViewModel.areNotificationsEnabled()) {
                onNotificationEnabled()
            }
            pendingNotificationEnable = false

        } else {
            binding?.llError?.visibility = VISIBLE
            binding?.pager?.visibility = GONE
        }
    }

    /**
     * Hides the enabled banner after 3000 ms. This does nothing if the view is gone by then, and
     * the delay is cancelled with the fragment's lifecycle.
     */
    private suspend fun showNotificationEnabled() {
        delay(3000L)
        binding?.llNotificationEnabled?.visibility = GONE
    }

    /**
     * Tracks the success event, shows the enabled banner, and schedules its hiding in the
     * fragment's lifecycle scope.
     */
    fun onNotificationEnabled() {
        analyticsManager.trackAction("enable-notifications_success-8world", InboxClickEvent())
        resetNotificationActionSent()
        binding?.llNotificationEnabled?.visibility = VISIBLE
        lifecycle.coroutineScope.launch {
            showNotificationEnabled()
        }
    }

    /**
     * Asks before deleting [items]; a yes deletes them through [confirm] ([DeleteConfirmListener]
     * unless a tab's swipe gives its own).
     */
    fun showDeleteConfirm(
        items: List<InboxListItem>,
        confirm: (DialogInterface, Int) -> Unit = DeleteConfirmListener(items, this)
    ) {
        val cancel = ConfirmDeleteCancelled()
        // Built on `requireContext`, so this throws if the fragment is detached. Nothing is
        // deleted here; the positive button forwards both the dialog and the button index to
        // `confirm`.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.inbox_delete_confirm)
            .setPositiveButton(R.string.action_delete) { dialog, which -> confirm(dialog, which) }
            .setNegativeButton(R.string.action_cancel) { dialog, _ -> cancel(dialog) }
            .show()
    }

    companion object
}
