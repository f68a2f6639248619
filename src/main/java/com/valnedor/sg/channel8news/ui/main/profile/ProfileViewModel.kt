/*
 * Builds the profile screen menu and publishes it as a pair of a Profile and an ordered list of
 * ProfileMenuGroup, kept in a private MutableLiveData. The public combined stream joins that pair
 * with the current text size and font variant. One builder makes six groups for a signed-in user
 * and another makes three groups for a signed-out one, and each replaces the whole pair.
 * syncNotificationSettings and updateMeRewardsMenuGroup then patch the last published pair by
 * publishing a new one, and do nothing while no pair has been published. The fetch methods start
 * repository loads and do not touch the menu themselves.
 */
package com.valnedor.sg.channel8news.ui.main.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.content.model.Profile
import com.valnedor.sg.channel8news.content.model.ProfileMenu
import com.valnedor.sg.channel8news.content.model.ProfileMenuButtonGroup
import com.valnedor.sg.channel8news.content.model.ProfileMenuGroup
import com.valnedor.sg.channel8news.content.model.ProfileMenuToggle
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.enumclass.ProfileMenuType
import com.valnedor.sg.channel8news.content.network.response.MeRewardsUserData
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import com.valnedor.sg.channel8news.content.repository.MeRewardsRepository
import com.valnedor.sg.channel8news.content.repository.NotificationRepository
import com.valnedor.sg.channel8news.content.repository.ProfileRepository
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import com.valnedor.sg.channel8news.utils.asImmutable
import javax.inject.Inject
import kotlinx.coroutines.flow.combine

/**
 * View model created through constructor injection; every menu item it builds reads repository and
 * AppManager state once, at the moment the builder runs.
 */
class ProfileViewModel @Inject constructor(
    private val authRepository: AuthenticationRepository,
    private val textSizeRepository: TextSizeRepository,
    private val meRewardsRepository: MeRewardsRepository,
    private val profileRepository: ProfileRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val appManager: AppManager,
    private val notificationRepository: NotificationRepository,
    private val fontVariantRepository: FontVariantRepository,
    private val sdkConfigRepository: SdkConfigRepository,
) : BaseViewModel() {

    /**
     * Group ids stored in ProfileMenuGroup.id, not list positions: the signed-out list holds ids
     * 1, 4 and 5 at positions 0, 1 and 2, and updateMeRewardsMenuGroup looks its group up by id.
     */
    companion object {
        const val MENU_GROUP_PERSONAL = 1
        const val MENU_GROUP_BOOKMARK = 2
        const val MENU_GROUP_ME_REWARDS = 3
        const val MENU_GROUP_TNC = 4
        const val MENU_GROUP_ABOUT = 5
        const val MENU_GROUP_LOGOUT = 6
    }

    /**
     * First: User details
     * Second: List of Menu Group items
     */
    private val menuGroupList = MutableLiveData<Pair<Profile, List<ProfileMenuGroup>>>()
    /**
     * Read-only view of the menu pair; it is used only as the first source of the combined stream
     * below.
     */
    private val menuGroupListLiveData: LiveData<Pair<Profile, List<ProfileMenuGroup>>> = menuGroupList.asImmutable()

    /**
     * combine emits nothing until all three flows have emitted once, then emits a new Triple on
     * each change to any of them; distinctUntilChanged drops a Triple equal to the previous one,
     * so a republished pair whose parts compare equal produces no update.
     */
    val menuGroupListLiveDataCombine: LiveData<Triple<Pair<Profile, List<ProfileMenuGroup>>, TextSize, FontVariant>> =
        combine(
            menuGroupListLiveData.asFlow(),
            textSizeRepository.textSizeFlow,
            fontVariantRepository.fontVariantFlow
        ) { menuGroups, textSize, fontVariant ->
            Triple(menuGroups, textSize, fontVariant)
        }.asLiveData().distinctUntilChanged()

    /**
     * asLiveData collects only while observed, so value stays null until an observer is attached
     * and a value arrives; loadLoggedInProfileMenu reads that value directly.
     */
    val meRewardsData = meRewardsRepository.getMeRewards().asLiveData()

    val profileMenuIdsLiveData = profileRepository.profileMenuIdsFlow.asLiveData()

    val profileMenuUrlsLiveData = profileRepository.profileMenuUrlsFlow.asLiveData()

    // Re-emits the current auth state whenever the text size changes
    val authState = combine(
        authRepository.authStateFlow,
        textSizeRepository.textSizeFlow
    ) { state, _ -> state }
        .asLiveData()

    val fontVariantLiveData = fontVariantRepository.fontVariantFlow.asLiveData()

    /**
     * Returns at once; the repository load runs inside launch, and the rewards group in the menu
     * changes only when updateMeRewardsMenuGroup is called with new data.
     */
    fun fetchMeRewards() {
        launch {
            meRewardsRepository.fetchMeRewards()
        }
    }

    /**
     * Calls the repository's menu load, which is separate from this class's own loadProfileMenu
     * that builds the signed-out menu locally.
     */
    fun fetchProfileMenu() {
        launch {
            profileRepository.loadProfileMenu()
        }
    }

    /**
     * Reads the repository's current user directly (a logged-out Profile when nobody is signed
     * in). It is not tied to the Profile held in the menu Pair.
     */
    fun getUser(): Profile {
        return authRepository.getSsoProfile() ?: Profile()
    }

    /**
     * Yields an empty array when either subscriptionData or its categories is null.
     */
    fun getSubscriptionCategories(): Array<String> {
        return appManager.subscriptionData?.categories?.toTypedArray() ?: arrayOf()
    }

    /**
     * Builds the signed-in menu from the given profile; here the notifications toggle only
     * compares notificationsCode with "true", while the signed-out builder and
     * syncNotificationSettings also ask notificationRepository. The rewards group takes
     * meRewardsData.value at this moment, so with no data yet it shows 0.0 cashback, 0 coupons and
     * 0 surveys.
     */
    fun loadLoggedInProfileMenu(profile: Profile) {
        // Assigning value below is LiveData.setValue, which throws when called off the main
        // thread, so this block has to run there.
        launch {
            // Group 1: Personal
            val menuGroupPersonal = ProfileMenuGroup(
                MENU_GROUP_PERSONAL,
                listOf(
                    ProfileMenu(
                        id = ProfileMenuType.MECONNECT,
                        title = R.string.action_manage_account,
                        icon = R.drawable.ic_nav_profile,
                        details = R.string.sub_label_manage_account
                    ),
                    ProfileMenu(
                        id = ProfileMenuType.SUBSCRIPTIONS,
                        title = R.string.action_personalization,
                        icon = R.drawable.ic_personalize
                    ),
                    ProfileMenuButtonGroup(
                        id = ProfileMenuType.FONT_VARIANT,
                        title = R.string.action_font_variant,
                        icon = R.drawable.ic_lang_toggle,
                        options = Pair(
                            R.string.font_variant_simplified,
                            R.string.font_variant_traditional
                        ),
                        isFirstSelected = fontVariantRepository.getCurrentFontVariant() == FontVariant.SIMPLIFIED,
                        isVisible = isLanguageToggleEnabled()
                    ),
                    ProfileMenu(
                        id = ProfileMenuType.APP_FONT,
                        title = R.string.action_font_size,
                        icon = R.drawable.ic_font_size,
                        subLabelString = "",
                        subLabel = textSizeRepository.getCurrentTextSize().label
                    ),
                    ProfileMenuToggle(
                        id = ProfileMenuType.NOTIFICATIONS,
                        title = R.string.action_notification,
                        icon = R.drawable.ic_notification_profile,
                        isChecked = appManager.notificationsCode == "true"
                    ),
                    ProfileMenu(
                        id = ProfileMenuType.VIEW_MODE,
                        title = R.string.dark_mode,
                        icon = R.drawable.ic_dark_mode
                    )
                )
            )
            // Group 2: Book Mark
            val menuGroupBookmark = ProfileMenuGroup(
                MENU_GROUP_BOOKMARK,
                listOf(
                    ProfileMenu(
                        id = ProfileMenuType.BOOKMARK,
                        title = R.string.action_bookmark,
                        icon = R.drawable.ic_bookmark
                    )
                )
            )
            // Group 3: Me Rewards
            val menuGroupMeRewards = ProfileMenuGroup(
                MENU_GROUP_ME_REWARDS,
                createMeRewardsMenuGroup(meRewardsData.value)
            )
            // Group 4: TNC
            val menuGroupTnC = ProfileMenuGroup(
                MENU_GROUP_TNC,
                listOf(
                    ProfileMenu(
                        id = ProfileMenuType.TERMS_OF_USE,
                        title = R.string.action_terms_condition,
                        icon = R.drawable.ic_terms_condition
                    ),
                    ProfileMenu(
                        id = ProfileMenuType.PRIVACY_POLICY,
                        title = R.string.action_privacy,
                        icon = R.drawable.ic_privacy
                    )
                )
            )
            // Group 5: About
            val menuGroupAbout = ProfileMenuGroup(
                MENU_GROUP_ABOUT,
                listOf(
                    ProfileMenu(
                        id = ProfileMenuType.ABOUT,
                        title = R.string.action_about,
                        icon = R.drawable.ic_about
                    ),
                    ProfileMenu(
                        id = ProfileMenuType.VIBES_PROFILE,
                        title = R.string.action_vibes,
                        icon = R.drawable.ic_about
                    ),
                    ProfileMenu(
                        id = ProfileMenuType.OUR_TALENT,
                        title = R.string.action_our_talent,
                        icon = R.drawable.ic_our_talent
                    ),
                    ProfileMenu(
                        id = ProfileMenuType.CONTACT_US,
                        title = R.string.action_contact_us,
                        icon = R.drawable.ic_contact_us
                    )
                )
            )
            // Group 6: Logout
            val menuGroupLogOut = ProfileMenuGroup(
                MENU_GROUP_LOGOUT,
                listOf(
                    ProfileMenu(
                        id = ProfileMenuType.LOG_OUT,
                        title = R.string.action_log_out,
                        icon = R.drawable.ic_log_out
                    )
                )
            )
            // Insertion order is display order; in this list each group id equals its position
            // plus one, e.g. rewards id 3 sits at index 2.
            val groupList = mutableListOf<ProfileMenuGroup>().apply {
                add(menuGroupPersonal)
                add(menuGroupBookmark)
                add(menuGroupMeRewards)
                add(menuGroupTnC)
                add(menuGroupAbout)
                add(menuGroupLogOut)
            }
            // Replaces the whole pair, so any earlier patches from syncNotificationSettings or
            // updateMeRewardsMenuGroup are discarded.
            menuGroupList.value = Pair(profile, groupList)
        }
    }

    /**
     * Builds the signed-out menu: no bookmark, rewards or logout group, and the personal group
     * lacks the account and subscription items. The toggle uses the stricter check in
     * areNotificationsEnabled.
     */
    fun loadProfileMenu() {
        launch {
            // Group 1: Personal
            val menuGroupPersonal = ProfileMenuGroup(
                MENU_GROUP_PERSONAL,
                listOf(
                    ProfileMenuButtonGroup(
                        id = ProfileMenuType.FONT_VARIANT,
                        title = R.string.action_font_variant,
                        icon = R.drawable.ic_lang_toggle,
                        options = Pair(R.string.font_variant_simplified, R.string.font_variant_traditional),
                        isFirstSelected = fontVariantRepository.getCurrentFontVariant() == FontVariant.SIMPLIFIED,
                        isVisible = isLanguageToggleEnabled()
                    ),
                    ProfileMenu(
                        id = ProfileMenuType.APP_FONT,
                        title = R.string.action_font_size,
                        icon = R.drawable.ic_font_size,
                        subLabelString = "",
                        subLabel = textSizeRepository.getCurrentTextSize().label
                    ),
                    ProfileMenuToggle(
                        id = ProfileMenuType.NOTIFICATIONS,
                        title = R.string.action_notification,
                        icon = R.drawable.ic_notification_profile,
                        isChecked = areNotificationsEnabled()
                    ),
                    ProfileMenu(
                        id = ProfileMenuType.VIEW_MODE,
                        title = R.string.dark_mode,
                        icon = R.drawable.ic_dark_mode
                    )
                )
            )
            // Group 4: TNC
            val menuGroupTnC = ProfileMenuGroup(
                MENU_GROUP_TNC,
                listOf(
                    ProfileMenu(
                        id = ProfileMenuType.TERMS_OF_USE,
                        title = R.string.action_terms_condition,
                        icon = R.drawable.ic_terms_condition
                    ),
                    ProfileMenu(
                        id = ProfileMenuType.PRIVACY_POLICY,
                        title = R.string.action_privacy,
                        icon = R.drawable.ic_privacy
                    )
                )
            )
            // Group 5: About
            val menuGroupAbout = ProfileMenuGroup(
                MENU_GROUP_ABOUT,
                listOf(
                    ProfileMenu(
                        id = ProfileMenuType.ABOUT,
                        title = R.string.action_about,
                        icon = R.drawable.ic_about
                    ),
                    ProfileMenu(
                        id = ProfileMenuType.VIBES_PROFILE,
                        title = R.string.action_vibes,
                        icon = R.drawable.ic_about
                    ),
                    ProfileMenu(
                        id = ProfileMenuType.OUR_TALENT,
                        title = R.string.action_our_talent,
                        icon = R.drawable.ic_our_talent
                    ),
                    ProfileMenu(
                        id = ProfileMenuType.CONTACT_US,
                        title = R.string.action_contact_us,
                        icon = R.drawable.ic_contact_us
                    )
                )
            )
            // With no rewards group here, a later updateMeRewardsMenuGroup finds index -1 and
            // leaves these three groups as they are.
            val groupList = mutableListOf<ProfileMenuGroup>().apply {
                add(menuGroupPersonal)
                add(menuGroupTnC)
                add(menuGroupAbout)
            }
            // This profile is built fresh with isLoggedIn false and is not read from
            // authRepository, unlike getUser.
            val user = Profile(
                isLoggedIn = false
            )
            menuGroupList.value = Pair(user, groupList)
        }
    }

    /**
     * Runs synchronously, not in launch, passing the SSO id from authRepository and the logout
     * flag on to the analytics repository.
     */
    fun syncMeIdService(isLogout: Boolean) {
        analyticsRepository.get360Uid(authRepository.getSSOId(), isLogout)
    }

    /**
     * Returns the three reward items in a fixed order, each with a single format argument for its
     * title string; for example couponCount 4 gives the coupon item titleFormatArgs [4], and null
     * data gives 0.0, 0 and 0.
     */
    private fun createMeRewardsMenuGroup(meRewardsUserData: MeRewardsUserData?): List<ProfileMenu> {
        return listOf(
            ProfileMenu(
                id = ProfileMenuType.MEREWARDS_CASHBACK,
                title = R.string.action_me_rewards,
                icon = R.drawable.ic_cashback,
                titleFormatArgs = listOf(
                    meRewardsUserData?.cashbackEarned ?: 0.0
                )
            ),
            ProfileMenu(
                id = ProfileMenuType.MEREWARDS_COUPONS,
                title = R.string.action_coupon,
                icon = R.drawable.ic_coupon,
                titleFormatArgs = listOf(
                    meRewardsUserData?.couponCount ?: 0
                )
            ),
            ProfileMenu(
                id = ProfileMenuType.MEREWARDS_SURVEY,
                title = R.string.action_survey,
                icon = R.drawable.ic_survey,
                titleFormatArgs = listOf(
                    meRewardsUserData?.surveyCount ?: 0
                )
            )
        )
    }

    /**
     * True only when notificationsCode is exactly "true" (case-sensitive, so "TRUE" fails) and
     * notificationRepository also reports notifications enabled; with && the repository is not
     * asked when the code check fails.
     */
    private fun areNotificationsEnabled() = appManager.notificationsCode == "true"
            && notificationRepository.areNotificationsEnabled()

    /**
     * Re-reads the notification state and rebuilds every group with copy, swapping in a new
     * instance only for the NOTIFICATIONS toggle; all other items are kept as the same instances.
     */
    fun syncNotificationSettings() {
        // When nothing has been published yet, value is null and the whole call does nothing.
        menuGroupList.value?.let { (user, list) ->
            menuGroupList.value = Pair(user, list.map { menuGroup ->
                menuGroup.copy(list = menuGroup.list.map { menu ->
                    if (menu is ProfileMenuToggle) {
                        // A toggle with any other id falls through and is kept unchanged.
                        if (menu.id == ProfileMenuType.NOTIFICATIONS) {
                            // A new toggle instance is built, so the old and new Pair do not
                            // share it. The group objects and their lists are new as well.
                            return@map ProfileMenuToggle(
                                id = menu.id,
                                title = menu.title,
                                icon = menu.icon,
                                isChecked = areNotificationsEnabled()
                            )
                        }
                    }
                    // Non-matching items are returned as they are.
                    menu
                })
            })
        }
    }

    /**
     * Swaps the rewards group for one built from data while keeping its position and the other
     * groups; null data gives the zero-valued items from createMeRewardsMenuGroup.
     */
    fun updateMeRewardsMenuGroup(data: MeRewardsUserData?) {
        // Does nothing while no pair has been published.
        menuGroupList.value?.let { (user, oldList) ->
            val list = oldList.toMutableList()
            // Copying first into a new mutable list leaves the list inside the previously
            // published pair unchanged; the search is by group id, e.g. index 2 in the signed-in
            // list.
            val index = list.indexOfFirst { it.id == MENU_GROUP_ME_REWARDS }
            // A signed-out list has no rewards group, so index is -1 and the list stays as copied.
            if (index != -1) {
                // Removing and then inserting at the same index keeps the group order; for index 2
                // the new group again lands between bookmark and terms.
                list.removeAt(index)
                list.add(index, ProfileMenuGroup(MENU_GROUP_ME_REWARDS,
                    createMeRewardsMenuGroup(data)
                ))
            }
            // Published even when nothing was replaced, though the distinctUntilChanged on the
            // combined stream may drop that emission if it compares equal.
            menuGroupList.value = Pair(user, list)
        }
    }

    /**
     * When the config is off, the font variant item is built with isVisible false, and the
     * profile list leaves it out.
     */
    private fun isLanguageToggleEnabled(): Boolean {
        return sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.LANGUAGE_TOGGLE)
    }
}
