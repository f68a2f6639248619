/*
 * Keeps the analytics context of navigation (trigger action, entry source, previous page type,
 * launch type and a one-shot back flag), emits main-tab switch requests, and builds the navigation
 * menus from repository flows. The fetch methods start repository loads in viewModelScope. The get
 * methods combine the repositories' flows (categories, landing home menus, special reports, social
 * links, weather) and hand the result to views as LiveData. Login state lives in _isLoggedIn and
 * is read once, when a categories flow is built, so a later login change does not alter a flow
 * already built. Category selection per tab is kept in a CategorySelectionStore keyed by tab,
 * beside a plain position LiveData.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.model.Menu
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import com.valnedor.sg.channel8news.content.repository.LandingRepository
import com.valnedor.sg.channel8news.content.repository.NavigationRepository
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository
import com.valnedor.sg.channel8news.content.repository.SubscriptionRepository
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import com.valnedor.sg.channel8news.ui.main.MainTabId
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.Navigation
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.NavigationMenu
import com.valnedor.sg.channel8news.ui.main.navigation.model.SpecialReport
import com.valnedor.sg.channel8news.ui.main.navigation.model.SubscriptionData
import com.valnedor.sg.channel8news.utils.TickerTask
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Where the user came from and what they tapped (for analytics), the main tab to switch to, and
 * the navigation menus: categories per tab, the selected category, special reports and the
 * signed-in user's subscriptions.
 */
@HiltViewModel
class NavigationViewModel @Inject constructor(
    private val navigationRepository: NavigationRepository,
    private val authenticationRepository: AuthenticationRepository,
    internal val subscriptionRepository: SubscriptionRepository,
    private val landingRepository: LandingRepository,
    private val tickerTask: TickerTask,
    internal val textSizeRepository: TextSizeRepository,
    internal val fontVariantRepository: FontVariantRepository,
    private val sdkConfigRepository: SdkConfigRepository,
) : BaseViewModel() {

    // Analytics context
    private var _triggerAction = ""
    /**
     * Held in this view model only; the last call to either setTriggerAction overload wins.
     */
    val triggerAction: String get() = _triggerAction

    fun setTriggerAction(triggerAction: String) {
        _triggerAction = triggerAction
    }

    // Most callers pass the enum.
    fun setTriggerAction(triggerAction: MixPanelKeys.TriggerAction) = setTriggerAction(triggerAction.triggerAction)

    /**
     * Not a field here: read from and written to navigationRepository, so whatever else holds that
     * repository sees the same value.
     */
    val entrySource: String get() = navigationRepository.entrySource

    fun setAppEntrySource(source: String) {
        navigationRepository.entrySource = source
    }

    /**
     * Stores the enum's launchType string, the same as passing that string to the other overload.
     */
    fun setAppEntrySource(source: MixPanelKeys.EntrySource) = setAppEntrySource(source.launchType)

    private var _previousPageType = ""
    val previousPageType: String get() = _previousPageType

    fun setPreviousPageType(pageType: String) {
        _previousPageType = pageType
    }

    /**
     * Null until setPageLaunchType is first called; the private setter leaves that method as the
     * only writer.
     */
    var pageLaunchType: MixPanelKeys.LaunchType? = null
        private set

    fun setPageLaunchType(launchType: MixPanelKeys.LaunchType) {
        pageLaunchType = launchType
    }

    /**
     * Raised by setIsFromBack and lowered by every isFromBack call, whether that call returned
     * true or false.
     */
    private var fromBack = false

    /** True once after a return by back press, so the screen it returns to can tell. */
    fun isFromBack(): Boolean = fromBack.also { fromBack = false }

    fun setIsFromBack(value: Boolean) {
        fromBack = value
    }

    // Main tabs
    private val _navigate = MutableSharedFlow<MainTabId>(extraBufferCapacity = 1)
    /**
     * No replay: a collector that subscribes later does not see tabs emitted before it.
     */
    val navigateTab: SharedFlow<MainTabId> = _navigate.asSharedFlow()

    /** Asks MainFragment to switch to [tab]. */
    fun navigate(tab: MainTabId) {
        // tryEmit never suspends. With no collector the tab is dropped. While one buffered tab
        // still waits for a busy collector, a further tab is refused and lost.
        _navigate.tryEmit(tab)
    }

    private var isDefaultTab = false

    fun setIsDefaultTab(value: Boolean) {
        isDefaultTab = value
    }

    // Text size
    val currentTextSize: TextSize get() = textSizeRepository.getCurrentTextSize()

    // Login and subscriptions
    internal val _isLoggedIn = MutableLiveData(false)
    /**
     * Starts false; categoriesFlow reads its current value whenever a categories flow is built.
     */
    val isLoggedIn: LiveData<Boolean> = _isLoggedIn

    fun checkUpdateLoginStatus() {
        // Each call starts another collection of authState in viewModelScope, which lasts until
        // the view model is cleared unless the flow ends, so repeated calls leave several
        // collectors running.
        viewModelScope.launch {
            authenticationRepository.authState.collect(CheckUpdateLoginStatusCollector(this@NavigationViewModel))
        }
    }

    fun fetchSubscriptionData() {
        // The edit sheets call this as they close: the fetch outlives the sheet's view model, whose
        // end would cancel it and store no subscriptions.
        launch { withContext(NonCancellable) { FetchSubscriptionDataAction(this@NavigationViewModel).invoke() } }
    }

    fun updateSubscriptionData(subscription: MeConnectSubscriptionResponse.MeConnectSubscription) {
        // The three steps run in order in one coroutine: if the update or the read back throws,
        // finishSetting is not reached and the sheets are never told to close.
        viewModelScope.launch {
            subscriptionRepository.updateSubscriptionData(subscription)
            // Read back before the sheet closes, so a sheet opened again starts from this choice.
            subscriptionRepository.fetchSubscriptionData()
            // The edit sheets wait for this to refresh My Feed and close.
            finishSetting()
        }
    }

    /**
     * Null, not false, when the repository holds no subscription data.
     */
    fun hasAnySubscriptionData(): Boolean? = subscriptionRepository.getSubscriptionData()?.hasAnyData()

    /**
     * An empty list when there is no subscription data or it has no categories.
     */
    fun getSubscriptionCategories(): List<String> =
        subscriptionRepository.getSubscriptionData()?.categories.orEmpty()

    val subscriptionTopics: List<String>
        get() = subscriptionRepository.getSubscriptionData()?.topics.orEmpty()

    /**
     * asLiveData collects the repository flow only while the LiveData has active observers, and
     * stops a short timeout after the last one leaves.
     */
    val myFeedLiveData: LiveData<SubscriptionData?> = subscriptionRepository.getSubscriptionDataFlow().asLiveData()

    // Categories per tab
    internal val _categoriesMap = mutableMapOf<String, MutableLiveData<List<NavigationMenu>>>()
    /**
     * Replaced by setNavMenus; its first entry is passed to the selection store on every tabbed
     * updateSelectedCategory.
     */
    private var navMenus: List<Menu> = emptyList()

    fun fetchCategories() {
        // The three tabs load one after another in a single coroutine, so a failure in an earlier
        // fetch skips the later ones.
        viewModelScope.launch {
            navigationRepository.fetchCategories("News")
            navigationRepository.fetchCategories("Entertainment")
            navigationRepository.fetchCategories("so-young")
        }
    }

    fun fetchWeatherData() {
        viewModelScope.launch { navigationRepository.fetchWeatherData() }
    }

    /** The tab's categories, headed by the tab's own landing page when the menus list it. */
    fun getCategories(tabId: NavigationTabId, isEditNavSubNews: Boolean = false): LiveData<Pair<NavigationTabId, List<NavigationMenu>>> =
        categoriesFlow(tabId, isEditNavSubNews).asLiveData()

    /**
     * combine emits only after both flows have emitted once, then again on each emission of
     * either, pairing the latest of both. The login flag is read now, so a later login change does
     * not re-query a flow already built.
     */
    private fun categoriesFlow(tabId: NavigationTabId, isEditNavSubNews: Boolean) =
        combine(
            navigationRepository.getCategories(tabId, isLoggedIn.value == true),
            landingRepository.getHomeMenuList(),
        ) { categories, menus ->
            @Suppress("UNCHECKED_CAST")
            val homeMenus = (menus as? List<HomeMenu>).orEmpty()
            // In edit mode the raw categories pass through with the tab. Otherwise
            // GetCategoriesAction gets them with the landing menus, which fall back to an empty
            // list when menus is not a List; the unchecked cast does not check its elements.
            if (isEditNavSubNews) tabId to categories else GetCategoriesAction(tabId, this).invoke(categories, homeMenus)
        }

    fun fetchSocialLinks() {
        // Only News and Entertainment are fetched, one after the other in one coroutine.
        viewModelScope.launch {
            navigationRepository.fetchSocialLinks("News")
            navigationRepository.fetchSocialLinks("Entertainment")
        }
    }

    /**
     * The navigation menu's sections, one a tab in [tabs]' order: the tab's categories (headed by
     * its landing page), special reports, social links and the weather; only [pageTab]'s own section
     * carries the UGC and weather row (its ads flag).
     */
    fun getNavigationList(tabs: List<NavigationTabId>, pageTab: NavigationTabId): LiveData<List<Navigation>> =
        NavigationDataListCombineFlow(tabs.map { tabId ->
            combine(
                categoriesFlow(tabId, false),
                navigationRepository.getSpecialReports(tabId),
                navigationRepository.getSocialLinks(tabId).map { GetSocialLinksAction(tabId).invoke(it) },
                navigationRepository.getWeatherData(),
            ) { categories, specialReports, socialLinks, weatherData ->
                Navigation(
                    tabColor = tabId,
                    specialReports = specialReports,
                    navigationMenus = categories.second.toMutableList(),
                    socialLinks = socialLinks.second,
                    weatherData = weatherData,
                    ads = tabId == pageTab,
                ).applyFontVariant(fontVariantRepository.getCurrentFontVariant())
            }
        }.toTypedArray()).asLiveData()

    /**
     * Each call makes a new LiveData and a new collection in viewModelScope that runs until the
     * view model is cleared. The LiveData is returned at once and holds no value until
     * GetMenuCategoriesCollector, which receives it, provides one.
     */
    fun getMenuCategories(tabId: NavigationTabId, isAuthenticated: Boolean): LiveData<List<NavigationMenu>> {
        val categories = MutableLiveData<List<NavigationMenu>>()
        viewModelScope.launch {
            navigationRepository.getCategories(tabId, isAuthenticated)
                .collect(GetMenuCategoriesCollector(this@NavigationViewModel, tabId, categories))
        }
        return categories
    }

    /**
     * Null for a tab key with no entry in _categoriesMap; no entry is created here.
     */
    fun getCategoriesForTab(tabKey: String): LiveData<List<NavigationMenu>>? = _categoriesMap[tabKey]

    /** The landing page uri of a navigation tab. */
    fun getTabUri(tabId: NavigationTabId): String = when (tabId) {
        // The when has no else branch, so a new NavigationTabId value fails to compile until it is
        // given a uri here.
        NavigationTabId.MY_FEED -> "/my-feed"
        NavigationTabId.NEWS -> "/mobile-news"
        NavigationTabId.ENTERTAINMENT -> "/mobile-entertainment"
        NavigationTabId.SO_YOUNG -> "/mobile-soyoung"
    }

    fun setNavMenus(menus: List<Menu>) {
        navMenus = menus
    }

    fun getNavMenuList(): List<Menu> = navMenus

    // Selected category
    private val categorySelectionStore = CategorySelectionStore()
    private val _selectedCategory = MutableLiveData<Int?>()
    /**
     * Holds only a position; the per-tab selection by menu lives in categorySelectionStore.
     */
    val selectedCategory: LiveData<Int?> = _selectedCategory
    private val _finishSettingLiveData = MutableLiveData<Boolean>()
    val finishSettingLiveData: LiveData<Boolean> = _finishSettingLiveData

    fun updateSelectedCategory(position: Int) {
        // Sets the position only. categorySelectionStore is left as it was, so
        // resolveSelectedCategory does not see this choice.
        _selectedCategory.value = position
    }

    /** Keeps the selection of [tabId] by the menu's stable id, so a reordered list keeps it. */
    fun updateSelectedCategory(tabId: NavigationTabId, position: Int, menu: Menu?) {
        // navMenus.firstOrNull() is null when setNavMenus was never called or was given an empty
        // list.
        categorySelectionStore.update(tabId, position, menu, navMenus.firstOrNull())
        _selectedCategory.value = position
    }

    fun resolveSelectedCategory(tabId: NavigationTabId, categories: List<Menu>): Int =
        categorySelectionStore.resolve(tabId, categories)

    fun resolveSelectedCategoryResult(tabId: NavigationTabId, categories: List<Menu>): CategorySelectionResolution =
        categorySelectionStore.resolveWithResult(tabId, categories)

    fun finishSetting() {
        // LiveData keeps the value, so an observer that attaches later still receives true at
        // once.
        _finishSettingLiveData.value = true
    }

    // Special reports
    private val _allSpecialReports = MutableLiveData<List<SpecialReport>>()
    val allSpecialReports: LiveData<List<SpecialReport>> = _allSpecialReports

    fun fetchSpecialReports() {
        // There are two coroutines. This one fetches both tabs in turn, and the next keeps
        // collecting their special reports until the view model is cleared. Each call starts both
        // again.
        viewModelScope.launch {
            navigationRepository.fetchSpecialReports("News")
            navigationRepository.fetchSpecialReports("Entertainment")
        }
        viewModelScope.launch {
            // No list reaches _allSpecialReports until both tabs have emitted. After that, every
            // emission from either tab rebuilds it with the font variant read at that moment.
            combine(
                navigationRepository.getSpecialReports(NavigationTabId.NEWS),
                navigationRepository.getSpecialReports(NavigationTabId.ENTERTAINMENT),
            ) { news, entertainment ->
                GetAllSpecialReportsAction().invoke(news, entertainment, fontVariantRepository.getCurrentFontVariant())
            }.collect { _allSpecialReports.value = it }
        }
    }
}
