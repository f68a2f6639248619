/*
 * Keeps the navigation drawer's content for each category: menus, social links and hot-topic
 * special reports are fetched from the network service and written into the local DAOs, and the
 * get methods turn each tab's DAO query into a flow of UI models. A fetch call replaces one
 * category's stored rows, and observers of the matching get flow then see the stored rows. Tabs
 * without their own category build menus and reports from AppManager's subscription data. Weather
 * is held on AppManager, not in a DAO, and three analytics values are kept in shared preferences.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor
import com.valnedor.sg.channel8news.content.database.dao.NavigationMenuDao
import com.valnedor.sg.channel8news.content.database.dao.SocialLinkDao
import com.valnedor.sg.channel8news.content.database.dao.SpecialReportDao
import com.valnedor.sg.channel8news.content.mapper.toNavigationMenu
import com.valnedor.sg.channel8news.content.mapper.toNavigationMenuEntity
import com.valnedor.sg.channel8news.content.mapper.toNavigationMenuList
import com.valnedor.sg.channel8news.content.mapper.toSocialLink
import com.valnedor.sg.channel8news.content.mapper.toSocialLinkEntity
import com.valnedor.sg.channel8news.content.mapper.toSpecialReport
import com.valnedor.sg.channel8news.content.mapper.toSpecialReportEntity
import com.valnedor.sg.channel8news.content.mapper.toSpecialReportList
import com.valnedor.sg.channel8news.content.mapper.toWeatherData
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.NavigationService
import com.valnedor.sg.channel8news.content.network.response.NavigationMenuResponse
import com.valnedor.sg.channel8news.content.network.response.SocialLinkResponse
import com.valnedor.sg.channel8news.content.network.response.SpecialReportResponse
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationTabId
import com.valnedor.sg.channel8news.ui.main.navigation.model.NavigationMenu
import com.valnedor.sg.channel8news.ui.main.navigation.model.SocialLink
import com.valnedor.sg.channel8news.ui.main.navigation.model.SpecialReport
import com.valnedor.sg.channel8news.ui.main.navigation.model.SubscriptionData
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Data repository handling navigation-related content.
 * Responsible for fetching, caching, and managing navigation menu,
 * social links, special reports, and weather data.
 */
@Singleton
class NavigationRepository @Inject constructor(
    private val navigationService: NavigationService,
    private val socialLinkDao: SocialLinkDao,
    private val navigationMenuDao: NavigationMenuDao,
    private val specialReportDao: SpecialReportDao,
    private val transactionExecutor: RoomTransactionExecutor,
    private val appManager: AppManager,
) {

    /**
     * Asks for the "category" menu list of the named category. Any Throwable becomes an Error with
     * null data, so fetchCategories leaves the stored rows as they were.
     */
    private suspend fun loadCategories(categoryName: String): Resource<List<NavigationMenuResponse>> {
        return try {
            val result = navigationService.getNavigationMenuList("category", categoryName)
            Resource.Success(result.result)
        } catch (e: Throwable) {
            Resource.Error(e, null)
        }
    }

    /**
     * Same pattern as loadCategories. The service's list is wrapped directly, with no result field
     * to unwrap.
     */
    private suspend fun loadSocialLinks(categoryName: String): Resource<List<SocialLinkResponse>> {
        return try {
            val result = navigationService.getSocialLinks(categoryName)
            Resource.Success(result)
        } catch (e: Throwable) {
            Resource.Error(e, null)
        }
    }

    private suspend fun loadSpecialReports(categoryName: String): Resource<List<SpecialReportResponse>> {
        return try {
            // The name must be exactly "News" to get the news hot topics. Every other name, such
            // as "Entertainment", uses the entertainment endpoint.
            val result = if (categoryName == "News") {
                navigationService.getNewsHotTopic()
            } else {
                navigationService.getEntHotTopic()
            }
            Resource.Success(result)
        } catch (e: Throwable) {
            Resource.Error(e, null)
        }
    }

    /**
     * Rebuilds the response with the first topic-info uuid in place of the original id. The uuid
     * is null if the call throws an Exception, or if the result or its list is empty.
     */
    private suspend fun replaceUUid(response: SpecialReportResponse): SpecialReportResponse {
        val specialReportId: String = response.specialReportId.toString()
        // Takes the uuid of the first topic-info entry only. An empty or null list gives a null
        // uuid.
        val uuid = try {
            val getTopicInfoList = navigationService.getTopicInfo(specialReportId).result
            getTopicInfoList?.firstOrNull()?.uuid
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Arguments are positional. The first slot takes the uuid in place of the response's own
        // first field, and the remaining fields are copied in the same order.
        return SpecialReportResponse(
            uuid,
            response.title,
            response.uri,
            response.dataTheme,
            response.icon,
            response.apiType,
            response.specialReportId,
            response.weight
        )
    }

    /**
     * Reads and then resets. The first call returns whatever was stored, and later calls return
     * the organic-launch value until entrySource is set again.
     */
    fun consumeEntrySource(): String {
        val source = entrySource
        entrySource = MixPanelKeys.EntrySource.ORGANIC_LAUNCH.launchType
        return source
    }

    /**
     * Errors are ignored, so a failed request keeps the previously cached menus for this category.
     */
    suspend fun fetchCategories(categoryName: String) {
        when (val response = loadCategories(categoryName)) {
            is Resource.Success -> {
                transactionExecutor.execute {
                    // The delete and the insert run in one transaction block, keyed by the same
                    // category string that getCategories later queries.
                    navigationMenuDao.deleteAllByCategory(categoryName)
                    // The list index is passed into each entity, so the network order is kept; for
                    // example, the third menu gets index 2. With null data the block returns
                    // before the insert, and the delete has already run.
                    val navigationMenuEntities = response.data?.mapIndexed { index, data ->
                        data.toNavigationMenuEntity(categoryName, index)
                    } ?: return@execute null
                    navigationMenuDao.insert(navigationMenuEntities)
                }
            }
            else -> {}
        }
    }

    suspend fun fetchSocialLinks(categoryName: String) {
        // Same flow as fetchCategories: an Error leaves the stored rows untouched, and a Success
        // replaces this category's rows in one block.
        when (val response = loadSocialLinks(categoryName)) {
            is Resource.Success -> {
                transactionExecutor.execute {
                    socialLinkDao.deleteAllByCategory(categoryName)
                    // Unlike menus, no index is passed, so any order comes from the DAO query
                    // alone.
                    val socialLinkEntities = response.data?.map { data ->
                        data.toSocialLinkEntity(categoryName)
                    } ?: return@execute null
                    socialLinkDao.insert(socialLinkEntities)
                }
            }
            else -> {}
        }
    }

    suspend fun fetchSpecialReports(categoryName: String) {
        when (val response = loadSpecialReports(categoryName)) {
            is Resource.Success -> {
                // Special reports use the same replace-by-category pattern as the other fetches.
                transactionExecutor.execute {
                    specialReportDao.deleteAllByCategory(categoryName)
                    val specialReportEntities = response.data?.map { data ->
                        // "term" reports take their uuid from the topic info
                        if (data.apiType == "term") {
                            // replaceUUid is suspended inside the transaction block. It makes one
                            // topic-info request for each "term" report, in list order, before the
                            // insert.
                            replaceUUid(data).toSpecialReportEntity(categoryName)
                        } else {
                            data.toSpecialReportEntity(categoryName)
                        }
                    } ?: return@execute null
                    specialReportDao.insert(specialReportEntities)
                }
            }
            else -> {}
        }
    }

    suspend fun fetchWeatherData() {
        // Any Throwable, including a failed request, clears the weather instead of keeping an old
        // value.
        try {
            val response = navigationService.getWeatherData()
            // A null response also stores null. The current textSize is passed into the mapping at
            // fetch time.
            appManager.weatherData = response?.toWeatherData(appManager.textSize)
        } catch (e: Throwable) {
            e.printStackTrace()
            appManager.weatherData = null
        }
    }

    fun getCategories(
        tabId: NavigationTabId,
        isAuthenticated: Boolean,
    ): Flow<List<NavigationMenu>> {
        // The category strings here must match the names passed to fetchCategories, or the flow
        // stays empty.
        return when (tabId) {
            NavigationTabId.NEWS -> {
                navigationMenuDao
                    .getNavigationMenuListByCategory("News")
                    .map { entities -> entities.map { it.toNavigationMenu() } }
            }
            NavigationTabId.ENTERTAINMENT -> {
                navigationMenuDao
                    .getNavigationMenuListByCategory("Entertainment")
                    .map { entities -> entities.map { it.toNavigationMenu() } }
            }
            NavigationTabId.SO_YOUNG -> {
                navigationMenuDao
                    .getNavigationMenuListByCategory("so-young")
                    .map { entities -> entities.map { it.toNavigationMenu() } }
            }
            else -> {
                // flatMapLatest with flowOf simply re-maps each subscription value.
                // isAuthenticated is fixed when this method is called, so a login change needs a
                // new call.
                appManager.subscriptionDataFlow
                    .flatMapLatest { subscriptionData ->
                        flowOf(subscriptionData.toNavigationMenuList(isAuthenticated))
                    }
            }
        }
    }

    fun getSocialLinks(
        tabId: NavigationTabId,
    ): Flow<List<SocialLink>> {
        // Only News and Entertainment have stored social links.
        return when (tabId) {
            NavigationTabId.NEWS -> {
                socialLinkDao
                    .getSocialLinksByCategory("News")
                    .map { entities -> entities.map { it.toSocialLink() } }
            }
            NavigationTabId.ENTERTAINMENT -> {
                socialLinkDao
                    .getSocialLinksByCategory("Entertainment")
                    .map { entities -> entities.map { it.toSocialLink() } }
            }
            else -> {
                // Every other tab, So Young included, emits one empty list and completes.
                flow { emit(emptyList()) }
            }
        }
    }

    fun getSpecialReports(
        tabId: NavigationTabId
    ): Flow<List<SpecialReport>> {
        return when (tabId) {
            NavigationTabId.NEWS -> {
                specialReportDao
                    .getSpecialReportsByCategory("News")
                    .map { entities -> entities.map { it.toSpecialReport() } }
            }
            NavigationTabId.ENTERTAINMENT -> {
                specialReportDao
                    .getSpecialReportsByCategory("Entertainment")
                    .map { entities -> entities.map { it.toSpecialReport() } }
            }
            else -> {
                // As in getCategories, tabs without a stored category build their reports from
                // each subscription data value.
                appManager.subscriptionDataFlow
                    .flatMapLatest { subscriptionData ->
                        flowOf(subscriptionData.toSpecialReportList())
                    }
            }
        }
    }

    /**
     * Returns AppManager's flow as it is. fetchWeatherData is what writes appManager.weatherData.
     */
    fun getWeatherData() = appManager.weatherDataFlow

    /**
     * Returns a one-time read of AppManager's value, not a flow, so later changes are not seen.
     */
    fun getSubscriptionData(): SubscriptionData? {
        return appManager.subscriptionData
    }

    // Entry source kept in shared preferences, defaulting to an organic launch.
    var entrySource: String
        get() = SharedPreferenceUtils.getString(
            KEY_ENTRY_SOURCE,
            MixPanelKeys.EntrySource.ORGANIC_LAUNCH.launchType
        )
        set(value) = SharedPreferenceUtils.saveString(KEY_ENTRY_SOURCE, value)

    /**
     * Defaults to the home page type when nothing has been saved.
     */
    var previousPageType: String
        get() = SharedPreferenceUtils.getString(
            KEY_PREVIOUS_PAGE_TYPE,
            MixPanelKeys.PageType.HOME_PAGE.type
        )
        set(value) = SharedPreferenceUtils.saveString(KEY_PREVIOUS_PAGE_TYPE, value)

    /**
     * Defaults to the home-page trigger action when nothing has been saved.
     */
    var triggerAction: String
        get() = SharedPreferenceUtils.getString(
            KEY_TRIGGER_ACTION,
            MixPanelKeys.TriggerAction.HOME_PAGE.triggerAction
        )
        set(value) = SharedPreferenceUtils.saveString(KEY_TRIGGER_ACTION, value)

    /**
     * Each getter and setter pair shares one of these keys. Changing a key makes the stored value
     * unreadable, and the getter falls back to its default.
     */
    companion object {
        // Preference keys
        const val KEY_ENTRY_SOURCE = "entrySource"
        const val KEY_PREVIOUS_PAGE_TYPE = "previousPageType"
        const val KEY_TRIGGER_ACTION = "triggerAction"
    }

}
