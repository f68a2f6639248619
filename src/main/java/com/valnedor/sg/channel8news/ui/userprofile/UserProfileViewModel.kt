/*
 * Drives a user profile screen. One private load trigger starts every reload: it fetches followed
 * report ids and followed special report ids, rebuilds the settings list, and notifies settings
 * refresh observers. The counts of both id lists are summed into a combined total. A load runs
 * once at construction and again for each retry event that still carries content. Rewards data
 * loads separately, and only after refreshProfile is called.
 */
package com.valnedor.sg.channel8news.ui.userprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valnedor.sg.channel8news.data.user.model.MeRewardsUserData
import com.valnedor.sg.channel8news.domain.model.About8WorldSetting
import com.valnedor.sg.channel8news.domain.model.ChangePasswordSetting
import com.valnedor.sg.channel8news.domain.model.ContactUsSetting
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.LogoutButtonSetting
import com.valnedor.sg.channel8news.domain.model.PersonalizeMeSetting
import com.valnedor.sg.channel8news.domain.model.PrivacySetting
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.Setting
import com.valnedor.sg.channel8news.domain.model.TermsSetting
import com.valnedor.sg.channel8news.domain.model.User
import com.valnedor.sg.channel8news.domain.model.UserCashBackSetting
import com.valnedor.sg.channel8news.domain.model.UserCouponSetting
import com.valnedor.sg.channel8news.domain.model.UserSurveySetting
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.EightWorldPageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.user.GetFollowedSpecialReportIdsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.LogoutUseCase
import com.valnedor.sg.channel8news.core.usecase.user.MeRewardsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.SessionUseCase
import com.valnedor.sg.channel8news.core.usecase.user.TagFollowIdsUseCase
import com.valnedor.sg.channel8news.util.LiveDataCombiner
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class UserProfileViewModel(
    private val sessionUseCase: SessionUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val followedReportsUseCase: TagFollowIdsUseCase,
    private val specialReportsUseCase: GetFollowedSpecialReportIdsUseCase,
    override val analyticsRepository: AnalyticsRepository,
    val analyticsTracker: AnalyticsTracker,
    private val meRewardsUseCase: MeRewardsUseCase
) : ViewModel(), PageAnalyticsSource {

    // PageAnalyticsSource
    override val previousPageName = MutableLiveData<String>()
    override val viewedPercentage = MutableLiveData<ViewedPercentage>()

    // UI Events
    val navigateEvent = MutableLiveData<Event<Unit>>()
    val signOutEvent = MutableLiveData<Event<Unit>>()
    val toolbarTitle = MediatorLiveData<String>()
    val closeTrigger = MediatorLiveData<Unit>()
    val sectionCountEvent = MutableLiveData<Event<Int>>()
    val loginEvent = MutableLiveData<Event<Unit>>()
    val retryEvent = MutableLiveData<Event<Unit>>()
    val logoutEvent = MutableLiveData<Event<Unit>>()
    val shareEvent = MutableLiveData<Event<Unit>>()

    /**
     * Every emission re-runs both id fetches and rebuilds the settings list. postValue delivers
     * later on the main thread, and several quick posts can merge into one emission.
     */
    private val loadTrigger: MediatorLiveData<Unit> = MediatorLiveData()
    private val _settingsRefreshTrigger: MediatorLiveData<Unit> = MediatorLiveData()
    val settingsRefreshTrigger: LiveData<Unit>
        get() = _settingsRefreshTrigger

    // Settings result
    val settingsList: LiveData<List<Setting>>

    // Followed reports result
    private val followedReportsResult: LiveData<Result<List<Int>>>
    private val followedReportCount = MediatorLiveData<Int>()

    // Special reports result
    private val specialReportsResult: LiveData<Result<List<Int>>>
    private val specialReportCount = MediatorLiveData<Int>()

    // MeRewards Result
    private val meRewardsTrigger = MutableLiveData<Unit>()
    /**
     * Nothing loads until refreshProfile posts. Each post swaps in a fresh use case LiveData and
     * drops the previous one.
     */
    val meRewardsResult: LiveData<Result<MeRewardsUserData>> =
        meRewardsTrigger.switchMap {
            meRewardsUseCase.execute()
        }

    /**
     * Each count changes only on Success, so a failed fetch keeps its last count in the sum. For
     * example, 3 followed and 2 special gives 5.
     */
    val totalCount: LiveData<Int> =
        LiveDataCombiner.combine(followedReportCount, specialReportCount) { a, b -> a + b }

    init {
        trackPageView()

        // A reload happens only when contentIfNotHandled is non-null. MediatorLiveData sources
        // fire only while the mediator is observed, so retries need an active observer somewhere
        // down this chain.
        loadTrigger.addSource(retryEvent) { result ->
            result.contentIfNotHandled?.also {
                loadTrigger.postValue(Unit)
            }
        }

        // This fires for every load emission, including the initial one.
        _settingsRefreshTrigger.addSource(loadTrigger) {
            _settingsRefreshTrigger.postValue(Unit)
        }

        // switchMap drops the previous fetch on each load, so a late result from an older load
        // cannot overwrite a newer one.
        followedReportsResult = loadTrigger.switchMap {
            followedReportsUseCase.execute()
        }
        // Loading and error results are ignored here.
        followedReportCount.addSource(followedReportsResult) { result ->
            if (result is Result.Success) {
                followedReportCount.postValue(result.data.size)
            }
        }

        specialReportsResult = loadTrigger.switchMap {
            specialReportsUseCase.execute()
        }
        specialReportCount.addSource(specialReportsResult) { result ->
            if (result is Result.Success) {
                specialReportCount.postValue(result.data.size)
            }
        }

        // currentUser is read again on each load emission, so signing in or out changes this list
        // only after the next load. Signed-in users get fourteen entries ending with the logout
        // button; signed-out users get five.
        settingsList = loadTrigger.map {
            currentUser?.run {
                arrayListOf<Setting>().apply {
                    addAll(
                        listOf(
                            NotificationSetting,
                            ChangePasswordSetting,
                            PersonalizeMeSetting,
                            AccountSetting,
                            UserCashBackSetting,
                            UserCouponSetting,
                            UserSurveySetting,
                            ProfileHeaderSetting,
                            About8WorldSetting,
                            TermsSetting,
                            PrivacySetting,
                            ContactUsSetting,
                            AppearanceSetting,
                            LogoutButtonSetting

                        )
                    )
                }
            } ?: listOf(
                ProfileHeaderSetting,
                About8WorldSetting,
                TermsSetting,
                PrivacySetting,
                ContactUsSetting
            )
        }

        // The posted value stays as the trigger's current value. The map and switchMap chains only
        // run once observed, and observers that attach later still get this initial load.
        loadTrigger.postValue(Unit)
    }

    /**
     * No user or tool data is sent. Page name and percentage are null until someone sets them.
     */
    override fun createPageEvent(): PageEvent {
        return EightWorldPageEvent(
            userData = null,
            analyticsToolsData = AnalyticsToolsData(null, null, null),
            previousPageName = previousPageName.value,
            viewedPercentage = viewedPercentage.value
        )
    }

    /**
     * Read from the session on every access, with no caching.
     */
    val currentUser: User?
        get() = sessionUseCase.currentUser()

    fun refreshProfile() {
        meRewardsTrigger.postValue(Unit)
    }

    /**
     * This does not reload or post logoutEvent, so settingsList keeps the signed-in entries until
     * the next load emission.
     */
    fun logout() {
        logoutUseCase.execute()
    }

}
