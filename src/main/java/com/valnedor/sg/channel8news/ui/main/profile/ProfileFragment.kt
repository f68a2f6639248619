/*
 * Shows the profile and settings screen as one RecyclerView list that is rebuilt from the profile,
 * the menu groups, the text size and the font variant each time ProfileViewModel emits them. Row
 * taps go through the adapter listener, which navigates to other screens, opens web views or a
 * custom tab, copies the channel id, switches the font variant, or runs the notification flow
 * across the system permission, the notification view model and Airship. The auth state observer
 * swaps between the logged-in and logged-out menus and logs login or signup success. Three pieces
 * of state carry work across calls: isNotificationClick is set when notifications are turned on
 * and read back in onResume; mainViewModel.isPerformAction is set before login or logout and
 * cleared once the authenticated state arrives; isScrollToTopRequired is set while logged out and
 * consumed by the next login.
 */
package com.valnedor.sg.channel8news.ui.main.profile

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.auth.AuthViewModel
import com.valnedor.sg.channel8news.content.model.AuthenticatedState
import com.valnedor.sg.channel8news.content.model.ChannelId
import com.valnedor.sg.channel8news.content.model.Option
import com.valnedor.sg.channel8news.content.model.Profile
import com.valnedor.sg.channel8news.content.model.ProfileMenu
import com.valnedor.sg.channel8news.content.model.ProfileMenuButtonGroup
import com.valnedor.sg.channel8news.content.model.ProfileMenuGroup
import com.valnedor.sg.channel8news.content.model.ProfileMenuToggle
import com.valnedor.sg.channel8news.content.model.enumclass.ProfileMenuType
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.fontsize.isSimplified
import com.valnedor.sg.channel8news.ui.main.profile.adapter.ProfileAdapter
import com.valnedor.sg.channel8news.ui.main.profile.adapter.ProfileMenuItemVH
import com.valnedor.sg.channel8news.ui.main.profile.model.ProfileMenuIds
import com.valnedor.sg.channel8news.ui.main.profile.model.ProfileMenuUrls
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.createConfirmDialog
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getCurrentVersion
import com.valnedor.sg.channel8news.utils.isAndroidApi33OrAbove
import com.valnedor.sg.channel8news.utils.isTablet
import com.valnedor.sg.channel8news.utils.launchCustomTab
import com.valnedor.sg.channel8news.utils.openAppNotificationSettings
import com.valnedor.sg.channel8news.utils.setCommonTextScaleToolbar
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import com.valnedor.sg.channel8news.utils.addDomain
import com.urbanairship.UAirship

import dagger.hilt.android.AndroidEntryPoint

import unnamed.FmProfileBinding
import unnamed.ViewLookup

/**
 * Hilt-injected fragment whose binding comes from createViewBinding. initView sets up the toolbar
 * and the list layout, registerObserver wires the LiveData streams, and onResume refreshes the
 * menu and the notification state each time the screen comes back.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<FmProfileBinding>(R.layout.fm_profile) {

    /**
     * Scoped to this fragment. It supplies the combined menu data, the auth state, the MeRewards
     * data and the menu id and URL lookups, and it reloads the menu on request.
     */
    private val profileViewModel by viewModels<ProfileViewModel>()
    /**
     * Used here only for its authentication repository and analytics instance when login or signup
     * success is logged.
     */
    private val authViewModel: AuthViewModel by viewModels()

    /**
     * Set by every logged-out auth emission and cleared by the next authenticated one, so the list
     * scrolls to the top once after a fresh login and not on later re-emissions.
     */
    private var isScrollToTopRequired = false
    /**
     * Set only by the enable path. onResume runs after the permission dialog or the system
     * settings screen closes, and checkNotificationClick then reads the new permission state and
     * clears this flag.
     */
    private var isNotificationClick = false
    /**
     * Set when logout is confirmed, so the next logged-out auth emission tracks the profile page
     * view once and then resets it.
     */
    private var isLogoutClick = false

    /**
     * The result callback is empty. onResume reads the outcome through areNotificationsEnabled
     * after the dialog closes.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override val pageType: String = MixPanelKeys.PageType.SETTINGS.type

    /**
     * One adapter per fragment instance. applyLayoutForConfig reattaches it every time the layout
     * manager changes, so the list data survives rotation.
     */
    private val profileAdapter =
        ProfileAdapter(object : ProfileAdapter.OnItemClickListener {
            override fun onProfileInfoClick(profile: Profile) {
                // Clears the previous analytics path before login is requested, so the login page
                // is not recorded as following the earlier page.
                analyticsManager.resetPreviousPath()
                val mediaPage = analyticsManager.getCurrentPageUrl()
                val siteSection = analyticsManager.siteSection
                // The login tag is built from the current site section, and the current page URL
                // is passed along as the media page.
                requestWebAuthLogin("$siteSection--newsportal 3.5.9--login", mediaPage)
                // Marks a login in progress. onResume then skips its own page view, and the
                // authenticated observer logs login success and tracks the page itself.
                mainViewModel.isPerformAction = true
            }

            override fun onChannelIdClick(channelId: ChannelId) {
               // The text "Copied" is used both as the toast message and as the clip label for the
               // channel id.
               val clipboard: ClipboardManager  = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val text = "Copied"
                Toast.makeText(requireContext(), "$text", Toast.LENGTH_SHORT).show()
                val clip:ClipData = ClipData.newPlainText(text, channelId.id)
                clipboard.setPrimaryClip(clip)
            }

            override fun onOptionClick(option: Option) {
                // A value of 1 maps to traditional. Every other value, including 0 or any
                // unexpected number, maps to simplified.
                val variant = if (option.value == 1) {
                    FontVariant.TRADITIONAL
                } else {
                    FontVariant.SIMPLIFIED
                }
                fontVariantViewModel.setFontVariant(variant)
            }

            override fun onMenuItemClick(profileMenu: ProfileMenu) {
                when (profileMenu.id) {
                    ProfileMenuType.LOG_OUT -> handleLogout()
                    ProfileMenuType.SUBSCRIPTIONS -> {
                        findNavController().navigate(
                            ProfileFragmentDirections.navigateEditCategoryDialogFragment()
                        )
                    }

                    ProfileMenuType.BOOKMARK -> {
                        findNavController().navigate(ProfileFragmentDirections.navigateBookmark())
                    }

                    // These rows change through their own switch or buttons, via
                    // onMenuToggleItemClick and onOptionClick, so a tap on the row body is ignored
                    // here.
                    ProfileMenuType.NOTIFICATIONS,
                    ProfileMenuType.FONT_VARIANT,
                    -> {
                        // handle switch in callback
                    }

                    ProfileMenuType.MECONNECT -> {
                        requireContext().launchCustomTab("https://login.broadcaster.example/")
                    }

                    ProfileMenuType.MEREWARDS_SURVEY -> {
                        // The three MeRewards URLs come from the latest meRewardsData value.
                        // Before the first emission the value is null, and null is passed on to
                        // the web view navigation.
                        navigateWebView(profileViewModel.meRewardsData.value?.androidSurvey )
                    }

                    ProfileMenuType.MEREWARDS_COUPONS -> {
                        navigateWebView(profileViewModel.meRewardsData.value?.androidCoupons )
                    }

                    ProfileMenuType.MEREWARDS_CASHBACK -> {
                        navigateWebView(profileViewModel.meRewardsData.value?.androidProfileCashback )
                    }

                    ProfileMenuType.VIBES_PROFILE -> {
                        navigateWebView("https://community.newsportal.example/about-community")
                    }

                    ProfileMenuType.APP_FONT -> {
                        findNavController().navigate(
                            ProfileFragmentDirections.navigateAppFontSelection()
                        )
                    }

                    ProfileMenuType.VIEW_MODE -> {
                        findNavController().navigate(
                            ProfileFragmentDirections.navigateThemeModeFragment()
                        )
                    }

                    ProfileMenuType.ABOUT -> {
                        navigateWebView("https://www.newsportal.example/about-newsportal")
                    }

                    ProfileMenuType.OUR_TALENT -> {
                        navigateWebView("https://www.newsportal.example/our-talents")
                    }

                    ProfileMenuType.CONTACT_US -> {
                        // contactUrl comes from the cached profileMenuUrls, which stays null until
                        // profileMenuUrlsLiveData first emits.
                        navigateWebView(profileMenuUrls?.contactUrl)
                    }

                    ProfileMenuType.PRIVACY_POLICY -> {
                        navigateWebView("https://www.broadcaster.example/en/privacy-policy-5933440")
                    }

                    ProfileMenuType.TERMS_OF_USE -> {
                        navigateWebView("https://www.broadcaster.example/en/termsofuse")
                    }
                }
            }

            override fun onMenuToggleItemClick(profileMenuToggle: ProfileMenuToggle) {
                // The branch follows the current system notification state rather than the
                // toggle's own isChecked. If notifications are already enabled the tap goes down
                // the disable path, otherwise down the enable path.
                if (profileMenuToggle.id == ProfileMenuType.NOTIFICATIONS) {
                    if(notificationViewModel.areNotificationsEnabled()){
                        disableNotifications(profileMenuToggle)
                    }else{
                        enableNotifications(profileMenuToggle)
                    }
                }
            }

            private fun enableNotifications(profileMenuToggle: ProfileMenuToggle) {
                // Raised before any permission UI appears, so the next onResume knows it returns
                // from this flow and syncs the result.
                isNotificationClick = true
                // The checked state is passed as the string "true" or "false", the form that
                // updateNotification and enableAirshipPush take here.
                val isChecked = if(profileMenuToggle.isChecked) "true" else "false"
                notificationViewModel.updateNotification(isChecked)
                notificationViewModel.syncPermissionGranted(notificationViewModel.areNotificationsEnabled())
                // API 33 and above have the runtime POST_NOTIFICATIONS permission, so the dialog
                // can be requested. On older versions the only route is the app's notification
                // settings screen.
                if(isAndroidApi33OrAbove()){
                    requestPostNotification()
                }else{
                    requireContext().openAppNotificationSettings()
                }
            }

            private fun disableNotifications(profileMenuToggle: ProfileMenuToggle) {
                // The toggle's checked state goes to three places that must agree: the view model
                // preference, Airship push through the view model, and the Airship push and
                // privacy settings through toggleAirShip.
                val isChecked = if(profileMenuToggle.isChecked) "true" else "false"
                notificationViewModel.updateNotification( isChecked)
                notificationViewModel.enableAirshipPush(isChecked)
                toggleAirShip(profileMenuToggle.isChecked)
                // Unchecked logs the disabled action with empty attributes. Checked resets the
                // marker for a notification action already sent.
                if(isChecked == "false"){
                    analyticsManager.trackAction("notifications_disabled-newsportal", HashMap<String, Any>())
                } else {
                    resetNotificationActionSent()
                }
            }
        })

    /**
     * Looks up rv_menu first and then the toolbar. id always holds the view currently being
     * searched, so the exception names the first missing view. The root must be a LinearLayout, or
     * the cast fails.
     */
    override fun createViewBinding(view: View): FmProfileBinding {
        var id = R.id.rv_menu
        val rvMenu = ViewLookup.findChildViewById(R.id.rv_menu, view) as RecyclerView?
        if (rvMenu != null) {
            id = R.id.toolbar
            val toolbar = ViewLookup.findChildViewById(R.id.toolbar, view)
            if (toolbar != null) {
                return FmProfileBinding(view as LinearLayout, rvMenu, FmProfileBinding.Toolbar.bind(toolbar))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Both conditions are needed. A tablet in portrait or a phone in landscape gets the
     * single-column list.
     */
    private fun isTabletLandscape(context: Context, config: Configuration): Boolean {
        val isTablet = context.isTablet()
        val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
        return isTablet && isLandscape
    }

    private fun applyLayoutForConfig(config: Configuration) {
        binding?.apply {
            val recyclerView = rvMenu
            // Captures the scroll state of the old layout manager before it is replaced, so it can
            // be restored on the new one after a rotation.
            val currentState = recyclerView.layoutManager?.onSaveInstanceState()
            if (isTabletLandscape(requireContext(), config)) {
                // Two vertical columns. The adapter is told about column-major mode so its
                // ordering matches the grid, and it is told again when the layout returns to a
                // linear list.
                val gridLayoutManager = GridLayoutManager(requireContext(), 2,
                    GridLayoutManager.VERTICAL,
                    false)
                gridLayoutManager.spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        // The profile header at position 0 fills the whole row. Positions 1 and 2
                        // then share the next row, 3 and 4 the one after, and so on.
                        override fun getSpanSize(position: Int): Int {
                            // First item spans both columns
                            if (position == 0) return 2
                            return 1
                        }
                    }
                recyclerView.layoutManager = gridLayoutManager
                profileAdapter.setColumnMajorGridEnabled(true)
            } else {
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                profileAdapter.setColumnMajorGridEnabled(false)
            }
            // The adapter is set again after the layout manager, then the saved state is restored
            // on the new manager. When the old manager was null, a null state is passed.
            recyclerView.adapter = profileAdapter
            recyclerView.layoutManager?.onRestoreInstanceState(currentState)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The tooltip is refreshed before the layout switch, then again from onResume after the
        // next layout pass.
        super.onConfigurationChanged(newConfig)

        // Refresh the tool tip beside the `View Mode` item
        binding?.rvMenu?.let {
            manageThemeToolTip(it)
        }

        applyLayoutForConfig(newConfig)
    }

    override fun initView() {

        // Forces a white status bar whenever the view is created. onResume repeats this in case
        // another screen changed it.
        requireActivity().setStatusBarTheme(StatusBarState.WHITE)

        binding?.apply {
            toolbar.label.setText(R.string.title_profile)
            setupBackNavigation(toolbar.container.backGroup)
        }

        // Uses the current configuration, so a fragment created already in tablet landscape starts
        // with the grid.
        val config = resources.configuration
        applyLayoutForConfig(config)

    }


    override fun onResume() {
        super.onResume()

        requireActivity().setStatusBarTheme(StatusBarState.WHITE)

        // While a login or logout is in flight, the page view is left to the auth observer, so it
        // is not tracked twice.
        if (!mainViewModel.isPerformAction) {
            analyticsManager.trackPage("/profile", screenModeBottomBar)
        }

        // The page load event is sent on every resume, whether or not an action is in flight, with
        // the entry source and trigger from the navigation view model.
        mixPanelViewModel.trackMixPanelEvents(
            PageLoadEvent(
                entrySource = navigationViewModel.entrySource,
                triggerAction = navigationViewModel.triggerAction,
                pageName = "main_profile",
                pageType = MixPanelKeys.PageType.SETTINGS.type,
                pageUrl = "/profile".addDomain("light")
            )
        )

        // Refresh the profile menu groups
        profileViewModel.fetchProfileMenu()

        // To toggle the user push notification state
        checkNotificationClick()

        //Sync users notification permission local/airship
        profileViewModel.syncNotificationSettings()

        // Rebinds every existing row without a new list, so toggle rows reflect the notification
        // state that was just synced.
        profileAdapter.notifyItemRangeChanged(0,profileAdapter.itemCount)

        // Refresh the tool tip beside the `View Mode` item once the list is laid out
        binding?.rvMenu?.let { recyclerView ->
            if (isResumed) {
                recyclerView.post { manageThemeToolTip(recyclerView) }
            }
        }
    }

    override fun registerObserver() {
        binding?.apply {
            // Every colour comes from a theme attribute, so the list background, toolbar frame,
            // label and back controls follow the active light or dark theme.
            rvMenu.setBackgroundColor(
                requireContext().getAttrColor(R.attr.colorWhite2Black)
            )
        }
        binding?.apply {
            toolbar.label.setTextColor(
                requireContext().getAttrColor(R.attr.textColorBlack2White)
            )
        }
        binding?.apply {
            toolbar.frame.setBackgroundColor(
                requireContext().getAttrColor(R.attr.colorWhiteBlack2)
            )
        }

        binding?.apply {
            toolbar.container.backIcon.setColorFilter(
                requireContext().getAttrColor(R.attr.textColorBlack2White)
            )
        }

        binding?.apply {
            toolbar.container.backText.setTextColor(
                requireContext().getAttrColor(R.attr.textColorBlack2White)
            )
        }

        // first is a Pair of profile and menu groups, second is the text size, and third is the
        // font variant. The whole list is rebuilt and submitted on every emission, and the adapter
        // diffs it.
        profileViewModel.menuGroupListLiveDataCombine.observe(viewLifecycleOwner) { result ->
            setScreenTitleTextSize(result.second)
            val items = createProfileItems(result.first, result.second, result.third)
            profileAdapter.submitList(items)
        }

        profileViewModel.fontVariantLiveData.observe(viewLifecycleOwner) { fontVariant ->
            analyticsManager.resetPreviousPath()

        }

        // Each MeRewards emission is fed back into the view model, which updates the menu group.
        // The resulting menu reaches the list through menuGroupListLiveDataCombine.
        profileViewModel.meRewardsData.observe(viewLifecycleOwner) { result ->
            // Refresh the MeRewards menu group with the latest data
            profileViewModel.updateMeRewardsMenuGroup(result)
        }

        profileViewModel.authState.observe(viewLifecycleOwner) { state ->
            if (state is AuthenticatedState) {
                // A logged-in state loads the profile-specific menu and then starts a MeRewards
                // fetch, whose result arrives through the meRewardsData observer.
                profileViewModel.loadLoggedInProfileMenu(state.profile)
                profileViewModel.fetchMeRewards()

                // Scroll to top once the user has logged in
                if(isScrollToTopRequired){
                    isScrollToTopRequired = false
                    scrollToTop()
                }

                val profile = state.profile
                // Success events are logged only when the login was started from this screen.
                // mcNewUser equal to true counts as a signup, while false or null counts as a
                // login.
                if (mainViewModel.isPerformAction) {
                    val isAccountCreated = profile.mcNewUser == true
                    val loginSource = profile.identityProvider
                    val trackUser = profile

                    val authRepository = authViewModel.authenticationRepository
                    val analyticsManagerInstance = authViewModel.analyticsManager

                    if (isAccountCreated) {
                        // Track signup success
                        analyticsManagerInstance.trackAction(
                            "signup_success-newsportal",
                            mapOf("mcs.sdk4.loginsource" to loginSource),
                            trackUser,
                            authRepository.ssoProfileId,
                            SharedPreferenceUtils.getString("uid")
                        )
                    } else {
                        // Track login success
                        analyticsManagerInstance.trackAction(
                            "login_success-newsportal",
                            mapOf("mcs.sdk4.loginsource" to loginSource),
                            trackUser,
                            authRepository.ssoProfileId,
                            SharedPreferenceUtils.getString("uid")
                        )
                    }
                }

                // Called on every authenticated emission, even when no login was started here.
                mainViewModel.actionTriggered(true)
                mainViewModel.loginExecuting(false)


                // Tracking successful login events
                if (mainViewModel.isPerformAction && isVisible && isResumed) {
                    analyticsManager.syncMeIdService(false)
                    analyticsManager.trackPage("/profile", screenModeBottomBar)
                }

                // Clearing the flag last lets each earlier check in this branch see it still set.
                if (mainViewModel.isPerformAction) {
                    mainViewModel.isPerformAction = false
                }

            } else {
                // Scroll to top on the next login
                isScrollToTopRequired = true

                // The logged-out branch runs on the initial state too, so the plain menu loads
                // even before any logout.
                profileViewModel.loadProfileMenu()

                // Only a logout confirmed here tracks the page again. This covers onResume having
                // skipped its page view while isPerformAction was true.
                if(isLogoutClick){
                    analyticsManager.trackPage("/profile", screenModeBottomBar)
                    isLogoutClick = false
                }

                // The logged-out path passes true and the logged-in path passes false.
                analyticsManager.syncMeIdService(true)
            }
        }

        authenticationViewModel.loading.observe(viewLifecycleOwner) { loading ->
            displayLoading(loading)
        }

        profileViewModel.profileMenuIdsLiveData.observe(viewLifecycleOwner) { profileMenuIds ->
            this.profileMenuIds = profileMenuIds
        }

        profileViewModel.profileMenuUrlsLiveData.observe(viewLifecycleOwner) { profileMenuUrls ->
            this.profileMenuUrls = profileMenuUrls
        }
    }

    private var profileMenuIds: ProfileMenuIds? = null
    /**
     * Cached from profileMenuUrlsLiveData and read by the CONTACT_US row.
     */
    private var profileMenuUrls: ProfileMenuUrls? = null

    /**
     * Smooth scrolls the menu back to position 0 with the item snapped to the start. It returns
     * early once the view binding is gone.
     */
    private fun scrollToTop() {
        val binding = binding ?: return
        val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(binding.root.context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        smoothScroller.targetPosition = 0
        binding.rvMenu.layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * Nothing appears when the fragment has no context. On OK, both flags are set before the
     * logout request, so the logged-out emission that follows tracks the page once.
     */
    private fun handleLogout() {
        context?.createConfirmDialog(
            title = null,
            message = getString(R.string.logout_confirmation),
            positiveText = R.string.action_ok,
            negativeText = R.string.action_cancel,
            onPositiveClick = { di, i ->
                mainViewModel.isPerformAction = true
                isLogoutClick = true

                analyticsManager.resetPreviousPath()
                requestWebAuthLogout()
            },
            onNegativeClick = { di ->
                di.dismiss()
            }
        )
    }

    private fun navigateAboutDetails(aboutId: Int?, about: String?, toolBar: String?) {
        // Navigates only when aboutId is non-null. The id is stored as a string under
        // KEY_ABOUT_ID, with the type and toolbar title alongside it.
        aboutId?.let {
            val bundle = Bundle().apply {
                putString("KEY_ABOUT_ID", aboutId.toString())
                putString("KEY_ABOUT_TYPE", about.toString())
                putString("KEY_TOOL_TITLE", toolBar)
            }
            findNavController().navigate(R.id.navigateAboutFragment, bundle, null)
            displayLoading(false)
        }
    }

    /**
     * The previous analytics path is reset after navigating, so the web view page is not recorded
     * as coming from the profile page.
     */
    fun navigateWebView(url: String?) {
        findNavController().navigate(
            ProfileFragmentDirections.navigateWebView(url)
        )
        analyticsManager.resetPreviousPath()
    }

    private fun setScreenTitleTextSize(textSize: TextSize) {
        binding?.apply {
            toolbar.label.setCommonTextScaleToolbar(textSize)
        }
    }

    //Preference toggle setting for allow notification
    private fun toggleAirShip(isChecked: Boolean) {
        // The user notifications flag and the PUSH privacy feature are always changed together,
        // both on or both off.
        if (isChecked) {
            UAirship.shared().pushManager.userNotificationsEnabled = true
            val features = UAirship.shared().privacyManager
            features.enable(com.urbanairship.PrivacyManager.Feature.PUSH)
        } else {
            UAirship.shared().pushManager.userNotificationsEnabled = false
            UAirship.shared().privacyManager.disable(com.urbanairship.PrivacyManager.Feature.PUSH)
        }
    }

    // Shows the theme tool tip beside the visible `View Mode` item
    private fun manageThemeToolTip(recyclerView: RecyclerView) {
        try {
            // A result of -1 means the View Mode row is not on screen, and the tooltip is left
            // alone. Only holders of type ProfileMenuItemVH are told that the fragment resumed.
            val position = getDisplayPositionForViewModeItem(recyclerView)
            if (position != -1) {
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
                (viewHolder as? ProfileMenuItemVH)?.onFragmentResumed()
            }
        } catch (ex: Exception) {
        }
    }

    // Adapter position of the visible `View Mode` item, or -1 if it is not on screen
    fun getDisplayPositionForViewModeItem(
        recyclerView: RecyclerView
    ): Int {
        // Finds the View Mode item in the submitted list, then checks only the children currently
        // attached. A View Mode row scrolled off screen therefore returns -1 even though it is in
        // the list.
        val list = profileAdapter.currentList

        val viewModeItem = list.firstOrNull {
            (it is ProfileMenuItem && it.profileMenu.id == ProfileMenuType.VIEW_MODE )
        } ?: return -1

        // Only the items currently laid out on screen are checked
        val visibleRange = 0 until recyclerView.childCount

        for (index in visibleRange) {
            val orderIndex: Int? =
                recyclerView.getChildViewHolder(recyclerView.getChildAt(index)).bindingAdapterPosition.takeIf {
                    it != -1
                }
            orderIndex?.let {
                if (profileAdapter.getItemForDisplay(it) == viewModeItem) {
                    return it
                }
            }
        }
        return -1
    }

    private fun checkNotificationClick() {
        // After an enable tap, Airship and the stored preference both follow the system permission
        // alone. If the user denied it, Airship is turned off and "false" is stored.
        if (isNotificationClick) {
            notificationViewModel.syncPermissionGranted(notificationViewModel.areNotificationsEnabled())
            toggleAirShip(notificationViewModel.areNotificationsEnabled() && isNotificationClick)
            notificationViewModel.updateNotification(
                if (notificationViewModel.areNotificationsEnabled() && isNotificationClick)
                    "true" else "false"
            )
            isNotificationClick = false
        } else {
            // Without a tap, Airship is on only if the permission is granted and
            // notificationEnableByUser is true, so revoking the permission in system settings
            // turns Airship off here.
            notificationViewModel.syncPermissionGranted(notificationViewModel.areNotificationsEnabled())
            toggleAirShip(notificationViewModel.areNotificationsEnabled() && notificationViewModel.notificationEnableByUser)
        }
    }

    private fun requestPostNotification(){
        // Once the user has declined before and a rationale is due, the settings screen is opened
        // instead of asking again. Otherwise the system dialog is launched.
        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            requireContext().openAppNotificationSettings()
        } else {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Builds the list in this order: profile header, menu groups, app version, then a trailing
     * empty item. A group with one entry gets a fully rounded background and is added without
     * checking isVisible. In larger groups, hidden entries are dropped before indexing. Index 0 is
     * rounded at the top, the last visible index is rounded at the bottom, and the rest
     * are plain; for three visible of three that gives top, plain, bottom.
     */
    private fun createProfileItems(data: Pair<Profile, List<ProfileMenuGroup>>, textSize: TextSize, fontVariant: FontVariant): List<ProfileItem> {
        val items = mutableListOf<ProfileItem>()
        items.add(ProfileInfo(data.first).apply {
            this.textSize = textSize
        })

        data.second.forEach { profileMenuGroup ->
            if (profileMenuGroup.list.size == 1) {
                profileMenuGroup.list[0].also {
                    if(it is ProfileMenuToggle){
                        items.add( ProfileMenuToggleItem(
                            profileMenuToggle = it,
                            backgroundDrawable = R.drawable.bg_theme_round_x2,
                            showSpacing = false,
                            showDivider = true,
                            textSize = textSize,
                        ))
                    }else if(it is ProfileMenuButtonGroup){
                        items.add( ProfileMenuButtonItem(
                            profileMenuToggle = it.copy(isFirstSelected = fontVariant.isSimplified() ),
                            backgroundDrawable = R.drawable.bg_theme_round_x2,
                            showSpacing = false,
                            showDivider = true,
                            textSize = textSize,
                        ))
                    }
                    else{
                        items.add( ProfileMenuItem(
                            profileMenu = it,
                            backgroundDrawable = R.drawable.bg_theme_round_x2,
                            showSpacing = false,
                            showDivider = true,
                            textSize = textSize,
                        ))
                    }
                }
            } else {
                items.addAll(profileMenuGroup.list.filter {
                    it.isVisible
                }.mapIndexed { index, profileMenu ->
                    val backgroundResId: Int
                    val withTopRadius: Boolean
                    val withBottomRadius: Boolean
                    // Index 0 is checked first, so a larger group with only one visible entry
                    // gives it top rounding alone and never the bottom shape. A group with no
                    // visible entries adds nothing.
                    when (index) {
                        0 -> {
                            backgroundResId = R.drawable.bg_theme_round_top_x2
                            withTopRadius = true
                            withBottomRadius = false
                        }
                        // The visible count is recomputed for each entry, and minus one it gives
                        // the last index of the filtered list. For four visible entries, index 3
                        // gets the bottom shape.
                        profileMenuGroup.list.count { it.isVisible } - 1 -> {
                            backgroundResId = R.drawable.bg_theme_round_bottom_x2
                            withTopRadius = false
                            withBottomRadius = true
                        }
                        else -> {
                            backgroundResId = R.drawable.bg_theme
                            withTopRadius = true
                            withBottomRadius = false
                        }
                    }
                    if (profileMenu is ProfileMenuToggle) {
                        ProfileMenuToggleItem(
                            profileMenuToggle = profileMenu,
                            backgroundDrawable = backgroundResId,
                            showSpacing = withTopRadius,
                            showDivider = withBottomRadius,
                            textSize = textSize,
                        )
                    }else if ( profileMenu is ProfileMenuButtonGroup ) {
                        ProfileMenuButtonItem(
                            profileMenuToggle = profileMenu,
                            backgroundDrawable = backgroundResId,
                            showSpacing = withTopRadius,
                            showDivider = withBottomRadius,
                            textSize = textSize,
                        )
                    } else {
                        ProfileMenuItem(
                            profileMenu = profileMenu,
                            backgroundDrawable = backgroundResId,
                            showSpacing = withTopRadius,
                            showDivider = withBottomRadius,
                            textSize = textSize,
                        )
                    }
                })
            }
        }
        // The app version row always follows the last menu group.
        items.add(ProfileAppInfo(requireContext().getCurrentVersion()))
        items.add(ProfileEmptyItem()) // empty item at the end of the list
        return items
    }
}
