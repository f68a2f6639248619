/*
 * Shows one home section as a ViewPager2 of category pages under a TabLayout, and keeps the
 * selected category position in step across tab taps, view-model selections and a back-press
 * callback that returns to the first category. The section's HomeMenu comes from the arguments.
 * registerObserver loads the categories for the section's NavigationTabId, and
 * onCategoryListLoaded builds a list of the home menu followed by those categories, in saved order
 * when one exists. selectCategoryPosition then moves pager and tab together, with
 * isProgrammaticChange marking that move as not user-driven. For "/my-feed", the selected
 * category's screen mode drives the theme, the tab colors and the bottom bar mode. A first-run
 * spotlight onboarding is posted onto the tab container once it is laid out, and is cleared and
 * re-added on configuration changes.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.event.HomeActionEvent
import com.valnedor.sg.channel8news.analytics.event.getHomeTopNavigationViewMore
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.AuthState
import com.valnedor.sg.channel8news.content.model.AuthenticatedState
import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.model.Menu
import com.valnedor.sg.channel8news.ui.BaseFragment
import com.valnedor.sg.channel8news.ui.main.home.MenuPagerAdapter
import com.valnedor.sg.channel8news.ui.main.home.listing.category_listing.CategoryLandingFragment
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationDialogFragment
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationTabId
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.NavigationMenu
import com.valnedor.sg.channel8news.ui.spotlight.shape.RoundedRectangleRightCorners
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.isFeed
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.isNetworkAvailable
import com.valnedor.sg.channel8news.utils.isSoYoung
import com.valnedor.sg.channel8news.utils.isVibes
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.valnedor.sg.channel8news.utils.setTint
import com.valnedor.sg.channel8news.utils.setVisibility
import com.valnedor.sg.channel8news.utils.horizontalSwipeHandler
import com.valnedor.sg.channel8news.utils.getSiteFromUri
import com.valnedor.sg.channel8news.utils.getSavedOrder
import com.valnedor.sg.channel8news.utils.getSavedUuids
import com.valnedor.sg.channel8news.utils.getSerializableCompat
import com.valnedor.sg.channel8news.utils.applyFontVariant
import com.valnedor.sg.channel8news.utils.logException
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.FmMenuBinding
import unnamed.TabTitleHolder
import java.util.Locale

/**
 * Hilt-injected section fragment; selectedCategoryPosition, isProgrammaticChange and
 * lastSelectedTabPosition together decide whether a selection is treated as a user tap or a
 * programmatic move.
 */
@AndroidEntryPoint
class MenuFragment : Hilt_MenuFragment<FmMenuBinding>(R.layout.fm_menu) {

    companion object {
        /**
         * Bundle key under which newInstance stores the HomeMenu and createMenuFromArguments reads
         * it back.
         */
        const val KEY_MENU = "KEY_MENU"

        /**
         * The menu travels in the arguments bundle rather than a constructor parameter, so it is
         * still available when the framework recreates the fragment with its no-arg constructor.
         */
        fun newInstance(menu: HomeMenu): MenuFragment {
            val args = Bundle().apply { putSerializable(KEY_MENU, menu) }
            return MenuFragment()
                .apply {
                    arguments = args
                }
        }
    }

    override fun createViewBinding(view: View): FmMenuBinding = FmMenuBinding.bind(view)

    /**
     * Resolved on first access; missing or unreadable arguments yield a default HomeMenu, so this
     * is never null.
     */
    private val menu: HomeMenu by lazy { createMenuFromArguments() }

    override val screenPageUri: String get() = menu.uri

    /**
     * Kept across view recreation and replaced in initView only when the pager no longer holds an
     * adapter.
     */
    var adapter: MenuPagerAdapter? = null
    /**
     * Index into the adapter's menus, where 0 is the section's own home menu because
     * onCategoryListLoaded always puts it first; the back callback is enabled only while this is
     * non-zero.
     */
    private var selectedCategoryPosition: Int = 0
    /**
     * True only for the duration of selectCategoryPosition's pager and tab calls, so tab listener
     * callbacks fired during that window skip the analytics trigger and the view-model update.
     */
    private var isProgrammaticChange = false
    /**
     * Set once the spotlight has been started, here or in onConfigurationChangedSpotlight, so
     * showOnboardingFor starts it at most once.
     */
    private var spotlightTriggered = false

    /**
     * The posted runnable and the view it was posted to are kept so onDestroyView can remove the
     * callback from that same view.
     */
    private var onboardingRunnable: Runnable? = null
    private var onboardingPostedView: View? = null
    /**
     * Created in setupCategoryBackNavigation and dropped with the view, so each new view gets a
     * fresh callback.
     */
    private var categoryBackPressedCallback: OnBackPressedCallback? = null

    /**
     * Removes the pending onboarding runnable and the category back callback when the view is destroyed.
     */
    override fun onDestroyView() {
        onboardingRunnable?.let { runnable ->
            onboardingPostedView?.let { view ->
                view.removeCallbacks(runnable)
            }
        }
        onboardingRunnable = null
        onboardingPostedView = null
        categoryBackPressedCallback?.remove()
        categoryBackPressedCallback = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Network availability is re-checked on every resume, so coming back online restores the
        // content.
        showHideErrorPage()
        // For My Feed the theme follows the selected category: "dark" when its screenMode is
        // "dark" or its type is 2, otherwise "light", including when the item is not a
        // NavigationMenu.
        if (menu.uri == "/my-feed") {
            val nav = adapter?.getItem(selectedCategoryPosition) as? NavigationMenu
            val screenMode =
                if (nav?.screenMode == "dark" || nav?.type == 2) {
                    "dark"
                } else {
                    "light"
                }
            themeViewModel.updateScreenMode(screenMode)
        }
    }

    /**
     * Exact section uris are matched first; the category predicates need a context, so they run
     * only while the fragment is added, and anything left over maps to NEWS.
     */
    internal val navigationTabId: NavigationTabId
        get() {
            return when {
                menu.uri == "/mobile-entertainment" -> NavigationTabId.ENTERTAINMENT
                menu.uri == "/my-feed" -> NavigationTabId.MY_FEED
                menu.uri == "/mobile-soyoung" -> NavigationTabId.SO_YOUNG
                menu.uri == "/mobile-news" -> NavigationTabId.NEWS
                isAdded && menu.category.isVibes(requireContext()) -> NavigationTabId.ENTERTAINMENT
                isAdded && menu.category.isFeed(requireContext()) -> NavigationTabId.MY_FEED
                isAdded && menu.category.isSoYoung(requireContext()) -> NavigationTabId.SO_YOUNG
                else -> NavigationTabId.NEWS
            }
        }

    // Returns the expand button drawable, the tab background color attr and the expand icon tint attr
    private fun getButtonAndTabLayoutResources(uri: String, isVibesCategory: Boolean): Triple<Int, Int, Int> {
        // The second argument receives navbarImageIsDark from updateTabAppearance, so for My Feed
        // it picks the dark (black) or light (white) set; unknown uris get the light set.
        val (button, background, text) =
            when (uri) {
                "/mobile-news" ->
                    Triple(
                        R.drawable.gradient_mask_blue,
                        R.attr.commonColorBlue,
                        R.attr.commonColorWhite,
                    )

                "/mobile-entertainment" ->
                    Triple(
                        R.drawable.gradient_mask_pink,
                        R.attr.commonColorPink,
                        R.attr.commonColorWhite,
                    )

                "/mobile-soyoung" ->
                    Triple(
                        R.drawable.gradient_mask_green,
                        R.attr.colorSoYoungGreen,
                        R.attr.commonColorWhite,
                    )

                "/my-feed" ->
                    if (isVibesCategory) {
                        Triple(
                            R.drawable.gradient_mask_black_2,
                            R.attr.commonColorBlack2,
                            R.attr.commonColorWhite,
                        )
                    } else {
                        Triple(
                            R.drawable.gradient_mask_white,
                            R.attr.colorWhiteBlack2,
                            R.attr.colorBlackWhite,
                        )
                    }

                else ->
                    Triple(
                        R.drawable.gradient_mask_white,
                        R.attr.colorWhiteBlack2,
                        R.attr.colorBlackWhite,
                    )
            }
        return Triple(button, background, text)
    }

    override val pageType: String = MixPanelKeys.PageType.HOME_PAGE.type

    /**
     * Uses the adapter's menus once loaded and otherwise the view model's nav menu list, so a
     * value can be produced before the categories arrive.
     */
    override val screenModeBottomBar: String get() {
        val adapterMenus = adapter?.getMenus() ?: emptyList()
        val allMenus = adapterMenus.takeIf { it.isNotEmpty() } ?: navigationViewModel.getNavMenuList()
        val selectedIndex =
            navigationViewModel.resolveSelectedCategory(
                tabId = navigationTabId,
                categories = allMenus,
            )

        return if (menu.uri == "/my-feed") {
            // Guards against a resolved index outside the list; the section's own screenMode is
            // used when the index is invalid, the item is not a NavigationMenu, or its screenMode
            // is null.
            if (allMenus.isNotEmpty() && selectedIndex in allMenus.indices) {
                val selectedMenu = allMenus[selectedIndex]
                (selectedMenu as? NavigationMenu)?.screenMode ?: menu.screenMode
            } else {
                menu.screenMode
            }
        } else {
            menu.screenMode
        }
    }

    /**
     * Must run after the binding exists; categories are filled in later by onCategoryListLoaded,
     * so the adapter may start empty here.
     */
    override fun initView() {
        // Reuse the adapter only while it is still attached to the ViewPager2
        if (adapter == null || binding?.viewPagerMenu?.adapter == null) {
            adapter = MenuPagerAdapter(this)
        }
        binding?.let { viewBinding ->
            with(viewBinding) {
                val expandButton = btnExpand
                val viewPager = viewPagerMenu
                viewPager.adapter = adapter

                // Sections without categories hide the tabs and expand button, lock swiping and
                // disable the back callback, so back presses pass straight through.
                if (menu.hasCategory) {
                    tabLayoutMenu.setVisibility(true)
                    expandButton.setVisibility(true)
                    setupButtonAndTabLayout()
                    setupTabLayout()
                    // Registered after the tab listener is installed, so its initial enabled state
                    // reflects the current selection.
                    setupCategoryBackNavigation()
                    viewPager.horizontalSwipeHandler()
                    // Enable user input
                    viewPager.isUserInputEnabled = true
                } else {
                    tabLayoutMenu.setVisibility(false)
                    expandButton.setVisibility(false)
                    viewPager.isUserInputEnabled = false
                    categoryBackPressedCallback?.isEnabled = false
                }
            }
        }
        // Applied in both branches, because tab alignment depends on orientation and on the My
        // Feed login and subscription state.
        setTabGravity()
    }

    private fun setupCategoryBackNavigation() {
        // Only one callback is registered per view; it starts disabled and is tied to
        // viewLifecycleOwner, so the dispatcher drops it when the view is destroyed.
        if (categoryBackPressedCallback != null) return
        categoryBackPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // On the first category the callback disables itself before re-dispatching, so the
                // dispatcher routes the press to the next enabled handler instead of back into
                // this one.
                if (selectedCategoryPosition == 0) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                } else {
                    // On any other category, back records the back-arrow trigger, stores category
                    // 0 in the view model and then moves pager and tab to it.
                    navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
                    navigationViewModel.updateSelectedCategory(
                        tabId = navigationTabId,
                        position = 0,
                        menu = adapter?.getItem(0),
                    )
                    selectCategoryPosition(0)
                    mainViewModel.setIsFromAppLaunch(false)
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            categoryBackPressedCallback!!,
        )
        // Syncs the enabled flag immediately, since the selection may already be non-zero.
        updateCategoryBackNavigationState()
    }

    /**
     * Tabs are centered only in landscape, and even then My Feed stays START-aligned while the
     * user is signed out or has no subscriptions.
     */
    private fun setTabGravity() {
        val tabLayoutParams = binding?.tabLayoutMenu?.layoutParams as LinearLayout.LayoutParams
        // Only center tabs in landscape mode; keep left-aligned otherwise
        tabLayoutParams.gravity =
            if (requireContext().isLandscape() &&
                !(
                    menu.uri == "/my-feed" &&
                        (
                            authenticationViewModel.authState.value !is AuthenticatedState ||
                                navigationViewModel.getSubscriptionCategories().isEmpty()
                        )
                )
            ) {
                Gravity.CENTER_HORIZONTAL
            } else {
                Gravity.START
            }
        // Reassigning layoutParams makes the tab layout pick up the new gravity on its next
        // layout.
        binding?.tabLayoutMenu?.layoutParams = tabLayoutParams
    }

    private fun createMenuFromArguments(): HomeMenu {
        return try {
            // A null result makes requireNotNull throw, which the catch turns into an empty
            // HomeMenu.
            requireNotNull(
                arguments?.getSerializableCompat<HomeMenu>(KEY_MENU),
            )
        } catch (_: Exception) {
            HomeMenu()
        }
    }


    private fun setupButtonAndTabLayout() {
        binding?.let { viewBinding ->
            with(viewBinding) {
                btnExpand.setOnClickListener {
                    handleExpandButtonClick()
                }

                // Marks the default tab and app-launch state; later user selections and back
                // navigation set the app-launch flag to false.
                navigationViewModel.setIsDefaultTab(true)
                mainViewModel.setIsFromAppLaunch(true)
            }
        }
    }

    private fun selectCategoryPosition(
        position: Int,
    ) {
        // Without an adapter nothing happens; an empty adapter only refreshes the back state,
        // which disables the callback.
        val currentAdapter = adapter ?: return
        val itemCount = currentAdapter.itemCount
        if (itemCount == 0) {
            updateCategoryBackNavigationState()
            return
        }

        // Clamped into range, e.g. with 5 items a request for 7 becomes 4 and -1 becomes 0.
        val validPosition = position.coerceIn(0, itemCount - 1)
        selectedCategoryPosition = validPosition
        updateSelectedNavigationMenu(validPosition)

        // The pager and tab are moved while the flag is set, so tab selections triggered by these
        // calls are handled by the programmatic branch of onTabSelected.
        isProgrammaticChange = true
        binding?.viewPagerMenu?.setCurrentItem(validPosition, false)
        binding?.tabLayoutMenu?.getTabAt(validPosition)?.select()
        isProgrammaticChange = false
        // Appearance and back state are refreshed after the flag is cleared, so they reflect the
        // final position.
        updateTabAppearance(validPosition)
        updateCategoryBackNavigationState()
    }

    private fun setupTabLayout() {
        // The first onTabSelected, produced while the mediator populates the tabs, only records
        // the position and changes nothing else.
        var isInit = true
        binding?.let { viewBinding ->
            val tabLayout = viewBinding.tabLayoutMenu
            // autoRefresh is on, so the tabs are rebuilt through configureTabItem whenever the
            // adapter's data changes; smooth scrolling is off.
            TabLayoutMediator(
                tabLayout,
                viewBinding.viewPagerMenu,
                true,
                false,
            ) { tab, position ->
                configureTabItem(tab, position)
            }.attach()

            updateTabAppearance(selectedCategoryPosition)

            tabLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        if (isInit) {
                            lastSelectedTabPosition = tab.position
                            isInit = false
                            return
                        }
                        // The top-menu analytics trigger is recorded only for a real change of
                        // position that did not come from selectCategoryPosition.
                        if (lastSelectedTabPosition != tab.position && !isProgrammaticChange) {
                            lastSelectedTabPosition = tab.position
                            navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.TOP_MENU)
                        }
                        // Programmatic moves refresh only the My Feed menu and the colors; the
                        // view model is not updated again, because the move either came from it or
                        // was already written by the caller.
                        if (isProgrammaticChange) {
                            updateSelectedNavigationMenu(tab.position)
                            if (tab.customView != null) {
                                updateTabAppearance(tab.position)
                            }
                            return
                        }
                        // A user tap becomes the new selection and is written to the view model,
                        // and the back callback's state is re-evaluated.
                        selectedCategoryPosition = tab.position
                        updateSelectedNavigationMenu(tab.position)
                        if (tab.customView != null) {
                            updateTabAppearance(tab.position)
                        }
                        navigationViewModel.updateSelectedCategory(
                            tabId = navigationTabId,
                            position = tab.position,
                            menu = adapter?.getItem(tab.position),
                        )
                        mainViewModel.setIsFromAppLaunch(false)
                        updateCategoryBackNavigationState()
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        // Leaving a web-view category clears that page's handoff state.
                        clearWebViewHandoffState(tab.position)
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {}
                },
            )
            setupOnboardingRunnable()
        }
    }

    /**
     * -1 until the first tab selection is seen.
     */
    private var lastSelectedTabPosition: Int = -1

    private fun configureTabItem(tab: TabLayout.Tab, position: Int) {
        // The tab layout must be a single TextView, which becomes the tab's custom view.
        val customView = layoutInflater.inflate(R.layout.tab_item_menu, null)
            ?: throw NullPointerException("rootView")
        val textView = customView as TextView
        val holder = TabTitleHolder(textView)

        // Observe font variant changes and update tab title dynamically
        fontVariantViewModel.fontVariantLiveData.observe(viewLifecycleOwner) { variant ->
            val currentAdapter = adapter
            if (currentAdapter != null && position < currentAdapter.itemCount && isAdded && isResumed) {
                holder.textView.text = adapter?.getPageTitle(position).applyFontVariant(variant)
            }
        }

        // The plain title is set first, before any font variant emission is applied.
        textView.text = adapter?.getPageTitle(position)
        tab.customView = customView
    }

    private fun setupOnboardingRunnable() {
        binding?.let { dataBinding ->
            val targetView = dataBinding.tabLayoutMenu
            // Runs on the tab layout's message queue after the current layout pass, and does
            // nothing once the fragment is detached, the view is gone or the tabs are not attached
            // to a window.
            val runnable = Runnable {
                // Only start once the tab layout is attached to a window
                if (isAdded && view != null && targetView.windowToken != null) {
                    // Launched in the view lifecycle scope, so the wait is cancelled when the view
                    // is destroyed; failures are only logged.
                    viewLifecycleOwner.lifecycleScope.launch {
                        try {
                            binding?.tabLayoutContainer?.awaitLayout()
                            binding?.tabLayoutContainer?.let { setupOnboarding(it) }
                        } catch (e: Exception) {
                            logException(e.message)
                        }
                    }
                }
            }
            // Stored so onDestroyView can remove it if it has not run yet.
            onboardingRunnable = runnable
            onboardingPostedView = targetView
            targetView.post(runnable)
        }
    }

    /**
     * Suspends until the view has a non-zero size, removing the layout listener on completion or cancellation.
     */
    suspend fun View.awaitLayout() {
        // Returns at once when the view already has a non-zero size, without registering a
        // listener.
        if (width > 0 && height > 0) return
        suspendCancellableCoroutine { cont ->
            val vto = viewTreeObserver
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout passes that leave either dimension at zero are ignored and the
                    // listener stays registered.
                    if (width > 0 && height > 0) {
                        // The observer is read again from the view rather than using vto, and its
                        // isAlive flag is checked, since removing a listener from a dead observer
                        // throws.
                        if (viewTreeObserver.isAlive) {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                        // Guards against resuming a continuation that was already cancelled.
                        if (cont.isActive) {
                            cont.resume(Unit)
                        }
                    }
                }
            }
            vto.addOnGlobalLayoutListener(listener)
            // On cancellation the listener is removed, so it never outlives the coroutine.
            cont.invokeOnCancellation {
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            }
        }
    }

    private fun showHideErrorPage() {
        // Offline shows only the error layout; online shows the pager, the tab container and the
        // expand button again.
        if (!isNetworkAvailable()) {
            binding?.run {
                llError.visibility = View.VISIBLE
                viewPagerMenu.visibility = View.GONE
                tabLayoutContainer.visibility = View.GONE
                btnExpand.visibility = View.GONE
            }
        } else {
            binding?.run {
                llError.visibility = View.GONE
                viewPagerMenu.visibility = View.VISIBLE
                tabLayoutContainer.visibility = View.VISIBLE
                btnExpand.visibility = View.VISIBLE
            }
        }
    }

    private fun onConfigurationChangedSpotlight(onBoardingIndex: Int) {
        // Marks the spotlight as triggered so showOnboardingFor does not start it itself; for
        // index 0 the manager is asked instead to trigger with argument 2 once its targets are
        // ready.
        spotlightTriggered = true
        binding?.let { showOnboardingFor(it.tabLayoutContainer, onBoardingIndex) }
        if (onBoardingIndex == 0) {
            spotLightManager.triggerIfTargetsReady(2)
        }
    }

    /**
     * Shows the onboarding only while the fragment is attached and its view exists.
     */
    private fun showOnboardingIfReady(tabLayoutMenu: ConstraintLayout, onBoardingIndex: Int) {
        // Called from a posted callback, so it re-checks attachment; the size is not checked
        // again.
        if (!isAdded || view == null) return
        showOnboardingFor(tabLayoutMenu, onBoardingIndex)
    }

    private fun handleExpandButtonClick() {
        // Track the top navigation "view more" click
        analyticsManager.trackAction(
            getHomeTopNavigationViewMore(menu.uri.getSiteFromUri()),
            HomeActionEvent(),
        )
        // Three outcomes: signed-out My Feed opens login and re-checks login status afterwards,
        // signed-in My Feed with no subscriptions opens preference settings, and every other case
        // opens the navigation dialog.
        val authenticationState = authenticationViewModel.authState.value is AuthenticatedState
        if (!authenticationState && menu.uri == "/my-feed") {
            openLoginFragment { checkLoginStatusOnExpand() }
        } else if (authenticationState &&
            menu.uri == "/my-feed" &&
            navigationViewModel.getSubscriptionCategories().isEmpty()
        ) {
            openPreferenceSetting()
        } else {
            openNavigation()
        }
    }

    private fun checkLoginStatusOnExpand() {
        navigationViewModel.checkUpdateLoginStatus()
    }

    override fun openNavigation() {
        // The dialog receives the section title as the selected tab and is shown in
        // childFragmentManager, so it belongs to this fragment.
        val bundle =
            bundleOf(
                "KEY_SELECTED_TAB" to menu.title,
                "KEY_SOURCE_PAGE_IS_HOME" to true,
            )
        dialogFragment =
            NavigationDialogFragment
                .newInstance(bundle)

        dialogFragment?.show(
            childFragmentManager,
            NavigationDialogFragment.TAG,
        )
    }

    override fun registerObserver() {
        // The tab id is computed once and shared by the category request and the auth observer.
        val tabId = navigationTabId
        navigationViewModel.getMenuCategories(
            tabId = tabId,
            isAuthenticated = authenticationViewModel.authState.value is AuthenticatedState,
        ).observe(viewLifecycleOwner) { list ->
            onTabCategoriesLoaded(tabId, list)
        }

        navigationViewModel.selectedCategory.observe(viewLifecycleOwner) {
            onCategoryResolutionChanged(it)
        }

        // Each auth state emission re-requests the menu categories with the new signed-in flag.
        authenticationViewModel.authState.observe(viewLifecycleOwner) {
            onAuthStateChanged(tabId, it)
        }
    }

    // Runs once the view is measured (non-zero width and height); otherwise waits for the next layout pass.
    internal fun setupOnboarding(tabLayoutMenu: ConstraintLayout) {
        // Skipped entirely once onboarding is marked completed; the index defaults to -1 when
        // nothing is stored.
        if (!SharedPreferenceUtils.getBoolean("new_on_boarding_completed", false)) {
            val onBoardingIndex = SharedPreferenceUtils.getInt("new_on_boarding_index", -1)

            if (!isAdded || view == null) return

            // Only indexes below 1 (the -1 default or 0) show this step.
            if (onBoardingIndex < 1) {
                // Do not proceed if the view is not fully laid out.
                if (tabLayoutMenu.width == 0 || tabLayoutMenu.height == 0) {
                    // A zero-size container gets one retry on its next message-loop pass.
                    tabLayoutMenu.post {
                        // Re-check in the post callback as well
                        showOnboardingIfReady(tabLayoutMenu, onBoardingIndex)
                    }
                    return
                }
                showOnboardingFor(tabLayoutMenu, onBoardingIndex)
            }
        }
    }

    private fun showOnboardingFor(tabLayoutMenu: ConstraintLayout, onBoardingIndex: Int) {
        // Inflate the spotlight overlay into a detached container
        val context = requireContext()
        // The overlay layout is inflated into a new, unattached FrameLayout and handed to the
        // spotlight manager together with the target.
        val overlayText = FrameLayout(context)
        val layoutOverlay = layoutInflater.inflate(R.layout.home_onboarding_spot_light2, overlayText)

        spotLightManager.addTarget(
            layoutOverlay,
            tabLayoutMenu,
            RoundedRectangleRightCorners(
                tabLayoutMenu.height,
                tabLayoutMenu.width + 140f,
                0f,
            ),
            R.id.spot_light_home,
            1,
        )
        // The spotlight is started here only for index 0, only once, and only while the fragment
        // is visible and resumed.
        if (onBoardingIndex == 0 && !spotlightTriggered && isVisible && isResumed) {
            spotlightTriggered = true
            spotLightManager.triggerSpotlight()
        }
    }

    override fun showPageNotFoundState(): Boolean {
        // Prefers the pager's current item over the stored position, and returns false when that
        // page is missing or is not a BaseFragment.
        val position = binding?.viewPagerMenu?.currentItem ?: selectedCategoryPosition
        val currentFragment: BaseFragment<*>? = adapter?.getFragment(position) as? BaseFragment<*>
        return currentFragment?.showPageNotFoundState() == true
    }

    private fun onTabCategoriesLoaded(tabId: NavigationTabId, list: List<Menu>) {
        // The tab key is the enum name in lower case, e.g. MY_FEED gives "my_feed"; the list
        // passed in is not used.
        val tabKey = tabId.name.lowercase(Locale.ROOT)
        navigationViewModel.getCategoriesForTab(tabKey)?.observe(viewLifecycleOwner) {
            onCategoryListLoaded(tabId, it)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Gravity is recomputed because orientation affects centering.
        setTabGravity()

        // Only clear and re-add the spotlight while onboarding is still pending
        val onBoardingIndex = SharedPreferenceUtils.getInt("new_on_boarding_index", -1)
        // Only while onboarding is pending (index below 1) is the active spotlight cleared and
        // rebuilt, on the next pass after the new layout.
        if (onBoardingIndex < 1) {
            // Clear existing overlays before adding new ones for configuration changes
            spotLightManager.clearIfActive()
            binding?.tabLayoutMenu?.post {
                onConfigurationChangedSpotlight(onBoardingIndex)
            }
        }
    }

    /**
     * The emitted value is ignored; the position is resolved again from the adapter's current
     * menus and then applied.
     */
    private val onCategoryResolutionChanged: (Int?) -> Unit = {
        selectCategoryPosition(
            position = navigationViewModel.resolveSelectedCategory(navigationTabId, adapter?.getMenus().orEmpty()),
        )
    }

    private val onAuthStateChanged: (NavigationTabId, AuthState) -> Unit = { tabId, authState ->
        navigationViewModel.getMenuCategories(
            tabId = tabId,
            isAuthenticated = authState is AuthenticatedState,
        )
    }

    private fun clearWebViewHandoffState(position: Int) {
        // Only NavigationMenu items flagged as web views have handoff state to clear.
        val navMenu = adapter?.getItem(position) as? NavigationMenu
        if (navMenu != null && navMenu.isWebView) {
            (adapter?.getFragment(position) as? CategoryLandingFragment)?.clearWebViewHandoffState()
        }
    }

    private fun updateCategoryBackNavigationState() {
        val itemCount = adapter?.itemCount ?: 0
        // Enabled only for sections with categories, a non-empty adapter and a selection other
        // than the first item.
        categoryBackPressedCallback?.isEnabled =
            menu.hasCategory && itemCount > 0 && selectedCategoryPosition != 0
    }

    private fun updateSelectedNavigationMenu(position: Int) {
        // Only My Feed publishes the selected menu to mainViewModel.
        if (menu.uri != "/my-feed") {
            return
        }
        mainViewModel.setSelectedNavigationMenu(adapter?.getItem(position))
    }

    private fun updateTabAppearance(selectedPosition: Int) {
        val isMyFeed = menu.uri == "/my-feed"

        val navMenu = adapter?.getItem(selectedPosition) as? NavigationMenu
        // Dark when the selected item's screenMode is "dark" or its type is 2; a missing item or a
        // non-NavigationMenu counts as light.
        val navbarImageIsDark = navMenu?.screenMode == "dark" || navMenu?.type == 2

        // Update the global theme status bar icons when My Feed navigation menu changes
        if (isMyFeed && isVisible && isResumed) {
            val themeMode = if (navbarImageIsDark) {
                "dark"
            } else {
                "light"
            }
            themeViewModel.updateScreenMode(themeMode)
        }

        val (button, background, text) = getButtonAndTabLayoutResources(menu.uri, navbarImageIsDark)
        // Selected and unselected text colors: white on white-50 for a dark My Feed category,
        // black-white on black-50 for a light one, and white on white-10 for the other sections.
        val (tabSelectedTextColor, tabTextColor) =
            when {
                isMyFeed && navbarImageIsDark -> Pair(R.attr.commonColorWhite, R.attr.commonWhite50)
                isMyFeed -> Pair(R.attr.colorBlackWhite, R.attr.colorBlack50White50)
                else -> Pair(R.attr.commonColorWhite, R.attr.commonWhite10)
            }

        binding?.let { viewBinding ->
            with(viewBinding) {
                val tabLayout = tabLayoutMenu

                btnExpand.setBackgroundResource(button)
                tabLayout.setBackgroundColor(requireContext().getAttrColor(background))
                tabLayoutContainer.setBackgroundColor(requireContext().getAttrColor(background))
                expandIcon.setTint(requireContext().getAttrColor(text))

                // The indicator color is set only for My Feed (red when light, bright red when
                // dark); other sections keep the indicator color they already have.
                if (menu.uri == "/my-feed" && !navbarImageIsDark) {
                    tabLayout.setSelectedTabIndicatorColor(
                        requireContext().getAttrColor(R.attr.colorRed),
                    )
                } else if (menu.uri == "/my-feed") {
                    tabLayout.setSelectedTabIndicatorColor(
                        requireContext().getAttrColor(R.attr.commonColorBrightRed),
                    )
                }
            }
        }

        // Use post to ensure tabLayout is fully laid out before modifying custom views
        binding?.tabLayoutMenu?.post {
            applyTabTextColors(selectedPosition, tabSelectedTextColor, tabTextColor)
        }
    }

    private fun applyTabTextColors(
        selectedPosition: Int,
        tabSelectedTextColor: Int,
        tabTextColor: Int,
    ) {
        // Returns early when the binding is gone or no tabs exist yet.
        val tabLayout = binding?.tabLayoutMenu ?: return

        val tabCount = tabLayout.tabCount.takeIf { it > 0 } ?: return

        for (i in 0 until tabCount) {
            // Safety check: tabLayout might have been reset during async operation
            val tab = tabLayout.getTabAt(i) ?: continue
            // Tabs without a custom view are skipped; otherwise the custom view must be the
            // TextView from configureTabItem.
            val customView = tab.customView ?: continue
            val textView = customView as TextView
            // The selected tab gets the selected color and the doubled text scale, and all others
            // get the base scale.
            val colorAttr = if (i == selectedPosition) tabSelectedTextColor else tabTextColor
            val color = requireContext().getAttrColor(colorAttr)
            textView.setTextColor(color)
            // Reapply the text size scale to the tab labels when appearance updates
            if (i == selectedPosition) {
                textView.setCommonTextScaleX2(navigationViewModel.currentTextSize)
            } else {
                textView.setCommonTextScale(navigationViewModel.currentTextSize)
            }
        }
    }

    private fun onCategoryListLoaded(tabId: NavigationTabId, list: List<Menu>) {
        // The home menu always comes first, so position 0 is the section itself.
        var categoryList = listOf<Menu>(menu)

        categoryList = categoryList + list
        // A saved order is looked up per tab by its enum name.
        val savedUuids = tabId.name.getSavedOrder().getSavedUuids()

        // If a saved order exists, apply it.
        // Otherwise, the original server-provided order is used.
        val initialList = if (savedUuids != null) {
            // With a saved order, the home menu stays first, saved categories follow in saved
            // order and unsaved categories are appended. Example: list [A, B, C] with saved
            // [C, A, X] gives [menu, C, A, B].
            val ordered = savedUuids.mapNotNull { uuid -> list.firstOrNull { it.uuid == uuid } }
            listOf<Menu>(menu) + ordered + list.filter { c -> ordered.none { it.uuid == c.uuid } }
        } else {
            categoryList
        }
        // The adapter and the view model receive the same list, so positions match between them.
        adapter?.setMenus(initialList)
        navigationViewModel.setNavMenus(initialList)
        val resolution = navigationViewModel.resolveSelectedCategoryResult(
            tabId = tabId,
            categories = initialList,
        )
        val position = resolution.position
        // The selection is applied now and again on the pager's next pass, so it is reapplied
        // after the pager and tabs have processed the new item list.
        selectCategoryPosition(position)
        binding?.viewPagerMenu?.post {
            selectCategoryPosition(position)
        }
        // Written back only when nothing is selected yet or the previously stable selection is no
        // longer in the list.
        if (navigationViewModel.selectedCategory.value == null || resolution.stableSelectionRemoved) {
            navigationViewModel.updateSelectedCategory(tabId, position, initialList.getOrNull(position))
        }
        // Gravity is re-evaluated because the subscription list may have changed with the new
        // categories.
        setTabGravity()
    }
}
